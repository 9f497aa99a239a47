/*
 * Lets the user drag the MiniPokerPanel around the stage. touchDown stores the grab point in the
 * panel's offsetY and spinSpeed fields and brings the panel and the side panel to the front. drag
 * moves the panel by the pointer's shift from that point, and dragStop slides the panel back when
 * it ends too far out.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class DragMoveListener extends DragListener {
    final MiniPokerPanel panel;

    DragMoveListener(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (panel.getX() < -1400 || panel.getX() > 1400 || panel.getY() > 800 || panel.getY() < -900) {
            return;
        }
        // x and y are local to the panel, so moving by their offset from the grab point keeps the
        // same spot under the pointer.
        panel.moveBy(x - panel.offsetY, y - panel.spinSpeed);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Each edge is checked on its own, with limits tighter than the drag limits. For example,
        // a panel released at x = -1350 glides 350 to the right over one second and ends at x =
        // -1000.
        if (panel.getX() < -1300) {
            panel.addAction(Actions.moveBy(-1000 - panel.getX(), 0, 1));
        }
        if (panel.getX() > 1300) {
            panel.addAction(Actions.moveBy(1000 - panel.getX(), 0, 1));
        }
        if (panel.getY() > 700) {
            panel.addAction(Actions.moveBy(0, 330 - panel.getY(), 1));
        }
        if (panel.getY() < -700) {
            panel.addAction(Actions.moveBy(0, -400 - panel.getY(), 1));
        }
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.offsetY = x;
        panel.spinSpeed = y;
        panel.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
