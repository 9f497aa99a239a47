/*
 * One row of the history list, 1550 × 90 px. It shows a position number, a time string, two
 * formatted amounts and a row of five small card images. The card images are parsed from a
 * '#'-separated string. Odd positions get a shaded background for striping.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class HistoryRow extends Group {
    private Label slot5Label;
    private Label slot1Label;
    private Label slot2Label;
    private Label slot3Label;

    /**
     * Going by how HistoryPopup calls this, date2 receives the formatted bet amount, bet receives
     * the card list and payout receives the formatted win.
     */
    public HistoryRow(int i, String date1, String date2, String bet, String payout) {
        // Rows 1, 3, 5 and so on get the background, and even rows stay bare.
        if (i % 2 == 1) {
            Image bg = Assets.newNewImagesNinePatchImage("minipoker-popup-item-bg");
            bg.setWidth(1550);
            bg.setHeight(90);
            addActor(bg);
        }

        slot5Label = new Label("" + i, Assets.INSTANCE.skin, "roboto-font", new Color(0xDA8181FF));
        slot1Label = new Label(date1, Assets.INSTANCE.skin, "roboto-font", new Color(0xDA8181FF));
        slot2Label = new Label(date2, Assets.INSTANCE.skin, "roboto-font", new Color(0xE49F22FF));
        slot3Label = new Label(payout, Assets.INSTANCE.skin, "roboto-font", new Color(0xE49F22FF));

        slot5Label.setWidth(106);
        slot1Label.setWidth(371);
        slot2Label.setWidth(173);
        slot3Label.setWidth(354);

        slot5Label.setHeight(90);
        slot1Label.setHeight(90);
        slot2Label.setHeight(90);
        slot3Label.setHeight(90);

        slot5Label.setPosition(0, 0);
        slot1Label.setPosition(123, 0);
        slot2Label.setPosition(522, 0);
        slot3Label.setPosition(1203, 0);

        slot5Label.setAlignment(Align.center);
        slot1Label.setAlignment(Align.center);
        slot2Label.setAlignment(Align.center);
        slot3Label.setAlignment(Align.center);

        addActor(slot1Label);
        addActor(slot2Label);
        addActor(slot5Label);
        addActor(slot3Label);
        // the card list is five card numbers separated by '#'
        try {
            if (bet != null && !bet.equals("")) {
                // With a limit of 5, "3#14#27#40#52" yields five cards at x 815, 875, 935, 995 and
                // 1055. A sixth field stays glued to the fifth, as "52#7", which then fails to
                // parse.
                String[] items = bet.split("#", 5);
                for (int j = 0; j < 5; j++) {
                    SymbolMarkGroup card = createCard(Integer.parseInt(items[j]));
                    card.setPosition(25 + (60 * j) + 790, 10);
                    addActor(card);
                }
            }
        } catch (Exception e) {
            // Fewer than five fields or a non-numeric field throws here. The row keeps any cards
            // already added and skips the rest.
            e.printStackTrace();
        }
    }

    /**
     * This uses a fixed 52 × 70 box at quarter scale, unlike the sizes CardDealGroup uses.
     */
    public SymbolMarkGroup createCard(int cardNumber) {
        Image item = Assets.newImage("minipoker/card_" + cardNumber);
        SymbolMarkGroup cardViewer = new SymbolMarkGroup(item, 52, 70, cardNumber);
        cardViewer.setVisible(true);
        cardViewer.setScale(0.25f);
        return cardViewer;
    }
}
