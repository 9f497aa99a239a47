/*
 * Opens the arena screen when the header's mail button is clicked, without calling super.clicked
 * or playing a pulse; an exception from showArenaScreen is only printed.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailClickListener extends ClickListener {

    final HomeHeader header;
    final EgyptGameScreen screen;

    MailClickListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen =screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try{
            screen.showArenaScreen();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
