/*
 * Responds to a click on the header's money pot group by scaling it to 0.8 and back over 0.2 s
 * around its centered origin, then opening the battle screen. Errors there are only printed.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinButtonListener extends ClickListener{

    final HomeHeader header;
    final EgyptGameScreen screen;

    SpinButtonListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen =screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.body.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f), Actions.scaleTo(1.0f,1.0f,0.1f)));
        try{
            screen.showBattleScreen();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
