/*
 * Routes a click on the second bet section to selectOption(2), which records bet choice 15.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SectionTwoListener extends ClickListener {

    final BetPanel panel;

    SectionTwoListener(BetPanel betPanel) {
        super();
        this.panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.selectOption(2);
    }
}
