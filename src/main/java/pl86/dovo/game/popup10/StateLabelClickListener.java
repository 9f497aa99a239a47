/*
 * Press feedback for ChangePhonePopup's OTP state badge. Each click scales it to 90% and back,
 * 0.05 s each way, around the origin the popup sets. It changes neither the badge's state nor
 * GameState.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StateLabelClickListener extends ClickListener {
    final ChangePhonePopup owner;

    StateLabelClickListener(ChangePhonePopup changePhonePopup) {
        super();
        this.owner = changePhonePopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Action buttonAction = Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f));
        owner.stateLabel.addAction(buttonAction);
    }
}
