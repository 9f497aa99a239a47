/*
 * On a click, pulses the panel's ngocRongIcon down to 0.8 scale and back, 0.1 s each way, then
 * calls HomeScreen.onNgocRongShortcut to open the baccarat window. The screen call runs at once,
 * not after the pulse ends.
 */
package pl86.dovo.game.home;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NgocRongClickListener extends ClickListener {
    final ShortcutPanel panel;
    final HomeScreen screen;

    NgocRongClickListener(ShortcutPanel panel, HomeScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.ngocRongIcon.addAction(sequence(
                scaleTo(0.8f, 0.8f, 0.1f),
                scaleTo(1, 1, 0.1f)));
        this.screen.onNgocRongShortcut();
    }
}
