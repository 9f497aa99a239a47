/*
 * When the history button is clicked, it plays a 0.1-second press pulse, blocks touches for one
 * second, shows bonus 2 on the screen and sends a sailor request with arguments 0 and 7.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class StartGameListener extends ClickListener {

    final SailorScreen screen;

    StartGameListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.historyButton.addAction( Actions.parallel(   Actions.scaleTo(0.9f, 0.9f, 0.05f),
                                                            Actions.sequence(
                                                                Actions.delay(0.05f),
                                                                Actions.scaleTo(1f, 1f, 0.05f))));
        // The one-second touch block keeps rapid repeated clicks from sending the request several
        // times in a row.
        screen.historyButton.addAction(Actions.sequence( Actions.touchable(Touchable.disabled), Actions.delay(1f), Actions.touchable(Touchable.enabled)));
        screen.showBonus(2);
        BaseGame.session.send(PacketFactory.buildSailorRequest(0,7,0,""));
    }

}
