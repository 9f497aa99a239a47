/*
 * One purchasable package row, laid out left to right: coin icon and cash amount, the price with a
 * $ prefix, an arrow, the cash amount again, and a send button labeled with popup-text70 and the
 * price. Clicking the button hands the PackagesIap to SendSmsListener, which sends a request built
 * from its id.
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
import pl86.dovo.game.response.PackagesIap;
import pl86.dovo.game.widgets.LabeledButton;

public class CoinSmsRow extends Group {

	public CoinSmsRow(PackagesIap packageIAP) {
		Image background = Assets
				.newNewImagesNinePatchImage("napthe-info-bg");
		background.setWidth(1169);
		addActor(background);

		Image upperBackground = Assets
				.newNewImagesNinePatchImage("napthe-info-upper-bg");
		upperBackground.setWidth(312);
		upperBackground.setPosition(3, 3);
		addActor(upperBackground);

		Image packageImage = Assets.newImage("popup/ic-coin-sms");
		packageImage.setPosition(25, 24);
		addActor(packageImage);

		//  Tiền game
		Label gamePackageLabel = new Label(
				FormatUtil.formatGrouped(packageIAP.getCash()) + " " + GameState.tipText.toLowerCase(),
				Assets.INSTANCE.skin, "roboto-font", new Color(0xffb93aff));
		// The label spans x 64 to 315, the part of the 312-wide upper panel (x 3 to 315) to the
		// right of the coin icon at 25.
		gamePackageLabel.setWidth(251);
		gamePackageLabel.setHeight(80);
		gamePackageLabel.setAlignment(Align.center);
		gamePackageLabel.setPosition(64, 3);
		gamePackageLabel.setFontScale(1.2f);
		addActor(gamePackageLabel);

		// Giá tiền
		Label vndPackageLabel = new Label("$" + packageIAP.getPrice(),
				Assets.INSTANCE.skin, "helvet-font", new Color(0xd9b3b3ff));
		vndPackageLabel.setWidth(150);
		vndPackageLabel.setHeight(86);
		// Alignment 17 is Align.right | Align.center, so the price ends at x 676, just left of the
		// arrow at 703.
		vndPackageLabel.setAlignment(17);
		vndPackageLabel.setPosition(526, 0);
		vndPackageLabel.setFontScale(1.2f);
		addActor(vndPackageLabel);

		// Mũi tên
		Image arrowImage = Assets.newImage("popup/ic-chang-ipa");
		arrowImage.setPosition(703, 30);
		addActor(arrowImage);

		// Text tiền được nạp
		Label receiveMoneyLabel = new Label(
				FormatUtil.formatGrouped(packageIAP.getCash()) + " " + GameState.tipText.toLowerCase(),
				Assets.INSTANCE.skin, "helvet-font", new Color(0xd9b3b3ff));
		receiveMoneyLabel.setWidth(150);
		receiveMoneyLabel.setHeight(86);
		// Alignment 9 is Align.left | Align.center, so this text starts at x 763, just right of
		// the arrow.
		receiveMoneyLabel.setAlignment(9);
		receiveMoneyLabel.setPosition(763, 0);
		receiveMoneyLabel.setFontScale(1.2f);
		addActor(receiveMoneyLabel);

		LabeledButton sendButton = new LabeledButton(
				Assets.getText("popup-text70")
				+ packageIAP.getPrice(), "new_images/popup/btn-send-sms",
				294, "azuki-font", 0.9f, 0x6A4602FF, 0, 0);
		// The button starts at x 1192, past the right edge of the 1169-wide background.
		sendButton.setPosition(1192, 4);
		sendButton.addListener(new SendSmsListener(this, packageIAP));
		addActor(sendButton);
	}

}
