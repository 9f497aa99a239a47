/*
 * Builds the player profile panel once, from GameState.currentLevel as it stands at construction.
 * Later changes to that state show only if the panel is built again. Background images, the avatar
 * card and colour-tagged info labels are added as children at fixed positions. An update button is
 * added only while the email or phone is missing, and a money-pot panel only for one slotDAmount
 * value. The update and logout image buttons get listeners holding the MainTabsPanel, so they can
 * switch tabs or open prompts on it.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

public class ProfileDialog extends Group
{
	private PlayerAvatarCard avatar;
	
	public ProfileDialog(final MainTabsPanel screen) {
		Image image = Assets.newImage("popup/bg-profile1");
		image.setScale(3.f);
		image.setPosition(24, 191);
		addActor(image);
		
		image = Assets.newNewImagesNinePatchImage("bg-profile2");
		image.setWidth(1576);
		image.setHeight(175);
		image.setPosition(24, 19);
		addActor(image);
		
		image = Assets.newImage("popup/profile-line");
		image.setWidth(1576);
		image.setHeight(15);
		image.setPosition(24,  187);
		addActor(image);
		
		avatar = new PlayerAvatarCard();
		avatar.setScale(1.78f);
		avatar.setPosition(65, 288);
		addActor(avatar);

		Skin skin = Assets.INSTANCE.skin;
		// The labels below use [#rrggbbaa] colour tags, which the font prints literally unless
		// markup is enabled. This flag sits on the skin's shared font data, so it also affects
		// every other label using "default-font".
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

		Label l1 = new Label("[#e4b1acff]T.khoản : [#f3b900ff]" + GameState.currentLevel.userName, skin);
		l1.setWidth(350);
		l1.setHeight(58);
		l1.setAlignment(Align.left);
		l1.setPosition(438, 562);
		addActor(l1);
		
		l1 = new Label("[#e4b1acff]Số trận : [#f3b900ff]" + GameState.currentLevel.numPlays, skin);
		l1.setWidth(400);
		l1.setHeight(58);
		l1.setAlignment(Align.left);
		l1.setPosition(438, 421);
		addActor(l1);
		
		String phone = GameState.currentLevel.phone;
		// A null or empty phone is shown as a "not yet updated" placeholder. The update-button
		// check further down reads GameState directly, because this local no longer holds the
		// empty value.
		if (phone == null || phone.equals(""))
			phone = "Chưa cập nhật.";
		l1 = new Label("[#e4b1acff]Đ.thoại : [#f3b900ff]" + phone, skin);
		l1.setWidth(180);
		l1.setHeight(58);
		l1.setAlignment(Align.left);
		l1.setPosition(438, 358);
		addActor(l1);
		
		// The id is turned into text, and every "ID:" in it is removed. For example, "ID:1234"
		// becomes "1234".
		String playerId = String.valueOf(GameState.currentLevel.id);
		if (playerId.contains("ID:"))
			playerId = playerId.replace("ID:", "");
		l1 = new Label("[#e4b1acff]ID : [#f3b900ff]" + playerId, skin);
		l1.setWidth(200);
		l1.setHeight(55);
		l1.setAlignment(Align.left);
		l1.setPosition(438, 489);
		addActor(l1);
		
		String email = GameState.currentLevel.email;
		if (email == null || email.equals(""))
			email = "Chưa cập nhật.";
		l1 = new Label("[#e4b1acff]Email :", skin);
		l1.setWidth(200);
		l1.setHeight(55);
		l1.setPosition(438, 288);
		addActor(l1);
		
		// The email value sits at x 600, to the right of the "Email :" caption at x 438, and is
		// coloured by its own tag.
		MarqueeLabel l2 = new MarqueeLabel("[#f3b900ff]" + email, "azuki-font", 1, new Vector2(700, 40), new Vector2(600, 40), new Vector2(550, 0), 3);
		l2.setPosition(600, 295);
		addActor(l2);
		
		// offer the update button while email or phone is still missing
		if (GameState.currentLevel.email == null || GameState.currentLevel.email.equals("")
				|| GameState.currentLevel.phone == null || GameState.currentLevel.phone.equals("")) {
			// This test uses GameState's raw email and phone rather than the
			// placeholder-substituted locals. For example, a missing phone with a filled email
			// still shows the button.
			image = Assets.newImage("popup/profile-capnhat");
			image.addListener(new UpdateClickListener(this, image, screen));
			// The centre origin makes the listener's scale pulse shrink the image about its
			// middle.
			image.setOrigin(Align.center);
			image.setPosition(1215, 210);
			image.toFront();
			addActor(image);
		}
		
		l1 = new Label("[#e4b1acff]Cấp độ : [#f3b900ff]" + GameState.currentLevel.level, skin);
		l1.setWidth(350);
		l1.setHeight(58);
		l1.setAlignment(Align.left);
		l1.setPosition(1200, 562);
		addActor(l1);
		
		l1 = new Label("[#e4b1acff]Vip : [#f3b900ff]" + GameState.currentLevel.vip, skin);
		l1.setWidth(220);
		l1.setHeight(58);
		l1.setAlignment(Align.left);
		l1.setPosition(1200, 489);
		addActor(l1);
		
		AccountBalancePanel balancePanel = new AccountBalancePanel(true);
		balancePanel.setScale(1.5f);
		balancePanel.setPosition(80, 46);
		addActor(balancePanel);
		
		// slotDAmount must be non-null here, since equals is called on it.
		if (GameState.slotDAmount.equals("1")) {
			MoneyPotPanel moneyPotPanel = new MoneyPotPanel();
			moneyPotPanel.setScale(1.5f);
			moneyPotPanel.setPosition(600, 50);
			addActor(moneyPotPanel);
		}
		
		image = Assets.newImage("popup/profile-thoatnick");
		image.addListener(new LogoutClickListener(this, image, screen));
		image.setOrigin(Align.center);
		image.setPosition(1192, 42);
		addActor(image);
	}

}
