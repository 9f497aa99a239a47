/*
 * Records where a touch lands, in the dialog's own coordinates, as the anchor for
 * DialogDragListener. It then brings the dialog, and the side panel after it, to the front.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class DialogTouchListener extends InputListener{
    final SoicauDialog dialog;

    DialogTouchListener(SoicauDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    	dialog.dragStartX = x;
    	dialog.dragStartY = y;
    	dialog.toFront();
    	GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
    
}
