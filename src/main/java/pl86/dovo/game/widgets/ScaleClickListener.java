/*
 * On each click, shrinks the button's icon and label to 95% over 0.05 s and back over 0.05 s, then
 * passes the click to ClickListener's normal handling.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleClickListener extends ClickListener {
    final LabeledButton owner;

    ScaleClickListener(LabeledButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Centring the icon's origin makes it shrink toward its middle. The label's origin is left
        // as it is.
        owner.getIcon().setOrigin(owner.getIcon().getWidth() / 2, owner.getIcon().getHeight() / 2);
        owner.getIcon().addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.05f)

        ));

        owner.getLabel().addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.05f)

        ));

        super.clicked(event, x, y);
    }
}
