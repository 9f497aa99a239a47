/*
 * Click handler for an image. It plays a 0.03 s down-and-up press-scale and, at the same time,
 * dims the image to half alpha and blocks touches for 2 s before restoring both. It then sends an
 * OTP request of type 2 built from GameState.currentLevel.phone.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

/**
 * Click handler for a reward image; each click sends an OTP request of type 2 for the current
 * nickname, with 0 as the amount.
 */
class RewardImageListener extends ClickListener {
	final PopupScreen popupScreen;
	final Image image;

	RewardImageListener(PopupScreen popupScreen, Image image) {
		this.popupScreen = popupScreen;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		image.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), Actions.scaleTo(1.0F, 1.0F, 0.03F)));
		// The touch block is what stops repeated taps within those 2 s from each sending a
		// request.
		image.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.alpha(0.5F), Actions.delay(2.0F), 
			Actions.touchable(Touchable.enabled), Actions.alpha(1.0F)));
		// The request is sent during the click itself, not after the 2 s delay ends.
		BaseGame.session.send(PacketFactory.buildSendOtpRequest(2, GameState.currentLevel.phone, 0L));
	}

}
