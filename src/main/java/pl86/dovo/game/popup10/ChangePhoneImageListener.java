/*
 * Click handler for the change-phone image. Each click queues a short shrink-and-restore pulse on
 * the image and then asks the tab content group to build its second stage.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChangePhoneImageListener extends ClickListener {
    final ChangePhonePopup owner;
    final Image image;
    final TabContentGroup screen;

    ChangePhoneImageListener(ChangePhonePopup changePhonePopup, Image image, TabContentGroup screen) {
        super();
        this.owner = changePhonePopup;
        this.image = image;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Each step lasts 0.03 s, so the pulse takes 0.06 s in total. The popup gives the image a
        // centred origin, so it shrinks toward its middle.
        Action buttonAction = Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.03f),
                Actions.scaleTo(1.0f, 1.0f, 0.03f));
        image.addAction(buttonAction);
        // This runs at once, not after the pulse, because addAction only queues the animation.
        screen.buildStageTwo();
    }
}
