package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class HeaderPlayListener extends ClickListener{

    final HomeHeader header;
    final EgyptGameScreen screen;

    HeaderPlayListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen =screen;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The user-info request goes out before the screen change and is still sent if
        // showMapScreen throws; that exception is only printed.
        BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
        try{
            screen.showMapScreen();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
