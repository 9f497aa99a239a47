/*
 * Calls resetSlot on the screen when the header's back icon is clicked; unlike the other header
 * listeners, it plays no pulse and catches no exception.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HeaderBackListener extends ClickListener{

    final HomeHeader header;
    final EgyptGameScreen screen;

    HeaderBackListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen =screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.resetSlot();
    }

}
