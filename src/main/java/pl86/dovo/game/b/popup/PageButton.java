/*
 * A page number button for the page strip. Selected and unselected versions of its icon and label
 * are all built up front, and isSelected/setSelected only switch which pair is visible, so nothing
 * is recreated when the selection moves.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PageButton extends Group {

	private int page;
	private boolean selected;
	private Image selectedIcon;
	private Image unselectedIcon;
	private Label selectedLabel;
	private Label unselectedLabel;
	
	public PageButton(int page, boolean selected) {
		this.page = page;
		this.selected = selected;
		selectedIcon = Assets.newImage("popup/cashflow-page-selected");
		unselectedIcon = Assets.newImage("popup/cashflow-page-unselected");
		// The selected label is white and the unselected one uses the table's red-brown color;
		// both show the same page number.
		selectedLabel = new Label(page+"", Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff));
		selectedLabel.setWidth(108f);
		selectedLabel.setHeight(56f);
		selectedLabel.setAlignment(Align.center);
		selectedLabel.setPosition(0f, 0f);

		unselectedLabel = new Label(page+"", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
		unselectedLabel.setWidth(108f);
		unselectedLabel.setHeight(56f);
		unselectedLabel.setAlignment(Align.center);
		unselectedLabel.setPosition(0f, 0f);
	
		// Labels are added after icons so the text draws on top.
		addActor(selectedIcon);
		addActor(unselectedIcon);
		addActor(selectedLabel);
		addActor(unselectedLabel);
		// Hides the pair that does not match the starting state; both pairs start visible once
		// added.
		if(selected){
			unselectedIcon.setVisible(false);
			unselectedLabel.setVisible(false);
		}else{
			selectedIcon.setVisible(false);
			selectedLabel.setVisible(false);
		}
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * Shows exactly one of the two icon and label pairs, matching the flag.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if(selected){
			unselectedIcon.setVisible(false);
			unselectedLabel.setVisible(false);
			selectedIcon.setVisible(true);
			selectedLabel.setVisible(true);
		}else{
			unselectedIcon.setVisible(true);
			unselectedLabel.setVisible(true);
			selectedIcon.setVisible(false);
			selectedLabel.setVisible(false);
		}
	}
}
