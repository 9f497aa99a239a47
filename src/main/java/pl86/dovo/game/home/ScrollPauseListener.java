/*
 * Pauses ShortcutPanel's automatic scroll flipping on each touch down, including touches on its
 * icons, since events bubble up to the panel, and queues a 5-second delay that turns it back on.
 * Each touch queues its own resume, so an earlier touch's timer can re-enable flipping first.
 */
package pl86.dovo.game.home;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollPauseListener extends ClickListener {
    final ShortcutPanel panel;

    ScrollPauseListener(ShortcutPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.panel.autoScrollEnabled = false;
        this.panel.addAction(sequence(
                delay(5),
                run(new ScrollResumeRunnable(this))
        ));
        return super.touchDown(event, x, y, pointer, button);
    }
}
