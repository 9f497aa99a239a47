/*
 * Flips focus on the screen's passwordField per click and brings the field forward. If it ends up
 * unfocused, topImage, middleImage and bottomImage are raised in that order over it, leaving
 * bottomImage topmost.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleFooterListener extends ClickListener {
    final LoginScreen panel;
    final Image topImage;
    final Image middleImage;
    final Image bottomImage;

    ToggleFooterListener(LoginScreen panel, Image topImage,Image middleImage, Image bottomImage) {
        super();
        this.panel = panel;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.passwordField.setFocused(!panel.passwordField.isFocused());
        panel.passwordField.toFront();

        if (!panel.passwordField.isFocused()) {
            topImage.toFront();
            middleImage.toFront();
            bottomImage.toFront();
        }
    }
}
