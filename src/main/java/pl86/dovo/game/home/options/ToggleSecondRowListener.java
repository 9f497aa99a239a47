/*
 * Toggles focus on the screen's registerPasswordField on every click and moves it to the front. If
 * the toggle leaves it without focus, the five images from the constructor are raised in turn
 * above it, so fifthImage sits uppermost.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleSecondRowListener extends ClickListener {
    final LoginScreen panel;
    final Image firstImage;
    final Image secondImage;
    final Image thirdImage;
    final Image fourthImage;
    final Image fifthImage;

    ToggleSecondRowListener(LoginScreen panel, Image firstImage,Image secondImage, Image thirdImage, Image fourthImage, Image fifthImage) {
        super();
        this.panel = panel;

        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.registerPasswordField.setFocused(!panel.registerPasswordField.isFocused());
        panel.registerPasswordField.toFront();

        // The check uses the state after the toggle, so only a click that removes focus raises the
        // images.
        if (!panel.registerPasswordField.isFocused()) {
            firstImage.toFront();
            secondImage.toFront();
            thirdImage.toFront();
            fourthImage.toFront();
            fifthImage.toFront();
        }
    }
}
