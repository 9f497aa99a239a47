/*
 * On click, this only calls notifyCallback on the object returned by GameBoard.getInstance(); the
 * stored BettingPanel is not used when handling the click.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenInfoClickListener extends ClickListener {
    final BettingPanel gamePanel;
    OpenInfoClickListener(BettingPanel bettingPanel) {
        this.gamePanel = bettingPanel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameBoard.getInstance().notifyCallback();
    }
}
