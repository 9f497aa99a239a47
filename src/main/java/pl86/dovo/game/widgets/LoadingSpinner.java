/*
 * Loading indicator built from three images, all hidden at first. The circle spins continuously,
 * and setLoadingVisible shows or hides all three together.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class LoadingSpinner extends Group {
    private Image background;
    private Image inner;
    private Image circle;

    public LoadingSpinner() {
        background = Assets.newImage("effect/loading-bg");
        // Positions here are offsets relative to the group's origin.
        background.setPosition(-172, -166);
        background.setVisible(false);
        addActor(background);

        circle = Assets.newImage("effect/loading-data-circle");
        circle.setOrigin(Align.center);
        circle.setVisible(false);
        addActor(circle);

        inner = Assets.newImage("effect/loading-inner");
        inner.setOrigin(Align.center);
        inner.setVisible(false);
        inner.setPosition(100,98);
        addActor(inner);
        // A full turn every 2 s, running from construction onwards even while hidden, since
        // actions run regardless of visibility.
        circle.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
    }

    /**
     * Applies the same visibility to all three images.
     */
    public void setLoadingVisible( boolean isVisible ) {
        if (isVisible) {
            circle.setVisible(true);
            inner.setVisible(true);
            background.setVisible(true);
        } else {
            circle.setVisible(false);
            inner.setVisible(false);
            background.setVisible(false);
        }
    }
}
