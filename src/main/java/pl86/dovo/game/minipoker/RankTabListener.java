package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class RankTabListener extends ClickListener {
    final PokerPopup popup;

    RankTabListener(PokerPopup pokerPopup) {
        this.popup = pokerPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A click on the already active tab does nothing and sends no request.
        if (PokerPopup.currentTab != 3) {
            popup.rankTab.setActive(true);
            popup.historyTab.setActive(false);
            PokerPopup.currentTab = 3;
            popup.showContent();
            // rulesGameId is set to 31 before the request for the same record type is sent; the 2010
            // reply is routed by it.
            GameState.rulesGameId = 31;
            BaseGame.session.send(PacketFactory.buildVipRecord(31));
        }
    }
}
