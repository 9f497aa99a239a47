/*
 * Handles clicks on a gold WinNotice's close image: each completed click queues removeActor on the
 * owning notice, which detaches it from its parent on its next act.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class WinNoticeCloseListener extends ClickListener {
    final WinNotice owner;

    WinNoticeCloseListener(WinNotice owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.addAction(Actions.removeActor());
    }
}
