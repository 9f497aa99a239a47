/*
 * Draws three tab buttons on a translucent strip and keeps exactly one of them active. Each tab
 * pairs a normal and a pressed LabeledButton with the same caption but a different image and
 * colour, and carries a listener that locks the carousel panel and switches both the active tab
 * and the shown slot.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TabBar extends Group {
	private NumberButton firstTab, secondTab, thirdTab;

	public TabBar(CarouselPanel panel, String first, String second, String third) {
		Image bg = Assets.newNewImagesNinePatchImage("blackbg");
		// 40% alpha lets content behind show through the 386 by 72 strip.
		bg.getColor().a = 0.4f;
		bg.setWidth(386);
		bg.setHeight(72);
		addActor(bg);
		// tabs
		LabeledButton firstNormal = new LabeledButton(first, "new_images/tophu/muccuocunselect", 100, "azuki-font", 0.6f, 0x91645eff, 0, 0);
		LabeledButton firstDown = new LabeledButton(first, "new_images/tophu/muccuocselect", 100, "azuki-font", 0.6f, 0xfcf999ff, 0, 0);
		firstTab = new NumberButton(firstNormal, firstDown, true);
		// The listener receives both this bar and the panel, so a click can update the highlight
		// and the visible list together.
		firstTab.addListener(new FirstTabListener(this, panel));
		
		LabeledButton secondNormal = new LabeledButton(second, "new_images/tophu/muccuocunselect", 100, "azuki-font", 0.6f, 0x91645eff, 0, 0);
		LabeledButton secondDown = new LabeledButton(second, "new_images/tophu/muccuocselect", 100, "azuki-font", 0.6f, 0xfcf999ff, 0, 0);
		secondTab = new NumberButton(secondNormal, secondDown, true);
		secondTab.addListener(new SecondTabListener(this, panel));
		
		LabeledButton thirdNormal = new LabeledButton(third, "new_images/tophu/muccuocunselect", 100, "azuki-font", 0.6f, 0x91645eff, 0, 0);
		LabeledButton thirdDown = new LabeledButton(third, "new_images/tophu/muccuocselect", 100, "azuki-font", 0.6f, 0xfcf999ff, 0, 0);
		thirdTab = new NumberButton(thirdNormal, thirdDown, true);
		thirdTab.addListener(new ThirdTabListener(this, panel));
		// positions
		firstTab.setPosition(8, 11);
		secondTab.setPosition(136, 11);
		thirdTab.setPosition(255, 11);
		// finish adding
		addActor(firstTab);
		addActor(secondTab);
		addActor(thirdTab);
		// select first tab
		selectTab(1);
	}

	/**
	 * Activates tab 1, 2 or 3 and deactivates the other two; any other number leaves all three as
	 * they are. The constructor calls it with 1, so a tab is active before any click or timed
	 * switch.
	 */
	public void selectTab(int tabNumber) {
		switch (tabNumber) {
			case 1: {
				firstTab.setActive(true);
				secondTab.setActive(false);
				thirdTab.setActive(false);
				break;
			}
			case 2: {
				firstTab.setActive(false);
				secondTab.setActive(true);
				thirdTab.setActive(false);
				break;
			}
			case 3: {
				firstTab.setActive(false);
				secondTab.setActive(false);
				thirdTab.setActive(true);
				break;
			}
	
		}
	}
}
