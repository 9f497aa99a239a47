/*
 * Event badge: a static background drawn over a zooming event image that spins slowly, plus a
 * click listener that requests the event table. showCaption puts a centred gold label on top, and
 * each call adds another label.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class FlexibleEventGroup extends Group {
	private Image eventBg;
	private float angle = 0;
	
	public FlexibleEventGroup() {
		Image bg = Assets.newImage("minipoker/sukien_background");
		eventBg = ButtonFactory.createZoomImage("new_images/effect/flexible_event_gb", 0.9f, 0.05f);
		eventBg.setOrigin(Align.center);
		eventBg.setPosition(110, -90);
		bg.setPosition(0, 0);
		// eventBg is added first, so the background image is drawn over it.
		addActor(eventBg);
		addActor(bg);
		addListener(new FlexibleEventListener(this));
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The angle drops one degree per act call, so the spin speed follows the frame rate, not
		// delta.
		angle -= 1.0f;
		eventBg.setRotation(angle);
	}
	
	public void showCaption(String caption) {
		Label captionLabel = new Label(caption, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
		captionLabel.setWidth(300);
		captionLabel.setAlignment(Align.center);
		captionLabel.setPosition(103, 30);
		addActor(captionLabel);
	}
}
