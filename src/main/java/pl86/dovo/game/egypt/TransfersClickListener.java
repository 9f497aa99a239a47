package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TransfersClickListener extends ClickListener {

    final HomeHeader header;
    final EgyptGameScreen screen;

    TransfersClickListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // This is the same 0.8-to-1.0 press pulse as the other icons. It is queued first, so it
        // still runs when showRoomScreen throws.
        header.freeGifts.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f), Actions.scaleTo(1.0f,1.0f,0.1f)));
        try{
            screen.showRoomScreen();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
