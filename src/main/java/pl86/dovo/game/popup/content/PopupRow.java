/*
 * Builds one line of a TransactionList table: either the header bar with column titles and
 * separators, or a data row for one BinAgent record. A data row takes its height from the phone
 * and address text and gets a background stripe on odd indexes. It places the username, display
 * name, phone, address, a link icon and, when a GameState flag allows, a transfer button at fixed
 * x positions that match the header columns. The icon and the button get listeners that hold this
 * row and read its owner and entry when tapped.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.BinAgent;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widgets.LabeledButton;

public class PopupRow extends Group {
    /**
     * Set for header and data rows alike; ButtonClickListener calls reload on it.
     */
    TransactionList owner;
    /**
     * Null in a header row. Data rows call split on its phone and address, so both must be
     * non-null.
     */
    BinAgent entry;
    private Image separatorOne;
    private Image separatorTwo;
    private Image separatorThree;
    private Image separatorFour;
    private Image separatorFive;
    private Image separatorSix;
    private Label indexLabel;
    private Label typeLabel;
    private Label nameLabel;
    private Label priceLabel;
    private Label dateLabel;
    private Label facebookLabel;
    private Label actionLabel;
    private int rowHeight;
    /**
     * Zero-based position among data rows; it is shown as index + 1, and odd values get the
     * striped background.
     */
    private int index;

    public PopupRow(boolean isTopBar, int index, BinAgent agentRecord, TransactionList transactionList) {
        this.owner = transactionList;

        if (isTopBar) {
            buildHeader();
        } else {
            this.index = index;
            this.entry = agentRecord;
            buildRow();
        }
    }

    private void buildRow() {

        // Height grows with the number of "-" parts in the phone or the address. The three-part test
        // wins: if one has two parts and the other three or more, the height is 172. The text
        // itself is broken only at " - ", so "a-b" raises the height but stays
        // on one line, while "a - b" shows two lines in a 122 row.
        rowHeight = 90;

        // split drops trailing empty strings: "12-" counts as one part and keeps 90, while "-12"
        // gives two parts and 122.
        String agent = entry.getPhone();
        String players = entry.getAddress();
        if (agent.split("-").length >= 3 || players.split("-").length >= 3) {
            rowHeight = 172;
        } else if (agent.split("-").length == 2 || players.split("-").length == 2) {
            rowHeight = 122;
        }

        // Only indexes 1, 3, 5 and so on get the stripe, so even rows stay plain.
        if (index % 2 == 1) {
            Image backgroundImage = Assets.newNewImagesNinePatchImage("popup-item-bg");
            backgroundImage.setWidth((float) (1578));
            backgroundImage.setHeight((float) (rowHeight));
            addActor(backgroundImage);
        }

        // Index 0 shows "1". The 87-wide box matches the header's first column, which ends at the
        // separator at x 87.
        indexLabel = new Label("" + (index + 1), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        indexLabel.setWidth((float) 87);
        indexLabel.setHeight((float) rowHeight);
        indexLabel.setAlignment(Align.center);
        addActor(indexLabel);

        // The username and display name use MarqueeLabel, while the other text columns use plain
        // Label. Widths 264 and 226 at x 96 and 370 match the header's typeLabel and nameLabel.
        MarqueeLabel typeMarqueeLabel = new MarqueeLabel(entry.getUsername(), "roboto-font", 1, new Vector2(264, rowHeight), new Vector2(264, rowHeight), new Vector2(280, 0), 1.5f);
        typeMarqueeLabel.setLabelAlignment(1);
        typeMarqueeLabel.setLabelColor(0xe49f22ff);
        typeMarqueeLabel.setPosition((float) (96), (float) (0));
        addActor(typeMarqueeLabel);

        MarqueeLabel nameMarqueeLabel = new MarqueeLabel(entry.getDisplayName(), "roboto-font", 1, new Vector2(226, rowHeight), new Vector2(226, rowHeight), new Vector2(240, 0), 1.5f);
        nameMarqueeLabel.setLabelAlignment(1);
        nameMarqueeLabel.setLabelColor(0xda8181ff);
        nameMarqueeLabel.setPosition((float) (370), (float) (0));
        addActor(nameMarqueeLabel);

        // The phone goes through joinDashSegments, so "a - b" shows on two lines; width 296 at x
        // 605 matches the header's priceLabel.
        priceLabel = new Label(joinDashSegments(entry.getPhone()), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        priceLabel.setWidth((float) 296);
        priceLabel.setHeight((float) rowHeight);
        priceLabel.setAlignment(Align.center);
        priceLabel.setPosition((float) (605), (float) (0));
        addActor(priceLabel);

        dateLabel = new Label(splitDashesToLines(entry.getAddress()), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        dateLabel.setWidth((float) 296);
        dateLabel.setHeight((float) rowHeight);
        dateLabel.setAlignment(Align.center);
        dateLabel.setPosition((float) (910), (float) (0));
        addActor(dateLabel);

        Image facebookImage = Assets.newImage("popup/ic-facebook");
        // Integer division centres a 60-high box in the row: 90 gives y 15, 122 gives 31 and 172
        // gives 56.
        facebookImage.setPosition((float) (1233), (float) ((rowHeight - 60) / 2));
        facebookImage.addListener(new OpenUriListener(this));
        addActor(facebookImage);

        // Same GameState test that enables tab 0 in PopupController.createTabs; when it fails, the
        // row has no transfer button.
        if (GameState.scrollAmount.equals("1") && GameState.scrollLabel.equals("")) {
            LabeledButton transferButton = new LabeledButton(Assets.getText("popup-text45").toUpperCase(), "new_images/popup/btn-tranfers-agency", 230, "azuki-font", 0.7f, 0x805302ff, 0, 0);
            // For a default 90-high row, (90 - 66) / 2 puts the button at y 12.
            transferButton.setPosition((float) (1332.5), (float) ((rowHeight - 66) / 2));
            transferButton.setOrigin((float) (230 / 2), (float) (66 / 2));
            transferButton.addListener(new ButtonClickListener(this, transferButton));
            addActor(transferButton);
        }
    }

    /**
     * Splits on the exact sequence " - " and joins the pieces with newlines, so "A - B - C"
     * becomes "A\nB\nC". Text without the separator comes back unchanged, and so does "A - ",
     * because split drops the trailing empty piece and leaves one part.
     */
    private String splitDashesToLines(String text) {
        String[] split = text.split(" - ");
        if (split.length != 1) {
            String s = "";
            for (int i = 0; i < split.length; i++) {
                s += split[i];
                if (i < split.length - 1) {
                    s += "\n";
                }
            }
            text = s;
        }
        return text;
    }

    /**
     * Gives the same result as splitDashesToLines: pieces split at " - " are joined with newlines,
     * and single-piece text is returned untouched.
     */
    private String joinDashSegments(String text) {
        String[] split = text.split(" - ");
        if (split.length != 1) {
            String s = "";
            for (int i = 0; i < split.length; i++) {
                s += split[i];
                if (i < split.length - 1) {
                    s += "\n";
                }
            }
            text = s;
        }
        return text;
    }

    /**
     * A 65-high header as wide as a data row's stripe; each title is centred in the column the
     * data rows use, at 0.7 font scale.
     */
    private void buildHeader() {
        Image backgroundImage = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        backgroundImage.setWidth((float) (1578));
        backgroundImage.setHeight((float) (65));
        addActor(backgroundImage);

        separatorOne = Assets.newImage("popup/top-bar-separator");
        separatorTwo = Assets.newImage("popup/top-bar-separator");
        separatorThree = Assets.newImage("popup/top-bar-separator");
        separatorFour = Assets.newImage("popup/top-bar-separator");
        separatorFive = Assets.newImage("popup/top-bar-separator");
        separatorSix = Assets.newImage("popup/top-bar-separator");
        // Each separator sits at the right edge of a column; for example, 360 = 96 + 264 closes
        // the username column.
        separatorOne.setPosition((float) (87), (float) (7));
        separatorTwo.setPosition((float) (360), (float) (7));
        separatorThree.setPosition((float) (596), (float) (7));
        separatorFour.setPosition((float) (901), (float) (7));
        separatorFive.setPosition((float) (1208), (float) (7));
        separatorSix.setPosition((float) (1309), (float) (7));
        addActor(separatorOne);
        addActor(separatorTwo);
        addActor(separatorThree);
        addActor(separatorFour);
        addActor(separatorFive);
        addActor(separatorSix);

        indexLabel = new Label(Assets.getText("popup-slot18"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        indexLabel.setWidth((float) 87);
        indexLabel.setHeight((float) 65);
        indexLabel.setAlignment(Align.center);
        indexLabel.setFontScale(0.7f);
        addActor(indexLabel);

        typeLabel = new Label(Assets.getText("popup-text50"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        typeLabel.setWidth((float) 264);
        typeLabel.setHeight((float) 65);
        typeLabel.setAlignment(Align.center);
        typeLabel.setFontScale(0.7f);
        typeLabel.setPosition((float) (96), (float) (0));
        addActor(typeLabel);

        nameLabel = new Label(Assets.getText("popup-text49").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        nameLabel.setWidth((float) 226);
        nameLabel.setHeight((float) 65);
        nameLabel.setAlignment(Align.center);
        nameLabel.setFontScale(0.7f);
        nameLabel.setPosition((float) (370), (float) (0));
        addActor(nameLabel);

        priceLabel = new Label(Assets.getText("popup-text51"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        priceLabel.setWidth((float) 296);
        priceLabel.setHeight((float) 65);
        priceLabel.setAlignment(Align.center);
        priceLabel.setFontScale(0.7f);
        priceLabel.setPosition((float) (605), (float) (0));
        addActor(priceLabel);

        dateLabel = new Label(Assets.getText("popup-text52"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        dateLabel.setWidth((float) 298);
        dateLabel.setHeight((float) 65);
        dateLabel.setAlignment(Align.center);
        dateLabel.setFontScale(0.7f);
        dateLabel.setPosition((float) (910), (float) (0));
        addActor(dateLabel);

        facebookLabel = new Label("FB", Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        facebookLabel.setWidth((float) 92);
        facebookLabel.setHeight((float) 65);
        facebookLabel.setAlignment(Align.center);
        facebookLabel.setFontScale(0.7f);
        facebookLabel.setPosition((float) (1217), (float) (0));
        addActor(facebookLabel);

        actionLabel = new Label(Assets.getText("popup-text53"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        actionLabel.setWidth((float) 259);
        actionLabel.setHeight((float) 65);
        actionLabel.setAlignment(Align.center);
        actionLabel.setFontScale(0.7f);
        actionLabel.setPosition((float) (1318), (float) (0));
        addActor(actionLabel);
    }
}
