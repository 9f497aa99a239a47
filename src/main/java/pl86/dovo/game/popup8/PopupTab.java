/*
 * A single popup tab button: an inactive and an active background image stacked on top of each
 * other, plus an icon and a title chosen by the tab index. setSelected switches which background
 * is visible. The icon and title are laid out as one centred group inside the tab.
 */
package pl86.dovo.game.popup8;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class PopupTab extends Group {

	private boolean selected;
	private Image inactiveImage;
	private Image activeImage;
	/**
	 * 0 to 4; chooses the icon and title here and is compared against PopupDialog.selectedTab by
	 * the listeners.
	 */
	private int tabIndex;

	private Image iconImage;
	private Label titleLabel;

	public PopupTab(int tabIndex) {
		this.tabIndex = tabIndex;

		inactiveImage = Assets.newImage("popup/tab-unactive");
		addActor(inactiveImage);

		activeImage = Assets.newImage("popup/tab-active");
		addActor(activeImage);

		// The active image sits on top but starts hidden, so a new tab shows as unselected.
		activeImage.setVisible(false);

		switch (tabIndex) {
		case 0:
			iconImage = Assets.newImage("popup/user");
			titleLabel = new Label(Assets.getText("popup-text178"), Assets.INSTANCE.skin, "azuki-font",
					new Color(0x5c1e13ff));
			break;
		case 1:
			iconImage = Assets.newImage("popup/baomatpp");
			titleLabel = new Label(Assets.getText("popup-text179"), Assets.INSTANCE.skin, "azuki-font",
					new Color(0x5c1e13ff));
			break;
		case 2:
			iconImage = Assets.newImage("popup/letter");
			titleLabel = new Label(Assets.getText("popup-text180"), Assets.INSTANCE.skin, "azuki-font",
					new Color(0x5c1e13ff));
			break;
		case 3:
			iconImage = Assets.newImage("popup/cuahang-pp");
			titleLabel = new Label(Assets.getText("popup-text181"), Assets.INSTANCE.skin, "azuki-font",
					new Color(0x5c1e13ff));
			break;
		case 4:
			iconImage = Assets.newImage("popup/ic-gift");
			titleLabel = new Label(Assets.getText("popup-text182"), Assets.INSTANCE.skin, "azuki-font",
					new Color(0x5c1e13ff));
			break;
		}
		// An index outside 0 to 4 leaves the icon and label null; the exception that follows is
		// caught and printed, so the tab shows only its backgrounds.
		try {
			// The label is counted at its 0.9 scaled width. Example: a 40-wide icon and a 100-wide
			// label give width 40 + 14 + 90 = 144. The icon then sits at x 142 - 72 = 70 and the
			// label at 156 + 40 - 72 = 124, which is 14 past the icon's right edge, so the pair is
			// centred on x 142. Both are centred vertically in the 94-high tab.
			float width = iconImage.getWidth() + 14 + titleLabel.getWidth() * 0.9f;
			iconImage.setPosition(142 - width / 2, (94 - iconImage.getHeight()) / 2);
			iconImage.setColor(new Color(0x5c1e13ff));
			titleLabel.setPosition(156 + iconImage.getWidth() - width / 2, (94 - titleLabel.getHeight()) / 2);
			titleLabel.setFontScale(0.9f);
			addActor(iconImage);
			addActor(titleLabel);
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}

	/**
	 * Exactly one of the two background images is visible after each call.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			showActive();
		} else {
			showInactive();
		}
	}

	private void showInactive() {
		activeImage.setVisible(false);
		inactiveImage.setVisible(true);
	}

	private void showActive() {
		inactiveImage.setVisible(false);
		activeImage.setVisible(true);
	}

	public int getTabIndex() {
		return tabIndex;
	}
}
