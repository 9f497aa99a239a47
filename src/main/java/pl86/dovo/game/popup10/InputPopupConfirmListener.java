/*
 * Handles InputPopup's confirm click. If GameState.currentLevel already holds a non-empty phone,
 * the click only moves the screen to stage two. Otherwise the typed text is checked; if accepted,
 * it is stored there and sent in an info update as the fourth value, after three empty strings.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class InputPopupConfirmListener extends ClickListener {
	final InputPopup popup;
	final TabContentGroup screen;

	InputPopupConfirmListener(InputPopup popup, TabContentGroup screen) {
		this.popup = popup;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.confirmButton.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), Actions.scaleTo(1.0F, 1.0F, 0.03F)));

		try {
			if (GameState.currentLevel.phone != null && !GameState.currentLevel.phone.equals("")) {
				screen.showStageTwo();
				return;
			}
			String nickname = popup.inputField.getText().toString();

			// non-empty input must be 10 to 13 characters long
			if (nickname != null && nickname.length() != 0 && (nickname.length() < 10 || nickname.length() > 13)) {
				screen.getAssetLoader().showToast(Assets.getText("popup-text210"), 100, 770, true);
			} else {
				// Storing a non-empty value here sends every later click to the stage-two branch.
				GameState.currentLevel.phone = nickname;
				BaseGame.session.send(PacketFactory.buildUpdateInfoRequest("", "", "", nickname));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
