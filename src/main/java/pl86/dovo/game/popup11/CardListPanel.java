/*
 * Shows the reward cards in a scrolling grid and hosts the dialog opened from a card. Construction
 * only sends a record request over the session, so the grid stays empty until setCards hands in a
 * list; each later call tears the grid down and rebuilds it. Card taps come back through
 * CardClickListener into showConfirm or showAlert, and the dialog is closed through the
 * PopupCallback2 invoke method.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.Award;

public class CardListPanel extends Group implements PopupCallback2 {
    private Table header;
    private ScrollPane scrollPane;
    private Vector<Award> cards;
    private Table wrapper;
    /**
     * Package-visible so CardClickListener can show toasts through the screen.
     */
    GameScreen manager;
    /**
     * Holds only the most recently opened dialog; opening another one replaces the reference.
     */
    private ConfirmPopup dialog;

    public CardListPanel(GameScreen game) {
        this.manager = game;
        BaseGame.session.send(PacketFactory.buildVipRecord(1));
    }

    /**
     * Removes the previous header, scroll pane and wrapper before building new ones, so repeated
     * setCards calls do not stack grids. cards must be non-null here.
     */
    private void rebuildCards() {
        if (header != null)
            header.remove();
        if (scrollPane != null)
            scrollPane.remove();
        if (wrapper != null)
            wrapper.remove();
        header = new Table();

        int i = 0;
        for (final Award card : cards) {
            i++;
            RechargeCard rechargeCard = new RechargeCard(card);
            // Centre of the 296 by 273 card cell, so the click pulse scales about the middle of
            // the card.
            rechargeCard.setOrigin(148, 136.5f);
            rechargeCard.addListener(new CardClickListener(this, rechargeCard, card));

            header.add(rechargeCard).width(296).height(273).padLeft(47).padRight(47).padTop(24).padBottom(24);

            // The counter breaks the table into rows of four; for example, 10 cards give rows of
            // 4, 4 and 2.
            if (i == 4) {
                header.row();
                i = 0;
            }
        }

        scrollPane = new ScrollPane(header, Assets.INSTANCE.skin);
        scrollPane.setWidth(1560);
        scrollPane.setHeight(646);

        //wrap SCROLLPANE
        wrapper = new Table();
        wrapper.add(scrollPane).expand().align(Align.topLeft);
        wrapper.setWidth(1560);
        wrapper.setHeight(646);
        wrapper.setPosition(30, 25);

        addActor(wrapper);
    }

    public void setCards(Vector<Award> cards) {
        this.cards = cards;
        rebuildCards();
    }

    /**
     * Drops the dialog from y 1080 down to y -56 over 0.2 s with a swing; it differs from
     * showAlert only in the final mode argument, 1 here and 2 there.
     */
    public void showConfirm(int rId, String strName, int money, int cash) {
        dialog = new ConfirmPopup(this, rId, strName, money, cash, 1);
        dialog.setPosition(-140, 1080);
        dialog.addAction(Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut));
        addActor(dialog);
    }

    public void showAlert(int rId, String strName, int money, int cash) {
        dialog = new ConfirmPopup(this, rId, strName, money, cash, 2);
        dialog.setPosition(-140, 1080);
        dialog.addAction(Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut));
        addActor(dialog);
    }

    @Override
    public void invoke() {
        hideDialog();
    }

    /**
     * The reference stays set after removal, so a later call removes the same actor again, which
     * scene2d treats as having nothing to do.
     */
    public void hideDialog() {
        try {
            if (dialog != null)
                dialog.remove();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
