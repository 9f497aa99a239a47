/*
 * Relays a click on the fourth bet-level control: after the default click handling it calls
 * setReelsActive(false) on the EgyptGameScreen and then passes level 3 to the owner's select
 * method.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetLevelThreeListener extends ClickListener {
    final BaseScreen owner;
    final EgyptGameScreen controlPanel;
    BetLevelThreeListener(BaseScreen owner, EgyptGameScreen controlPanel) {
        this.owner = owner;
        this.controlPanel = controlPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        controlPanel.setReelsActive(false);
        owner.select(3);
    }
}
