/*
 * Flips the owning PlatePanel between shown and hidden when its toggle button is clicked, with a
 * short press bounce on the button around origin (65, 30).
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetButtonClickListener extends ClickListener {

    BetButtonClickListener(PlatePanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.toggleButton.setOrigin(65.0f, 30.0f);
        this.owner.toggleButton.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // Read before the flip on the next line, so !isShown() already equals the new shown value;
        // the button and the round image both end up matching it.
        owner.toggleButton.setActive(!this.owner.isShown());
        this.owner.setShown(!this.owner.isShown());
        this.owner.roundButtonImage.setVisible(this.owner.isShown());
    }

    final PlatePanel owner;
}
