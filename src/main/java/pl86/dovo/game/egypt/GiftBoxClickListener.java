package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftBoxClickListener extends ClickListener{
    final HomeHeader header;
    final EgyptGameScreen screen;

    GiftBoxClickListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The pulse is queued before the gift box opens, so the press feedback shows even if
        // showHomeScreen throws and only prints.
        header.giftShop.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f), Actions.scaleTo(1.0f,1.0f,0.1f)));
        try{
            screen.showHomeScreen();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
