/*
 * Routes a click on the first bet section to selectOption(1), which records bet choice 14.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SectionOneListener extends ClickListener {

    final BetPanel panel;

    SectionOneListener(BetPanel betPanel) {
        super();
        this.panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.selectOption(1);
    }
}
