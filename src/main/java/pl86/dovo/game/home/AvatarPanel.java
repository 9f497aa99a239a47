/*
 * Builds a scene2d group with a frame, an avatar image and a scrolling name label, all filled from
 * GameState.currentLevel when the panel is constructed. The label sits in a static field, so
 * refreshValue changes the label of the most recently built panel. updateAvatar replaces only this
 * instance's image.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

/**
 * The type Avatar panel.
 *
 */
public class AvatarPanel extends Group {

	/**
	 * This runs at construction, before buildLayout reads it. Ids above 17 are capped, so id 20
	 * loads "avatar/17" while id 5 loads "avatar/5".
	 */
	private int avatarId = GameState.currentLevel.avatarId <= 17 ? GameState.currentLevel.avatarId : 17;
	private Image avatarImage;
	private static MarqueeLabel valueLabel;

	/**
	 * Instantiates a new Avatar panel.
	 */
	public AvatarPanel() {
		buildLayout();
	}

	private void buildLayout() {
		addActor(Assets.newImage("home/avatar-frame"));

		avatarImage = Assets.newImage("avatar/" + avatarId);
		avatarImage.setPosition(32, 39);
		addActor(avatarImage);

		valueLabel = new MarqueeLabel(GameState.currentLevel.fullName, "azuki-font",
	            0.7f, new Vector2(164, 40), new Vector2(160, 40), new Vector2(220, 0), 1.5f);
	    valueLabel.setPosition(15, 6);
        valueLabel.setLabelAlignment(Align.center);
		addActor(valueLabel);
	}

	/**
	 * Refresh value.
	 */
	public static void refreshValue() {
		// A panel must already have been built, because the static label stays null until
		// buildLayout assigns it.
		valueLabel.updateText(GameState.currentLevel.fullName);
	}

	/**
	 * Update avatar.
	 */
	public void updateAvatar() {
		if (avatarImage != null) {
			avatarImage.remove();
		}
		// The image is removed first so repeated calls leave one avatar image in the group; it is
		// placed at the same offset as in buildLayout.
		avatarImage = Assets.newImage("avatar/" + GameState.currentLevel.avatarId);
		avatarImage.setPosition(32, 39);
		addActor(avatarImage);
	}
}
