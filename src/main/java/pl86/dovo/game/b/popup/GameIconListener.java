/*
 * Click handler for one icon in GameSelector, bound to the icon's index. It plays a short
 * press-scale animation and toggles the selection. Alpha 1 marks the selected icon and 0.4 every
 * other icon. It then pushes the resulting game id to MiniPokerPopup as the bet level and requests
 * fresh data.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameIconListener extends ClickListener {
	final GameSelector selector;
	final int index;

	GameIconListener(GameSelector selector, int index) {
		this.selector = selector;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// 0.05s down to 0.8 then 0.05s back to 1.0, a 0.1s press pulse.
		selector.gameIcons.get(index).addAction(Actions.sequence(Actions.sequence(
			Actions.scaleTo(0.8f, 0.8f, 0.05f),
			Actions.scaleTo(1f, 1f, 0.05f))));

		// Clicking the selected icon again clears the selection
		if (selector.selectedIndex == index) {
			selector.selectedIndex = -1;
			selector.selectedGameId = 0;
			selector.gameIcons.get(index).getColor().a = 0.4f;
		} else {
			if (selector.selectedIndex != -1) {
				selector.gameIcons.get(selector.selectedIndex).getColor().a = 0.4f;
			}

			selector.selectedIndex = index;
			selector.selectedGameId = selector.gameIds[selector.selectedIndex];
			selector.gameIcons.get(selector.selectedIndex).getColor().a = 1f;
		}
		// After a deselect the id is 0, so setBetLevel falls back to the default captions and the
		// request carries game id 0.
		MiniPokerPopup.getInstance().setButtonsEnabled(false);
		MiniPokerPopup.getInstance().setBetLevel(selector.selectedGameId);
		MiniPokerPopup.getInstance().sendRequest();
	}
}
