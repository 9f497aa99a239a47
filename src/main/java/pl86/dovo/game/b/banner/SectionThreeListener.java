/*
 * Routes a click on the third bet section to selectOption(3), which records bet choice 16.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SectionThreeListener extends ClickListener {

    final BetPanel panel;

    SectionThreeListener(BetPanel betPanel) {
        super();
        this.panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.selectOption(3);
    }
}
