/*
 * Badge that ChangePhonePopup moves over the active BẬT/TẮT label: a background image with a
 * black, centred word on top.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class StateLabelGroup extends Group {
    private Label stateText;

    public StateLabelGroup() {
        Image image = Assets.newImage("popup/state-otp-pp");
        image.setOrigin(Align.center);
        addActor(image);
        stateText = new Label("",Assets.INSTANCE.skin,"azuki-font",new Color(0x000000ff));
        stateText.setWidth(237);
        stateText.setHeight(103);
        stateText.setAlignment(Align.center);
        addActor(stateText);
    }

    /**
     * 0 shows TẮT and 1 shows BẬT. Any other value keeps the current text, which is empty until
     * the first valid call.
     */
    public void setState(int i) {
        switch (i) {
            case 0:
                stateText.setText("TẮT");
                break;
            case 1:
                stateText.setText("BẬT");
                break;
            default:
                break;
        }
    }
}
