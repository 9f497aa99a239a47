package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class HelpPopupBuyListener extends ClickListener{
    final SlotScreen popup;


    HelpPopupBuyListener(SlotScreen popup){
        this.popup = popup;

    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The badge is cleared, the icons locked and the winners panel (ContentPanel 0) opened
        // before the action-12 request is sent. The 0.02 s scale steps give a 0.04 s press pulse.
        popup.autoPlayPanel.getChat().updateBadge(false,0);
        popup.autoPlayPanel.addAction(Actions.sequence(Actions.scaleTo(0.9f,0.9f,0.02f),Actions.scaleTo(1f,1f,0.02f)));
        popup.controlPanel.setIconsEnabled(false);
        popup.controlPanel.showPopup(0);
        BaseGame.session.send(PacketFactory.buildEgyptRequest(7L,12,0,""));
    }
}
