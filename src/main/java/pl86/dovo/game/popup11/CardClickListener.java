/*
 * Handles a tap on one reward card in the card list. It plays a short press animation, then checks
 * the player's balance against the card's price and against the gift cost held by TabbedPanel. If
 * the balance falls short, it shows a toast explaining the shortfall; otherwise it asks
 * CardListPanel to open its dialog, and shared GameState flags decide which kind of dialog opens.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.Assets;
import pl86.dovo.game.response.Award;

class CardClickListener extends ClickListener {
    final CardListPanel panel;
    final RechargeCard rechargeCard;
    final Award card;

    CardClickListener(CardListPanel panel, RechargeCard rechargeCard, Award card) {
        this.panel = panel;
        this.rechargeCard = rechargeCard;
        this.card = card;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The pulse shrinks the card toward the origin that CardListPanel sets at the card's
        // centre, then grows it back, taking 0.1 s in all.
        rechargeCard.addAction(Actions.sequence(
                Actions.scaleTo(0.85f, 0.85f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)
        ));

        // First check: the balance cannot cover the card price at all.
        if (GameState.currentLevel.balance < card.getMoney()) {
            panel.manager.showToast(Assets.getText("popup-text278") + " " + GameState.tipText.toUpperCase() + " " + Assets.getText("popup-text279"), 100, 770, true);
        } else if (GameState.currentLevel.balance - card.getMoney() < TabbedPanel.giftCost) {
            panel.manager.showToast("Số " + GameState.tipText + " " + Assets.getText("popup-text280") + " " + FormatUtil.formatGrouped(TabbedPanel.giftCost) + " " + GameState.tipText.toUpperCase(), 100, 770, true);
        } else {
            // When both slot amounts are "1", both labels are empty and otpStatus is 1, the alert
            // variant (mode 2) opens; any other combination gets the confirm variant (mode 1).
            if (
                    GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals("") &&
                            GameState.slotBAmount.equals("1") && GameState.slotBLabel.equals("") &&
                            GameState.currentLevel.otpStatus == 1
                    ) {
                panel.showAlert(card.getAwardId(), card.getCode(), card.getMoney(), card.getCash());
            } else {
                panel.showConfirm(card.getAwardId(), card.getCode(), card.getMoney(), card.getCash());
            }
        }
    }
}
