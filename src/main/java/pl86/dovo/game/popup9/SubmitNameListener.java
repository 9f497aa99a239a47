/*
 * Validates the name and ID fields of NameInputPanel when the confirm button is pressed and shows
 * one toast for the first check that fails. If every check passes, it sends an update-info request
 * through BaseGame.session.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.menu2.GameScreen;

/**
 * Listener khi bấm nút xác nhận (OK).
 */
class SubmitNameListener extends ClickListener {
    final NameInputPanel com;
    final GameScreen dialogs;

    SubmitNameListener(NameInputPanel com, GameScreen dialogs) {
        this.com = com;
        this.dialogs = dialogs;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        String name = com.nameInput.getText().toString();
        String id = com.idInput.getText().toString();
        // Checks run in order and stop at the first match: both fields blank after trimming, then
        // ID length, then email format.
        if (name.trim().isEmpty() && id.trim().isEmpty()) {
            dialogs.showToast(Assets.getText("popup-text209"), 100, 770, true);
        }
        // Kiểm tra ID hợp lệ
        else if (id != null && id.length() != 0
                && (id.length() < 10 || id.length() > 12)) {
            // Reached when the ID is non-empty but not 10 to 12 characters long, so 9 or 13
            // characters fail and 10 to 12 pass. The length is not trimmed, so spaces count.
            dialogs.showToast(Assets.getText("popup-text210"), 100, 770, true);
        }
        // Kiểm tra email hợp lệ
        else if ((GameState.currentLevel.email == null || GameState.currentLevel.email.length() == 0)
                && name != null && name.length() > 0
                && !FormatUtil.isValidEmail(name)) {
            // The name is checked as an email only while no email is stored. Once an email exists,
            // any name text passes this step.
            dialogs.showToast(Assets.getText("popup-text211"), 100, 770, true);
        }
        else {
            // Gửi packet mail
            if (GameState.currentLevel.email == null || GameState.currentLevel.email.equals("")) {
                // With no stored email, the typed name goes in the second slot. Otherwise that
                // slot is sent empty and only the ID goes through.
                BaseGame.session.send(PacketFactory.buildUpdateInfoRequest("", name, "", id));
            } else {
                BaseGame.session.send(PacketFactory.buildUpdateInfoRequest("", "", "", id));
            }
        }
    }
}
