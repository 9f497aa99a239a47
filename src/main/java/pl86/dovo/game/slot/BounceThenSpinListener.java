/*
 * Click handler that pulses the given image, opens the SlotScreen settings panel and blocks
 * further clicks on the image for one second.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BounceThenSpinListener extends ClickListener {
	final SlotScreen panel;
	final Image image;

	BounceThenSpinListener(SlotScreen panel, Image image) {
		this.panel = panel;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.image.setOrigin(65.0F, 30.0F);
		// The image shrinks to 0.9 over 0.05s while a parallel branch waits 0.05s and then scales
		// back to 1.0, so the pulse lasts 0.1s around origin (65, 30).
		this.image.addAction(Actions.parallel(Actions.scaleTo(0.9F, 0.9F, 0.05F), Actions.sequence(Actions.delay(0.05F),
				Actions.scaleTo(1.0F, 1.0F, 0.05F))));

		this.panel.showSettingsPanel();

		this.image.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0F),
				Actions.touchable(Touchable.enabled)));
	}
}
