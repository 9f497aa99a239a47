/*
 * Row of four toggle tabs for the history view, all sharing one CashflowPanel callback. Each tab
 * is a NumberButton built from an inactive and an active LabeledButton carrying the same text.
 * Each tab's listener reads all four package-private tab fields and this callback when clicked, so
 * every field must be built before any click.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TabGroup extends Group {

	/**
	 * These fields are package-private so the four tab listeners can switch every tab's active
	 * state.
	 */
	NumberButton firstTab;
	NumberButton secondTab;
	NumberButton thirdTab;
	NumberButton fourthTab;
	/**
	 * Receives selectType codes 1 to 4 from the tabs, or 0 from a listener's else branch.
	 */
	private CashflowPanel callback;

	public TabGroup(CashflowPanel callback) {
		setCallback(callback);
		buildTabs();
	}

	public void buildTabs() {
		firstTab = new NumberButton (
				new LabeledButton(
						Assets.getText("game-transhis-n"),
						"new_images/popup/tab-content-unactive",
						374,"azuki-font",0.9f,0xffc7afff,3),
				new LabeledButton(
						Assets.getText("game-transhis-n"),
						"new_images/popup/tab-content-active",
						374,"azuki-font",0.9f,0xffd200ff,3),
				true);

		secondTab = new NumberButton(new LabeledButton(
				Assets.getText("game-transhis-dt"),
				"new_images/popup/tab-content-unactive",
				374,"azuki-font",0.9f,0xffc7afff,3),
				new LabeledButton(
						Assets.getText("game-transhis-dt"),
						"new_images/popup/tab-content-active",
						374,"azuki-font",0.9f,0xffd200ff,3),
				true);

		thirdTab = new NumberButton(new LabeledButton(
				Assets.getText("game-transhis-cu"),
				"new_images/popup/tab-content-unactive",
				374,"azuki-font",0.9f,0xffc7afff,3),
				new LabeledButton(
						Assets.getText("game-transhis-cu"),
						"new_images/popup/tab-content-active",
						374,"azuki-font",0.9f,0xffd200ff,3),
				true);

		fourthTab = new NumberButton(new LabeledButton(
				Assets.getText("game-transhis-cg"),
				"new_images/popup/tab-content-unactive",
				374,"azuki-font",0.9f,0xffc7afff,3),
				new LabeledButton(
						Assets.getText("game-transhis-cg"),
						"new_images/popup/tab-content-active",
						374,"azuki-font",0.9f,0xffd200ff,3),
				true);



		firstTab.addListener(new FirstTabListener(this));
		secondTab.addListener(new SecondTabListener(this));
		thirdTab.addListener(new ThirdTabListener(this));
		fourthTab.addListener(new FourthTabListener(this));
		// The fourth tab sits leftmost. Each 374-wide tab starts 379 or 381 units after the
		// previous one, for example the first at 379 and the second at 760.
		fourthTab.setPosition(0, 0);
		firstTab.setPosition(379, 0);
		secondTab.setPosition(760, 0);
		thirdTab.setPosition(1141, 0);
		this.addActor(fourthTab);
		this.addActor(firstTab);
		this.addActor(secondTab);
		this.addActor(thirdTab);


	}
	public CashflowPanel getCallback() {
		return callback;
	}

	public void setCallback(CashflowPanel callback) {
		this.callback = callback;
	}

}
