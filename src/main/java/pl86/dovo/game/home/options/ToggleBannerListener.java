/*
 * Toggles keyboard focus on the screen's usernameField with each click and raises the field to the
 * front. When that leaves the field unfocused, banner and then badge are raised above it, so badge
 * ends up on top.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleBannerListener extends ClickListener {
    final LoginScreen panel;
    final Image banner;
    final Image badge;

    ToggleBannerListener(LoginScreen panel, Image banner, Image badge) {
        super();
        this.panel = panel;
        this.banner = banner;
        this.badge = badge;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.usernameField.setFocused(!panel.usernameField.isFocused());
        panel.usernameField.toFront();

        if (!panel.usernameField.isFocused()) {
            banner.toFront();
            badge.toFront();
        }
    }
}
