/*
 * On a click, pulses the panel's taiXiuIcon down to 0.8 scale and back, 0.1 s each way, then calls
 * HomeScreen.onTaiXiuShortcut to open the sub panel. The screen call runs at once, not after the
 * pulse ends.
 */
package pl86.dovo.game.home;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TaiXiuClickListener extends ClickListener {
    final ShortcutPanel panel;
    final HomeScreen screen;

    TaiXiuClickListener(ShortcutPanel panel, HomeScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.taiXiuIcon.addAction(sequence(
                scaleTo(0.8f, 0.8f, 0.1f),
                scaleTo(1, 1, 0.1f)));
        this.screen.onTaiXiuShortcut();
    }
}
