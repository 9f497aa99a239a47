/*
 * Click handler for the settings icon: it plays the press animation on settingsIcon and shows the
 * screen's popup panel with both flags set to true.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeSettingsListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeSettingsListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        header.settingsIcon.addAction(Actions.sequence(
            Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)
        ));
        // An exception from show is printed and swallowed; the animation is already queued by
        // then.
        try {
            screen.popupPanel.show(true, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
