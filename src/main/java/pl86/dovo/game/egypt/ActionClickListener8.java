/*
 * Any click on the actor carrying this listener asks the SlotScreen singleton to refresh its
 * selection; the click event and its coordinates play no part.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionClickListener8 extends ClickListener {
    final SymbolBoard selector;

    ActionClickListener8(final SymbolBoard selector) {
        super();
        this.selector = selector;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SlotScreen.getInstance().refreshSelection();
    }
}
