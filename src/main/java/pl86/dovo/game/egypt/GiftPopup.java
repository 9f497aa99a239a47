/*
 * Full-screen bonus popup built from a dimmed backdrop, a framed panel with a 3x3 grid of treasure
 * chests, a remaining-count label, a Countdown and a CountdownPanel that totals winnings. Results
 * arrive through applyResult, which credits the game balance, refreshes the balance displays,
 * updates the count and opens the chosen chest. When the count reaches zero, the accumulated total
 * fades in and out. close(), reached from the close icon through CloseListener, resumes spinning
 * on SlotScreen and clears its bonus reference before the popup removes itself.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.BalancePanel;

public class GiftPopup extends Group {

	private TreasureChest slot0, slot1, slot2, slot3, slot4, slot5, slot6,
			slot7, slot8;

	/**
	 * Set to the virtual resolution in the constructor and handed to the Countdown.
	 */
	public OrthographicCamera camera = new OrthographicCamera();
	/**
	 * Mirrors the number shown in valueLabel; setDisplayedValue keeps both in step.
	 */
	private int displayedValue;
	private Label valueLabel;
	private Countdown spinButton;
	private CountdownPanel winEffect;

	public GiftPopup() {
		camera.setToOrtho(false, GameConfig.virtualWidth,
				GameConfig.virtualHeight);

		// dim background behind the popup
		Image img = Assets.newNewImagesNinePatchImage("blackbg");
		img.getColor().a = 0.7f;
		img.setPosition(0, 0);
		img.setZIndex(10);
		img.setWidth(GameConfig.virtualWidth);
		img.setHeight(GameConfig.virtualHeight);
		addActor(img);

		// popup background
		img = Assets.newNewImagesNinePatchImage("egypt-gift-bg");
		img.setWidth(1045);
		img.setHeight(910);
		img.setPosition(438, 43);
		addActor(img);

		PopupFrame popupFrame = new PopupFrame(2);
		popupFrame.setPosition(436, 35);
		addActor(popupFrame);

		// header background
		img = Assets.newImage("egypt/popup-header");
		img.setPosition(696, 960);
		addActor(img);

		// header title
		img = Assets.newImage("egypt/popup-header-find-gold");
		img.setPosition(870, 988);
		addActor(img);

		// close button
		img = Assets.newImage("popup/ic-close");
		img.setPosition(1438, 912);
		img.addListener(new CloseListener(this));
		addActor(img);

		// treasure chests
		slot0 = new TreasureChest(0);
		slot1 = new TreasureChest(1);
		slot2 = new TreasureChest(2);
		slot3 = new TreasureChest(3);
		slot4 = new TreasureChest(4);
		slot5 = new TreasureChest(5);
		slot6 = new TreasureChest(6);
		slot7 = new TreasureChest(7);
		slot8 = new TreasureChest(8);

		// row 1
		slot0.setPosition(496, 666);
		slot1.setPosition(817, 666);
		slot2.setPosition(1130, 666);
		// row 2
		slot3.setPosition(496, 404);
		slot4.setPosition(817, 404);
		slot5.setPosition(1130, 404);
		// row 3
		slot6.setPosition(496, 134);
		slot7.setPosition(817, 134);
		slot8.setPosition(1130, 134);

		// Chest index is row*3+column, top row first, so index 4 is the centre chest at (817,
		// 404); getSlotX, getSlotY and applyResult all rely on this numbering.
		addActor(slot0);
		addActor(slot1);
		addActor(slot2);
		addActor(slot3);
		addActor(slot4);
		addActor(slot5);
		addActor(slot6);
		addActor(slot7);
		addActor(slot8);

		// horizontal divider
		img = Assets.newImage("egypt/popup-line");
		img.setRotation(270);
		img.setPosition(452, 109);
		img.setHeight(1018);
		addActor(img);

		// vertical divider in the bottom bar
		img = Assets.newImage("egypt/popup-line");
		img.setHeight(54);
		img.setPosition(978, 52);
		addActor(img);

		Label label = new Label(Assets.getText("slot-text9"),
				Assets.INSTANCE.skin, "avobold-font",
				new Color(0xF5C439FF));
		label.setWidth(221);
		label.setHeight(29);
		label.setAlignment(Align.center);
		label.setPosition(473, 63);
		label.setFontScale(0.8f);
		addActor(label);

		label = new Label(Assets.getText("slot-text10"), Assets.INSTANCE.skin,
				"avobold-font", new Color(0xF5C439FF));

		label.setWidth(179);
		label.setHeight(32);
		label.setAlignment(Align.center);
		label.setPosition(1005, 64);
		label.setFontScale(0.8f);
		addActor(label);

		valueLabel = new Label("", Assets.INSTANCE.skin, "avobold-font",
				Color.WHITE);
		// Must come after valueLabel is created, because setDisplayedValue writes into the label;
		// the count starts from SlotScreen's spin count.
		setDisplayedValue(SlotScreen.getInstance().getSpinCount());
		valueLabel.setWidth(100);
		valueLabel.setHeight(30);
		valueLabel.setFontScale(0.9f);
		// Right alignment, so the count grows leftward from the label's right
		// edge. The labels above are centred.
		valueLabel.setAlignment(Align.right);
		valueLabel.setPosition(1350, 64);
		addActor(valueLabel);

		spinButton = new Countdown(0, camera, this);
		spinButton.setVisible(true);
		spinButton.setPosition(850, 66);
		addActor(spinButton);
		// The Countdown restart value depends on the bet selector: 10 when it is off, 1 when it is
		// on.
		if (!SlotScreen.getInstance().getBetSelector().getOn())
			spinButton.restart(10);
		else
			spinButton.restart(1);

		// Added last so it draws above the chests; applyResult accumulates winnings into it.
		winEffect = new CountdownPanel();
		winEffect.setPosition(500, 440);

		addActor(winEffect);

	}

	// x of the chest at the given index; -1 maps to the center chest
	public int getSlotX(int s) {
		// Index -1 and index 4 both give 817; any index outside -1..8 falls through the switch and
		// returns 0.
		float x = 0;
		switch (s) {
		case -1:
			x = slot4.getX();
			break;
		case 0:
			x = slot0.getX();
			break;
		case 1:
			x = slot1.getX();
			break;
		case 2:
			x = slot2.getX();
			break;
		case 3:
			x = slot3.getX();
			break;
		case 4:
			x = slot4.getX();
			break;
		case 5:
			x = slot5.getX();
			break;
		case 6:
			x = slot6.getX();
			break;
		case 7:
			x = slot7.getX();
			break;
		case 8:
			x = slot8.getX();
			break;
		}
		return (int) x;
	}

	// y of the chest at the given index plus a 50px offset
	public int getSlotY(int s) {
		// For example, index 3 gives 404 + 50 = 454, and an index outside -1..8 gives 0 + 50 = 50.
		float y = 0;
		switch (s) {
		case -1:
			y = slot4.getY();
			break;
		case 0:
			y = slot0.getY();
			break;
		case 1:
			y = slot1.getY();
			break;
		case 2:
			y = slot2.getY();
			break;
		case 3:
			y = slot3.getY();
			break;
		case 4:
			y = slot4.getY();
			break;
		case 5:
			y = slot5.getY();
			break;
		case 6:
			y = slot6.getY();
			break;
		case 7:
			y = slot7.getY();
			break;
		case 8:
			y = slot8.getY();
			break;
		}
		return ((int) y) + 50;
	}

	/**
	 * @param slot
	 *            index of the chest to open
	 * @param win
	 *            value shown in the opened chest
	 * @param remain
	 *            remaining count shown on the label
	 * @param tong
	 *            amount added to the total win
	 */
	public void applyResult(int slot, int win, int remain, long tong) {
		// The balance is credited with tong on every call, before any chest opens, and the label
		// and balance panel are refreshed from it right away.
		GameState.currentLevel.balance +=tong;// cap nhat tong so tien trung thuong
		
		SlotScreen.getInstance()
				.getBalanceLabel()
				.setText(FormatUtil.formatGrouped(
						GameState.currentLevel.balance));
		BalancePanel.refreshBalance();

		// Totals accumulate across calls: tong 100 then 250 leaves 350 in winEffect, which is the
		// amount shown once remain hits 0.
		winEffect.setValue(winEffect.getValue() + tong);
		if (remain == 0) { // no turns left: show the accumulated win
			winEffect.getColor().a = 0f;
			winEffect.showTimer(true, winEffect.getValue());
			// Fades in over 4 seconds, holds for 5, fades out over 1, then removes the effect from
			// the popup.
			winEffect.addAction(Actions.sequence(Actions.alpha(1f, 4f),
					Actions.delay(5),
					Actions.parallel(Actions.alpha(0f, 1f)),
					Actions.removeActor()));
			// The reset comes after showTimer has been handed the total, so the displayed amount
			// is unaffected.
			winEffect.setValue(0);
		}

		setDisplayedValue(remain);

		// Only the chest matching slot opens; for a slot outside 0..8 no chest opens, but the
		// balance and count are still updated.
		if (slot == 0) {
			slot0.open(win);
		}

		if (slot == 1) {
			slot1.open(win);
		}
		if (slot == 2) {
			slot2.open(win);
		}
		if (slot == 3) {
			slot3.open(win);
		}
		if (slot == 4) {
			slot4.open(win);
		}
		if (slot == 5) {
			slot5.open(win);
		}
		if (slot == 6) {
			slot6.open(win);
		}
		if (slot == 7) {
			slot7.open(win);
		}
		if (slot == 8) {
			slot8.open(win);
		}

	}

	/**
	 * Hides at once and queues removal; SlotScreen spinning resumes, and the control panel's bonus
	 * reference is cleared so it no longer points at this popup.
	 */
	public void close() {
		setVisible(false);
		SlotScreen.getInstance().resumeSpin();
		SlotScreen.getInstance().getControlPanel().setBonus((GiftPopup) null);
		addAction(Actions.removeActor());
	}

	public int getDisplayedValue() {
		return displayedValue;
	}

	// updates the label as well as the stored value
	public void setDisplayedValue(int displayedValue) {
		getValueLabel().setText("" + displayedValue);
		this.displayedValue = displayedValue;
	}

	public Label getValueLabel() {
		return valueLabel;
	}
}
