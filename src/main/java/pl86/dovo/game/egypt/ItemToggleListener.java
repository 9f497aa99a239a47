/*
 * Toggles one payline item when it is clicked, with a brief shrink-and-restore pulse, and copies
 * the new state to the matching board symbol before refreshing the board.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemToggleListener extends ClickListener{
	final PaylinePopup popup;
	final LineItem item;
	
	ItemToggleListener(PaylinePopup parentPopup,LineItem lineItem) {
		this.popup = parentPopup;
		this.item=lineItem;
	}
	
	@Override 
	public void clicked(InputEvent event, float x, float y){
		super.clicked(event, x, y);
		// The pulse scales around (80, 0), shrinking to 0.9 over 0.02 seconds and back to 1 over
		// the next 0.02.
		item.setOrigin(80,0);
		item.addAction(Actions.sequence(
				Actions.scaleTo(0.9f, 0.9f,0.02f),
				Actions.scaleTo(1f, 1f,0.02f)
				));
		item.setSelected(!item.isSelected());
		// Item numbers start at 1, so item 5 maps to symbol 4.
		SlotScreen.getInstance().getSymbolBoard().getSymbols().get(item.getIndex()-1).setSelected(item.isSelected());
		SlotScreen.getInstance().getSymbolBoard().refresh();		
	}

	
}
