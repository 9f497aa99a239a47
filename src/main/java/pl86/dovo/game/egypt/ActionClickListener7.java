/*
 * Each click first runs ClickListener's own clicked handling, then asks the SlotScreen singleton
 * to refresh its selection; the click position plays no part.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionClickListener7 extends ClickListener {
    final SymbolBoard selector;

    ActionClickListener7(final SymbolBoard selector) {
        super();
        this.selector = selector;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SlotScreen.getInstance().refreshSelection();
    }
}
