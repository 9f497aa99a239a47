/*
 * Lets the user drag a SoicauDialog around the screen, and pulls it back toward the screen when it
 * is released too far out. It reads the touch anchor that DialogTouchListener stores in dragStartX
 * and dragStartY, so both listeners must be attached to the same dialog.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class DialogDragListener extends DragListener {
    final SoicauDialog dialog;

    DialogDragListener(SoicauDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        dialog.setOrigin(Align.center);
        // The dialog moves only while x stays within -1400..1400 and y within -900..800. Once it
        // is past a bound, it stays put until released.
        if(!(dialog.getX() < -1400|| dialog.getX() > 1400||dialog.getY() > 800||dialog.getY() < -900)){
            dialog.moveBy(x - dialog.dragStartX, y - dialog.dragStartY);
            dialog.toFront();
            GameScreen.sidePanel.toFront();
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = dialog.getX(), targetY = dialog.getY();
        // Each axis snaps on its own. For example, a release at (-1350, 750) animates to (-1000,
        // 330) over one second.
        if(dialog.getX() < -1300){
            targetX = -1000;
        }if(dialog.getX() > 1300){
            targetX = 1000;
        }if(dialog.getY() > 700){
            targetY = 330;
        }if(dialog.getY() < -700){
            targetY = -400;
        }
        if(targetX != dialog.getX() || targetY != dialog.getY()){
            dialog.addAction(Actions.moveTo(targetX, targetY, 1));
        }
        super.dragStop(event, x, y, pointer);
    }
}
