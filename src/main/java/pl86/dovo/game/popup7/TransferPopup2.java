/*
 * Builds the transfer form: recipient, amount and note fields, an InfoPanel of limits, fee and
 * total labels, and a done button. It then asks the server for the agent lists. applyData consumes
 * the reply, storing rates in GameState and limits in this instance, rebuilding the GameState row
 * lists and showing the panel. The package's click listeners read the package-private fields: the
 * amount handler calls refreshTotals, the recipient handler calls updateAgencyIcons, and
 * SubmitListener validates and opens a TransferPopup confirmation. The agency icons are static, so
 * every instance shares the ones the latest buildForm created.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.popup.content.TransactionRow;
import pl86.dovo.game.response.BinAgent;
import pl86.dovo.game.response.GetAgentsResponse;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.toast.Toast;

public class TransferPopup2 extends Group {
	/**
	 * Both icons sit at the same spot beside the recipient field. C1 marks a recipient found in
	 * the primary list, and C2 one found in the backup list.
	 */
	static Image agencyIconC1;
	static Image agencyIconC2;
	/**
	 * Limits set by applyLimits and read by SubmitListener; they stay 0 until a reply arrives
	 * while tab 0 is selected.
	 */
	int minAmount;
	int maxAmount;
	int reserveAmount;
	LabeledButton doneButton;
	private Label totalLabel;
	Label feeLabel;
	private Label feeHintLabel;
	private Label reserveHintLabel;
	private InfoPanel infoPanel;
	TextInputField recipientInput;
	TextInputField amountInput;
	TextInputField noteInput;
	/**
	 * Last fee and total computed by refreshTotals, passed to the confirmation popup.
	 */
	int feeAmount;
	int totalAmount;
	/**
	 * Percentage applied to the amount. It is set by refreshTotals from GameState.agentTaxRate or
	 * GameState.taxRate.
	 */
	private long feeRate;
	private TransferPopup confirmPopup;
	private BaseGame game;
	/**
	 * Overlay stage that receives the toasts.
	 */
	private Stage stage;

	/**
	 * The panel and fields are built before the request is sent, because applyData writes to
	 * infoPanel and reads recipientInput when the reply is handled.
	 */
	public TransferPopup2(BaseGame baseGame, Stage parentStage, Stage overlayStage) {
		this.game = baseGame;
		this.stage = overlayStage;

		this.buildInfoPanel();
		this.buildForm();

		BaseGame.session.send(PacketFactory
				.buildAgentsRequest());
	}

	private void buildForm() {
		Label recipientLabel = new Label(Assets.getText("popup-text129"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-458117889));
		recipientLabel.setPosition(52, 594);
		recipientLabel.setFontScale(0.9F);
		addActor(recipientLabel);

		Label amountLabel = new Label(Assets.getText("popup-text130"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-458117889));
		amountLabel.setPosition(52, 445);
		amountLabel.setFontScale(0.9F);
		addActor(amountLabel);

		Label noteLabel = new Label(Assets.getText("popup-text131"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-458117889));
		noteLabel.setPosition(52, 298);
		noteLabel.setFontScale(0.9F);
		addActor(noteLabel);

		recipientInput = new TextInputField(
			"popup-input-bg",
				666F,
				108F,
				new Vector2(350.0F, 558F),
				new Vector2(300.0F, 580F),
				-1,
				"azuki-font",
				Assets.getText("popup-text129"),
				2136891135,
				"azuki-font",
				626F,
				61F,
				new Vector2(40F, 25F));

		recipientInput.addListener(new RecipientToggleListener(this));
		addActor(recipientInput);

		agencyIconC1 = Assets.newImage("popup/ic-agency-c1");
		agencyIconC1.setPosition(744F, 573F);
		agencyIconC1.setVisible(false);
		addActor(agencyIconC1);

		agencyIconC2 = Assets.newImage("popup/ic-agency-c2");
		agencyIconC2.setPosition(744F, 573F);
		agencyIconC2.setVisible(false);
		addActor(agencyIconC2);

		amountInput = new TextInputField(
				"popup-input-bg",
				666F,
				108F,
				new Vector2(350.0F, 410F),
				new Vector2(300.0F, 580F),
				-1,
				"azuki-font",
				Assets.getText("popup-text132"),
				2136891135,
				"azuki-font",
				626F,
				61F,
				new Vector2(40F, 25F));

	    amountInput.addListener(new AmountToggleListener(this));
	    // Digits only keeps signs and separators out of the amount, though a long digit string can
	    // still exceed int.
	    amountInput.setDigitsOnly(true);
		addActor(amountInput);

		noteInput = new TextInputField(
				"popup-input-bg",
				666F,
				108F,
				new Vector2(350.0F, 262F),
				new Vector2(300.0F, 580F),
				-1,
				"azuki-font",
				Assets.getText("popup-text133"),
				2136891135,
				"azuki-font",
				626F,
				61F,
				new Vector2(40F, 25F));

		noteInput.addListener(new NoteToggleListener(this));
		addActor(noteInput);

		Image infoBackground = Assets.newImage("popup/tranfers-info-bg");
		infoBackground.setPosition(-43, 54);
		addActor(infoBackground);

		reserveHintLabel = new Label(Assets.getText("popup-text122"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-458117889));
		reserveHintLabel.setWidth(111F);
		reserveHintLabel.setHeight(34F);
		reserveHintLabel.setPosition(9F, 161F);
		reserveHintLabel.setFontScale(0.7F);
		reserveHintLabel.setAlignment(9);
		addActor(reserveHintLabel);

		feeHintLabel = new Label(Assets.getText("popup-text134"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-458117889));
		feeHintLabel.setWidth(138F);
		feeHintLabel.setHeight(38F);
		feeHintLabel.setPosition(9F, 110F);
		feeHintLabel.setFontScale(0.7F);
		feeHintLabel.setAlignment(9);
		addActor(feeHintLabel);

		doneButton = new LabeledButton(Assets.getText("popup-text135"),
				"new_images/popup/btn-done",
				400F,
				"azuki-font",
				1F,
				2136081151,
				0F,
				0F);

		// A centered origin makes SubmitListener's press animation scale the button about its
		// middle.
		doneButton.setPosition(501F, 95F);
		doneButton.setOrigin(Align.center);
		doneButton.addListener(new SubmitListener(this));

		feeLabel = new Label(" " + GameState.tipText, Assets.INSTANCE.skin, "azuki-font",
				new Color(-4637953));
		feeLabel.setWidth(357F);
		feeLabel.setHeight(25F);
		feeLabel.setAlignment(Align.right);
		feeLabel.setFontScale(0.7F);
		feeLabel.setPosition(84F, 170F);

		totalLabel = new Label(" " + GameState.tipText, Assets.INSTANCE.skin, "azuki-font",
				new Color(-4637953));
		totalLabel.setWidth(357F);
		totalLabel.setHeight(25F);
		totalLabel.setAlignment(Align.right);
		totalLabel.setFontScale(0.7F);
		totalLabel.setPosition(84F, 117F);

		addActor(feeLabel);
		addActor(totalLabel);

		// Added last, so the button draws above the labels and the info background.
		addActor(doneButton);
	}

	final void refreshTotals() {
		Iterator<TransactionRow> iterator;
		TransactionRow entryRow;

		// Uses the agent rate (agentTaxRate) on the first row whose getDate matches the recipient,
		// otherwise taxRate. If removedSprites is empty, feeRate keeps its previous value,
		// initially 0.
		for (iterator = GameState.removedSprites.iterator(); iterator.hasNext(); ) {
			entryRow = iterator.next();

			if(recipientInput.getText().trim().equals(entryRow.getDate())) {
				feeRate = GameState.agentTaxRate;
				break;
			} else {
				feeRate = GameState.taxRate;
			}
		}

		// An empty amount leaves the fee, the total and their labels as they were.
		if (!amountInput.getText().equals("")) {
			try {
			// Because feeRate is a long, the product is computed as a long, and the division
			// truncates. Amount 12000 at rate 3 gives fee 360 and total 12360; amount 150 at rate
			// 3 gives fee 4.
			feeAmount = (int)(Integer.parseInt(amountInput.getText()) * feeRate / 100L);
			totalAmount = feeAmount + Integer.parseInt(amountInput.getText());

			feeLabel.setText(FormatUtil.formatGrouped(feeAmount));
			totalLabel.setText(FormatUtil.formatGrouped(totalAmount));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing for a null or empty message. The toast is centered on the virtual width at the
	 * given y and starts at three quarters of its height. It bounces to full height in 0.2
	 * seconds, stays three seconds, then removes itself.
	 */
	final void showToast(String message, int duration, int y, boolean isInput) {
		if (message != null && !message.equals("")) {

			Toast toast = new Toast(message);
			toast.setOrigin(Align.center);
			toast.setPosition(GameConfig.virtualWidth / 2F - toast.getWidth() / 2F, y);
			toast.addAction(Actions.sequence(Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75F), 
					Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2F, Interpolation.bounceOut), Actions.delay(3F),
					Actions.removeActor(toast)));
			stage.addActor(toast);
		}

	}

	/**
	 * Shows agencyIconC1 when searchKey equals getDate of a row in activeSprites; otherwise shows
	 * agencyIconC2 on a match in transactionRows. A non-matching row hides its list's icon. On a
	 * primary match the backup loop is skipped, so agencyIconC2 keeps its current visibility, and
	 * an empty list leaves its icon untouched. searchKey must not be null.
	 */
	public static void updateAgencyIcons(String searchKey) {
		TransactionRow entryRow;
		Iterator<TransactionRow> iterator;
		boolean isPrimaryMatch = false;

		for (iterator = GameState.activeSprites.iterator(); iterator.hasNext(); ) {
			entryRow = iterator.next();
			if (searchKey.equals(entryRow.getDate())) {
				isPrimaryMatch = true;
				agencyIconC1.setVisible(true);
				agencyIconC1.toFront();
				break;
			} else {
				agencyIconC1.setVisible(false);
				isPrimaryMatch = false;
			}
		}

		if (!isPrimaryMatch) {
			for (iterator = GameState.transactionRows.iterator(); iterator.hasNext(); ) {
				entryRow = iterator.next();
				if (searchKey.equals(entryRow.getDate())) {
					agencyIconC2.setVisible(true);
					agencyIconC2.toFront();
					return;
				}
				agencyIconC2.setVisible(false);
			}
		}

	}

	/**
	 * The panel stays hidden until applyLimits fills it.
	 */
	private void buildInfoPanel() {
		infoPanel = new InfoPanel();
		infoPanel.setVisible(false);
		addActor(infoPanel);
	}

	public void applyData(JsonObject data) {
		GetAgentsResponse response = new GetAgentsResponse(data);
		GameState.level = response.getMinTransferVip();
		// Limits are applied whatever the reply code; the agent lists change only when the code is
		// 1.
		applyLimits(response.getMinTransferMoney(), response.getTaxTransferMoney(), response.getRemainTransferMoney(), response.getMaxTransferMoney(), response.getTaxTransferUserToAgent());

		if(response.getCode() == 1) {
			setPrimaryEntries(response.getAgentList());
			setSecondaryEntries(response.getBackupAgentList());
			// removedSprites is appended to, not cleared, so it collects rows from every reply.
			// refreshTotals only asks whether any row matches, so repeated rows do not change the
			// chosen rate.
			GameState.removedSprites.addAll(GameState.activeSprites);
			GameState.removedSprites.addAll(GameState.transactionRows);
			updateAgencyIcons(recipientInput.getText().trim());
		}
	}
	
	/**
	 * Rebuilds activeSprites from the agent vector. index also advances on null entries, so row
	 * numbers follow vector position: [a, null, b] gives rows 1 and 3.
	 */
	public void setPrimaryEntries(Vector<BinAgent> agents) {
		GameState.activeSprites.clear();
		int index = 0;

		for (BinAgent agent : agents) {
			if (agent != null) {
				TransactionRow entryRow = new TransactionRow(
						game,
					index + 1,
						agent.getDisplayName(),
						agent.getUsername(),
						agent.getPhone(),
						agent.getAddress(),
						agent.getFacebook());

				GameState.activeSprites.add(entryRow);
			}
			index++;
		}
	}

	/**
	 * Works like setPrimaryEntries, but fills transactionRows from the backup list.
	 */
	public void setSecondaryEntries(Vector<BinAgent> agents) {
		GameState.transactionRows.clear();
		int index = 0;
		for (BinAgent agent : agents) {
			if (agent != null) {
				TransactionRow entryRow = new TransactionRow(
						game,
					index + 1,
						agent.getDisplayName(),
						agent.getUsername(),
						agent.getPhone(),
						agent.getAddress(),
						agent.getFacebook());
				GameState.transactionRows.add(entryRow);
			}
			index++;
		}
	}

	/**
	 * Acts only while PopupController.selectedTab is 0; otherwise the rates, limits and panel stay
	 * unchanged.
	 */
	private void applyLimits(int minMoney, int taxRate, int remainMoney, int maxMoney, int agentTaxRate) {
		if (PopupController.selectedTab == 0) {
			GameState.taxRate = taxRate;
			GameState.agentTaxRate = agentTaxRate;
			minAmount = minMoney;
			maxAmount = maxMoney;
			reserveAmount = remainMoney;
			// InfoPanel names these arguments balance, rate, commission, limit and fee, so the
			// maximum lands in its fee slot, where 0 shows the free row.
			infoPanel.updateInfo(minMoney, taxRate, agentTaxRate, remainMoney, maxMoney);
			infoPanel.setVisible(true);
		}
	}

	/**
	 * Clears the form and re-enables the done button at full opacity. feeAmount and totalAmount
	 * keep their values until refreshTotals runs again.
	 */
	public void reset() {
		totalLabel.setText("0");
		feeLabel.setText("0");
		noteInput.setText("");
		recipientInput.setText("");
		// An empty key hides each icon whose list is non-empty and has no row with an empty
		// getDate.
		updateAgencyIcons("");
		amountInput.setText("");
		doneButton.setTouchable(Touchable.enabled);
		doneButton.getColor().a = 1.0F;
	}

	/**
	 * Updates the icons but not the fee, which is recomputed only when the amount field loses
	 * focus.
	 */
	public void selectRecipient(String recipient) {
		recipientInput.setText(recipient);
		updateAgencyIcons(recipient.trim());
	}

	/**
	 * Builds a mode 1 popup that starts at y 1080 and slides to (-140, -56) in 0.2 seconds with a
	 * swing-out ease. Each call replaces confirmPopup.
	 */
	public void showConfirmation(String partner, boolean binding, int amount, String memo, int fee, int totalAmount) {
		confirmPopup = new TransferPopup(this, partner, binding, amount, memo, fee, totalAmount, 1);
		confirmPopup.setPosition(-140F, 1080.0F);
		confirmPopup.addAction(Actions.moveTo(-140F, -56F, 0.2F, Interpolation.swingOut));
		addActor(confirmPopup);
	}

	/**
	 * Uses the same slide as showConfirmation but builds the popup with mode 2.
	 */
	public void showAltConfirmation(String partner, boolean binding, int amount, String memo, int fee, int totalAmount) {
		confirmPopup = new TransferPopup(this, partner, binding, amount, memo, fee, totalAmount, 2);
		confirmPopup.setPosition(-140F, 1080.0F);
		confirmPopup.addAction(Actions.moveTo(-140F, -56F, 0.2F, Interpolation.swingOut));
		addActor(confirmPopup);
	}

	/**
	 * Removes the latest confirmation if one exists; exceptions are printed, not thrown.
	 */
	public void dismissConfirmation() {
	      try {
	          if(confirmPopup != null)
	              confirmPopup.remove();
	      } catch(Exception e) {
	      	e.printStackTrace();
	      }
	}


}
