/*
 * Container that shows the MiniPokerPopup singleton with a close icon. It places the popup,
 * preselects a game from popupType, and animates the popup from half scale to full around its
 * center. The frame also takes a drag listener and the close icon a close listener.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class PopupFrame extends Group {
	float offsetX, offsetY;

	public PopupFrame(int popupType) {
		addListener(new PopupDragListener(this));

		// The origin 941,530 is about the center of the 1882 by 1061 background, so scaling grows
		// outward from the middle.
		MiniPokerPopup.getInstance().setPosition(24f, 4f);
		MiniPokerPopup.getInstance().setScale(0.5f);
		MiniPokerPopup.getInstance().setOrigin(941f, 530f);
		// popupType is used as a GameSelector index; -1 leaves no game selected.
		MiniPokerPopup.getInstance().selectGame(popupType);
		
		addActor(MiniPokerPopup.getInstance());

		// 0.3s swing-out from 0.5 to 1.0 scale gives a slight overshoot on open.
		MiniPokerPopup.getInstance().addAction(
				Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingOut));
		Image closeIcon = Assets.newImage("popup/ic-close");
		closeIcon.setPosition(1834f, 1000f);

		closeIcon.addListener(new ClosePopupListener(this));
		addActor(closeIcon);

	}
}
