/*
 * Builds a scene2d Group that asks for a code sent to the current level's phone: a title showing
 * that number, a hint, a text field, a tappable image and a next button. The field toggles its
 * focus through InputTouchListener, which reads it back from this object's package-private field.
 * The image and the button pass their clicks to RewardImageListener and InputSubmitListener, and
 * the latter also receives the TabContentGroup given to the constructor.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;

public class PopupScreen extends Group {

    public String text = "";
    /**
     * Package-private so that InputTouchListener can reach the field through its owner.
     */
    TextInputField inputField;
    LabeledButton doneButton;

    public PopupScreen(final TabContentGroup screen) {
        Skin skin = Assets.INSTANCE.skin;
        // Changes the shared font in the same way as PopupDialog2, so the colour tags in the title
        // and hint show as colours.
        skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
        // The phone is read once here, so the title does not follow later changes to
        // GameState.currentLevel.
        Label title = new Label("[#f1b700ff] " + Assets.getText("popup-text224") + "[#88ce8aff]" + GameState.currentLevel.phone, skin);
        title.setWidth(825);
        title.setHeight(53 + 30);
        title.setFontScale(1.3f);
        title.setAlignment(Align.center);
        title.setPosition(466, 570f - 9 * 1);
        addActor(title);

        Label hint = new Label("[#ab7879ff]" + Assets.getText("popup-text225"), skin);
        hint.setWidth(978 + 89);
        hint.setHeight(53);
        hint.setAlignment(Align.center);
        hint.setPosition(345, 509f);
        addActor(hint);


        inputField = new TextInputField("popup-input-bg", 566 + 34, 106 + 2, new Vector2(526, 329 + 0), new Vector2(380, 580),
                -1, "azuki-font", Assets.getText("popup-text170"), 0x673a3aff, "azuki-font", 556 + 18, 61, new Vector2(16, 25));
        inputField.addListener(new InputTouchListener(this));
        addActor(inputField);

        final Image donatebg = Assets.newImage("popup/nhanquasms");
        donatebg.addListener(new RewardImageListener(this, donatebg));
        donatebg.setOrigin(Align.center);
        donatebg.setPosition(1170, 350);
        addActor(donatebg);

        doneButton = new LabeledButton("TI\u1EBEP", "new_images/popup/xong-pp", 358 + 16, "azuki-font", 1f, 0x7e4d02ff, 3f);
        doneButton.setPosition(600, 150);
        // The origin (226, 58) is the pivot for any scaling applied to the button.
        doneButton.setOrigin(226, 58);
        addActor(doneButton);

        doneButton.addListener(new InputSubmitListener(this, screen));
    }

}
