/*
 * Builds a clickable badge from a zoom button image drawn over a backdrop. The backdrop turns one
 * degree clockwise per act call. A gold prize label sits at (67, 80), and a
 * FlexibleEventClickListener on the whole group reacts to clicks.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class FlexibleEventBadge extends Group {

	private Image backdrop;
	private float angle = 0;

	public FlexibleEventBadge (String prize)
	{
		Image image = ButtonFactory.createZoomImage("dragon/flexible_event", .9f, 0.05f);

		backdrop = Assets.newImage("dragon/flexible_event_gb");
		// Because the backdrop ignores touch, only the button image and the label register hits
		// for the group's listener.
		backdrop.setTouchable(Touchable.disabled);
		backdrop.setOrigin(Align.center);
		addActor(backdrop);

		addActor(image);

		addListener(new FlexibleEventClickListener(this));

		Label text = new Label(prize, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
		text.setWidth(120);
		text.setFontScale(.75f);
		text.setAlignment(Align.center);
		text.setPosition(67, 80);

		addActor(text);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// The negative step turns the backdrop clockwise, by one degree per frame rather than per
		// second.
		angle -= 1;
		backdrop.setRotation(angle);
	}
}
