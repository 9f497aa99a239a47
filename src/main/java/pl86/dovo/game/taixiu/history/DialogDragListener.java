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
        // Bounds are tested before the move, so one step can pass them. Once outside, dragging
        // stops until dragStop pulls the dialog back.
        if(!(dialog.getX() < -1400|| dialog.getX() > 1400||dialog.getY() > 800||dialog.getY() < -900)){
            // The touch point stays fixed in local coordinates while dragging, so x − dragStartX
            // is the pointer's movement since the last event.
            dialog.moveBy(x - dialog.dragStartX, y - dialog.dragStartY);
            dialog.toFront();
            GameScreen.sidePanel.toFront();
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        if(dialog.getX() < -1300){
            dialog.addAction(Actions.moveTo(-1000, dialog.getY(), 1));
        }if(dialog.getX() > 1300){
            dialog.addAction(Actions.moveTo(1000, dialog.getY(), 1));
        }if(dialog.getY() > 700){
            dialog.addAction(Actions.moveTo(dialog.getX(), 330, 1));
        }if(dialog.getY() < -700){
            dialog.addAction(Actions.moveTo(dialog.getX(), -400, 1));
        }
        super.dragStop(event, x, y, pointer);
    }
}
