/*
 * On click, disables the three side icons and has the screen open a ResultPanel in mode 1. The
 * panel turns the icons back on once it has built its popup.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// opens help panel
class HelpButtonListener extends ClickListener {
    final SlotScreen screen;

    HelpButtonListener(SlotScreen owner) {
        this.screen = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.setIconsEnabled(false);
        screen.showResultPanel(1);
        super.clicked(event, x, y);
    }
}
