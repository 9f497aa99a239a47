/*
 * Click handler on the reward panel that clears its message badge, pulses it, and replaces the
 * screen's popup layer with a new PopupFrame(6) before requesting winners from the server.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;

class InfoPopupListener extends ClickListener {
	final SlotScreen panel;

	InfoPopupListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.rewardPanel.setOrigin(48.0F, 48.0F);
		this.panel.rewardPanel.getMessageBadge().updateBadge(false, 0);
		this.panel.rewardPanel.addAction(Actions.sequence(
				Actions.scaleTo(0.9F, 0.9F, 0.02F),
				Actions.scaleTo(1.0F, 1.0F, 0.02F)));

		this.panel.rewardPanel.addAction(Actions.sequence(
				Actions.touchable(Touchable.disabled), Actions.delay(1.0F),
				Actions.touchable(Touchable.enabled)));

		try {
			// Only one popup layer is kept: any previous one is removed from the stage before the
			// new one takes its place.
			if (this.panel.sceneLayer != null) {
				this.panel.sceneLayer.remove();
			}

			this.panel.sceneLayer = new PopupFrame(6);
			this.panel.stage.addActor(this.panel.sceneLayer);
			BaseGame.session.send(PacketFactory.buildWinnersRequest(33, 1, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Base click handling runs last, after the popup is already on the stage.
		super.clicked(event, x, y);
	}
}
