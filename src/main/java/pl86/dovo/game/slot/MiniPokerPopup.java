/*
 * Builds a draggable popup from a nine-patch frame, a close icon, a tab button and content chosen
 * by the static variant. The constructor registers a touch listener and a drag listener, which
 * share the dragStartX/dragStartY fields. The touch listener writes the press point into those
 * fields, and the drag listener moves the popup by the offset from it. The constructor then stores
 * the level in variant, builds the children and parks the popup below the screen, so that slideIn
 * can swing it up to y 56. Only variant 2 activates the tab and builds the result panel, so with
 * any other variant getMiniPokerPanel returns null.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class MiniPokerPopup extends Group {



	private BlankLayer bonusPanel;
	private ResultPopup miniPokerPanel;
	private NumberButton tabs;
	float dragStartX;
	float dragStartY;

	/**
	 * Static, so it is shared by every popup. The slot screen checks it for the value 2 before it
	 * pushes history into the result panel.
	 */
	public static int variant;

	public MiniPokerPopup(int level) {
		this.addListener(new PopupTouchListener(this));
		this.addListener(new PopupDragListener(this));
		// Must be set before buildBackground, because buildTabs and buildContent both switch on
		// it.
		MiniPokerPopup.variant = level;
		buildBackground();
		placePopup();

	}

	private void placePopup() {
		// The frame is 913 tall, so y -913 places its top edge at y 0, fully below the view until
		// slideIn runs.
		setPosition(76, -913);
	}

	private void buildBackground() {
		
		Image frameImg = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
		frameImg.setWidth(1768);
		frameImg.setHeight(913);
		this.addActor(frameImg);
		buildTabs();

		Image close = Assets.newImage("popup/ic-close");
		close.setPosition(1710, 865);
	   	close.addListener(new PopupCloseListener(this));
		this.addActor(close);

	}

	private void buildTabs() {

		tabs = new NumberButton(new LabeledButton(Assets.getText("popup-slot6"), "new_images/popup/tab-content-unactive",
				374, "azuki-font", 0.9f, -3690497, 3.0f), 
				new LabeledButton(Assets.getText("popup-slot6"), "new_images/popup/tab-content-active",
						374, "azuki-font", 0.9f, -3014401, 3.0f), true);

		tabs.setPosition(700, 845);
		this.addActor(tabs);
		switch (variant) {
		case 2:
			tabs.setActive(true);
			break;
		}

		buildContent();

	}

	private void buildContent() {
		// Removes any earlier panel before a new one is added. On the first build both fields are
		// still null and nothing is removed.
		clearContent();
		switch (variant) {	
		case 2:
			miniPokerPanel = new ResultPopup();
			miniPokerPanel.setInfoVisible(true);
			this.addActor(miniPokerPanel);
			break;
		}
	}

	private void clearContent() {
		if( bonusPanel != null ) {
			bonusPanel.remove();
		}

		if( miniPokerPanel != null ) {
			miniPokerPanel.remove();
		}

	}

	public void slideIn() {
		this.addAction(Actions.moveTo(76, 56, 0.4f, Interpolation.swingOut));
	}

	public ResultPopup getMiniPokerPanel() {
		return miniPokerPanel;
	}

}
