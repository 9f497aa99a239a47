package pl86.dovo.game.popup9;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * Tab 1 content: name and ID fields with a confirm button. Which parts are editable depends on
 * phoneBound, email and phone (GameState.currentLevel), read when the panel is built.
 */
public class NameInputPanel extends Group {
    private MainTabsPanel tabs;
    TextInputField nameInput;
    TextInputField idInput;
    private LabeledButton confirmButton;

    public NameInputPanel(MainTabsPanel main, GameScreen _dialogs) {
        tabs = main;

        // Title
        Label title = new Label(Assets.getText("popup-text204"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
        title.setWidth(747);
        title.setHeight(47);
        title.setAlignment(Align.center);
        title.setPosition(439, 599);
        addActor(title);

        // Đoạn mô tả
        Label description = new Label(Assets.getText("popup-text205"), Assets.INSTANCE.skin, "azuki-font", new Color(0x6a4343ff));
        description.setWidth(1010);
        description.setHeight(50);
        description.setAlignment(Align.center);
        description.setPosition(308, 548);
        addActor(description);

        // Nhãn "Nhập tên"
        Label nameLabel = new Label(Assets.getText("popup-text206"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe4b1acff));
        nameLabel.setWidth(285);
        nameLabel.setHeight(61);
        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(308, 428);
        addActor(nameLabel);

        // Nhãn "Nhập ID"
        Label idLabel = new Label(Assets.getText("popup-text166"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe4b1acff));
        idLabel.setWidth(285);
        idLabel.setHeight(61);
        idLabel.setAlignment(Align.center);
        idLabel.setPosition(308, 266);
        addActor(idLabel);

        // Ô nhập Tên
        nameInput = new TextInputField(
                "popup-input-bg",
                600, 108,
                new Vector2(616, 403),
                new Vector2(400, 580),
                0xffffffff,
                "azuki-font",
                Assets.getText("popup-text207"),  // hint
                0x7d7787ff,
                "azuki-font",
                574, 61,
                new Vector2(16, 25)
        );
        // Each field has its own listener that toggles focus on click.
        nameInput.addListener(new FirstInputToggleListener(this));
        addActor(nameInput);

        // Ô nhập ID
        idInput = new TextInputField(
                "popup-input-bg",
                600, 108,
                new Vector2(616, 240),
                new Vector2(400, 580),
                0xffffffff,
                "azuki-font",
                Assets.getText("popup-text208"),
                0x7d7787ff,
                "azuki-font",
                574, 61,
                new Vector2(16, 25)
        );
        idInput.addListener(new SecondInputToggleListener(this));
        addActor(idInput);

        // Nút xác nhận
        confirmButton= new LabeledButton(Assets.getText("popup-text9"), "new_images/popup/xong-pp", 374, "azuki-font", 1.0f, 0xffc7afff, 3);
        confirmButton .setPosition(702,74);
        confirmButton.setOrigin(Align.center);
        addActor(confirmButton);

        confirmButton.addListener(new SubmitNameListener(this, _dialogs));

        // Cập nhật trạng thái ban đầu
        refreshState();
    }

    /**
     * Cập nhật trạng thái hiển thị của 2 ô nhập.
     * Tùy vào GameState để khóa hoặc hiển thị tên.
     */
    public void refreshState() {
        // Nếu nameLocked == 1 => khóa ô nhập ID
        try {
            // A locked name shows fixed text in the ID field, blocks touch and hides its
            // background. Exceptions here are printed and construction continues.
            if (GameState.currentLevel.phoneBound == 1) {

                idInput.setText(Assets.getText("popup-text212"));
                idInput.setTouchable(Touchable.disabled);
                idInput.getBackground().setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nếu đã có tên => hiển thị tên cũ
        try {
            // When a name is already stored, the input is hidden and a scrolling label shows the
            // name. A null name is caught below and printed.
            if (GameState.currentLevel.email.length() != 0) {
                nameInput.setVisible(false);

                MarqueeLabel nameLabel = new MarqueeLabel(
                        "[#ffffffff]" + GameState.currentLevel.email,
                        "azuki-font",
                        1f,
                        new Vector2(500, 40),
                        new Vector2(570, 40),
                        new Vector2(570, 0),
                        2
                );
                nameLabel.setPosition(625, 440);
                addActor(nameLabel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nếu đã có ID + đã đổi tên => ẩn nút xác nhận
        if ((GameState.currentLevel.phoneBound == 1
                || (GameState.currentLevel.phone != null && GameState.currentLevel.phone.length() != 0))
                && GameState.currentLevel.email != null && GameState.currentLevel.email.length() != 0) {
            // Unlike the two steps above, this check has no try block. A null name or idText
            // counts as empty.
            confirmButton.setVisible(false);
        }
    }

    /**
     * Stores the raw field text in GameState before switching to tab 0. The rebuilt tab 0 content
     * is therefore created after the new values are in place.
     */
    public void saveInputs() {
        GameState.currentLevel.email = nameInput.getText();
        GameState.currentLevel.phone = idInput.getText();

        // Chuyển về tab 0
        tabs.selectTab(0);
        // Removes this panel from the group and replaces it with a fresh tab 0 panel.
        tabs.showSelectedContent();
    }
}
