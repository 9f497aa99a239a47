/*
 * A clickable badge whose background image turns a little every frame under a still icon and a
 * gold, centered title; clicks go to BadgeClickListener.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class RotatingBadge extends Group {
	private float rotation = 0;
	private Image background;

	public RotatingBadge(String title) {
		Image icon = ButtonFactory.createZoomImage("dragonball/flexible_event", .9f, 0.05f);
		background = Assets.newDrawableImage("minigame/flexible_event_bg");
		background.setOrigin(Align.center);
		addActor(background);
		addActor(icon);
		addListener(new BadgeClickListener(this));
		Label text = new Label(title, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
		text.setWidth(120f);
		text.setHeight(30f);
		text.setFontScale(0.75f);
		text.setAlignment(Align.center);
		text.setPosition(67f, 82f);
		addActor(text);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The angle changes by one degree per frame, not per second. At 60 fps the background
		// turns 60 degrees a second clockwise, and the angle is never wrapped.
		rotation -= 1;
		background.setRotation(rotation);
	}
}
