/*
 * Shows a count on a background image, hiding both when the count is zero or negative and capping
 * the displayed number at "99".
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

public class NotificationBadge extends Group {
    private Label countLabel;
    /**
     * Created during field initialisation, before the constructor gives it a centred origin.
     */
    private Image background = new Image(Assets.INSTANCE.skin.getDrawable("notification-bg"));

    public NotificationBadge() {
        background.setOrigin(Align.center);
        addActor(background);

        countLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0x281D34FF));
        countLabel.setFontScale(0.85f);
        countLabel.setWidth(20);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(10, 18);

        addActor(countLabel);
    }

    /**
     * Visibility is set before the text, so a non-positive count still writes its text into the
     * hidden label. For example, 150 shows "99", 42 shows "42", and 0 hides the badge.
     */
    public void setCount(int count) {
        if (count <= 0) {
            countLabel.setVisible(false);
            background.setVisible(false);
        } else {
            countLabel.setVisible(true);
            background.setVisible(true);
        }

        if (count > 99) {
            countLabel.setText("99");
            return;
        }

        countLabel.setText(count + "");
    }
}
