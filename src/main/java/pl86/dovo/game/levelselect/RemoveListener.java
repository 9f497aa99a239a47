/*
 * On click, detaches the board's nohuTable actor from its parent, which takes it off the screen.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveListener extends ClickListener {
    final GameBoard panel;

    RemoveListener(GameBoard panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.nohuTable.remove();
    }
}
