/*
 * A clickable event badge: a background image spins behind a zoom image, with a gold label showing
 * the given minutes text. The background is not touchable, so hits go to the front image and
 * label, and clicks reach FlexibleEventClickListener.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class FlexibleEventBanner extends Group
{
	private float rotation = 0f;
	private Image background;
	
	public FlexibleEventBanner(String minutes)
	{
		Image image = ButtonFactory.createZoomImage("dragon/flexible_event", .9f, .05f);
		
		background = Assets.newDrawableImage("dragon/flexible_event_gb");
		background.setTouchable(Touchable.disabled);
		background.setOrigin(Align.center);
		this.addActor(background);
		
		this.addActor(image);	
		this.addListener(new FlexibleEventClickListener(this));
		
		Label counter = new Label(minutes, Assets.INSTANCE.skin,"helvet-font", Color.GOLD);
		counter.setWidth(120f);
		counter.setFontScale(.75f);
		counter.setAlignment(Align.center);
		counter.setPosition(67, 80);
		addActor(counter);
		
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Rotation drops one degree per frame, not per second, so spin speed follows frame rate;
		// at 60 fps that is about 60 degrees a second clockwise.
		rotation -= 1f;
		background.setRotation(rotation);
	}
}
