/*
 * Two-part row showing a payment amount suffixed with đ, beside the amount received suffixed with
 * the lowercased GameState.tipText; FormatUtil.formatGrouped formats both. SmsListPanel lays these
 * rows out two per line.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class AmountRow extends Group {

	/**
	 * 
	 * @param paymentMoney
	 *            Tiền VNĐ
	 * @param receiveMoney
	 *            Tiền nạp vào
	 */
	public AmountRow(int paymentMoney, int receiveMoney) {
		Image background = Assets
				.newNewImagesNinePatchImage("napthe-info-bg");
		background.setWidth(720);
		addActor(background);

		// The 354-wide upper panel at x 3 matches the payment label's box exactly, so the payment
		// text is centered over that panel.
		Image upperBackground = Assets
				.newNewImagesNinePatchImage("napthe-info-upper-bg");
		upperBackground.setWidth(354);
		upperBackground.setPosition(3, 3);
		addActor(upperBackground);

		Image arrowImage = Assets.newImage("popup/ic-arrow");
		arrowImage.setPosition(332, 17);
		addActor(arrowImage);

		// Text tiền VNĐ
		Label paymentMoneyLabel = new Label(
				FormatUtil.formatGrouped(paymentMoney) + "đ",
				Assets.INSTANCE.skin, "roboto-font", new Color(
						0xd9b3b3ff));
		paymentMoneyLabel.setWidth(354);
		paymentMoneyLabel.setHeight(80);
		paymentMoneyLabel.setAlignment(Align.center);
		paymentMoneyLabel.setPosition(3, 3);
		paymentMoneyLabel.setFontScale(1.2f);
		addActor(paymentMoneyLabel);

		// Text tiền được nạp
		Label receiveMoneyLabel = new Label(
				FormatUtil.formatGrouped(receiveMoney) + " " + GameState.tipText.toLowerCase(),
				Assets.INSTANCE.skin, "roboto-font", new Color(
						0xffb93aff));
		// The receive label starts at x 357, right after the 354-wide left box. Its 360 width ends
		// at 717, inside the 720-wide background.
		receiveMoneyLabel.setWidth(360);
		receiveMoneyLabel.setHeight(80);
		receiveMoneyLabel.setAlignment(Align.center);
		receiveMoneyLabel.setPosition(357, 3);
		receiveMoneyLabel.setFontScale(1.2f);
		addActor(receiveMoneyLabel);
	}

}
