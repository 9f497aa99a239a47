/*
 * Sends a skill-record packet carrying the clicked package's id every time the CoinSmsRow send
 * button is clicked, with no check or lock against repeated clicks.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.PackagesIap;

class SendSmsListener extends ClickListener {
    final CoinSmsRow row;
    final PackagesIap request;

    SendSmsListener(CoinSmsRow my_row, PackagesIap my_request) {
        super();
        this.row = my_row;
        this.request = my_request;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        BaseGame.session.send(PacketFactory.buildSkillRecord(request.getId()));
    }
}
