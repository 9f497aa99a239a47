/*
 * Draws one history row, 90 px high, with five centred columns: the result text, the sent amount,
 * the received amount, a description and a time string. The columns start at 0, 206, 487, 767 and
 * 1167, leaving gaps of about 16 px. Once the row sits at its list's x of 24, these gaps line up
 * with the header separators in RecordListPopup.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class RecordRow extends Group {
    public RecordRow(int index, int result, int sent, int received, String description, String timeCall) {
        // Background
        if (index % 2 == 1) {
            Image itemBg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            itemBg.setWidth(1572f);
            itemBg.setHeight(90f);
            addActor(itemBg);
        }

        // Result
        Label resultLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xDA8181FF));
        resultLabel.setWidth(190f);
        resultLabel.setHeight(90f);
        resultLabel.setAlignment(Align.center);
        addActor(resultLabel);

        // Results 1, 2 and 0 each map to a text, and any other value leaves the label empty.
        if (result == 1) {
            resultLabel.setText(Assets.getText("popup-text77"));
        } else if (result == 2) {
            resultLabel.setText(Assets.getText("popup-text78"));
        } else if (result == 0) {
            resultLabel.setText(Assets.getText("popup-text79"));
        }

        // Sent money
        Label sentLabel = new Label(FormatUtil.formatGrouped(sent), Assets.INSTANCE.skin, "roboto-font", new Color(0xE49F22FF));
        sentLabel.setWidth(265f);
        sentLabel.setHeight(90f);
        sentLabel.setAlignment(Align.center);
        sentLabel.setPosition(206f, 0);
        addActor(sentLabel);

        // Received money
        Label receivedLabel = new Label(FormatUtil.formatGrouped(received), Assets.INSTANCE.skin, "roboto-font", new Color(0xE49F22FF));
        receivedLabel.setWidth(265f);
        receivedLabel.setHeight(90f);
        receivedLabel.setAlignment(Align.center);
        receivedLabel.setPosition(487f, 0);
        addActor(receivedLabel);

        // Description
        Label descriptionLabel = new Label(description, Assets.INSTANCE.skin, "roboto-font", new Color(0xDA8181FF));
        descriptionLabel.setWidth(384f);
        descriptionLabel.setHeight(90f);
        descriptionLabel.setAlignment(Align.center);
        descriptionLabel.setPosition(767f, 0);
        addActor(descriptionLabel);

        // Time
        Label timeLabel = new Label(timeCall, Assets.INSTANCE.skin, "roboto-font", new Color(0xDA8181FF));
        timeLabel.setWidth(408f);
        timeLabel.setHeight(90f);
        timeLabel.setAlignment(Align.center);
        timeLabel.setPosition(1167f, 0);
        addActor(timeLabel);
    }
}
