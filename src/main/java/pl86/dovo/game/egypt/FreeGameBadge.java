/*
 * Shows a clickable event badge: a zoomable image over a background that spins continuously, with
 * the event name in a gold label. A click goes to FreeGameBadgeListener.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class FreeGameBadge extends Group {
	private float angle = 0;
	private Image bgImage;

	public FreeGameBadge(String name) {
		Image image = ButtonFactory.createZoomImage("minigame/flexible_event", .9f, .05f);
		bgImage = Assets.newDrawableImage("minigame/flexible_event_bg");
		// The rotation in act turns about this centred origin, so the background spins in place.
		bgImage.setOrigin(Align.center);
		addActor(bgImage);
		addActor(image);

		addListener(new FreeGameBadgeListener(this));

		Label label = new Label(name, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
		label.setWidth(120);
		label.setHeight(30);
		label.setFontScale(.75f);
		label.setAlignment(Align.center);
		label.setPosition(67, 90);
		addActor(label);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The angle drops by 1 degree per frame and delta is not used, so the spin speed follows
		// the frame rate.
		angle -= 1;
		bgImage.setRotation(angle);
	}
}
