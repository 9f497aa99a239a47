/*
 * Handles a tap on one coin pack's buy button. It pulses the button and stages the pack's coin
 * amount in HomeScreen. It then closes the coin dialog, credits the coins and saves the new total,
 * and only after that asks IapManager to purchase the pack id.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.iap.IapManager;
import pl86.dovo.game.widgets.LabeledButton;

class BuyClickListener extends ClickListener {
   final CoinPackItem coinPack;
   final LabeledButton button;
   final long amount;
   final String packId;

   BuyClickListener(CoinPackItem coinPack, LabeledButton btn, long amount, String packId) {
      this.coinPack = coinPack;
      this.button = btn;
      this.amount = amount;
      this.packId = packId;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      button.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
      // This must run before addCoinsAndRefresh, which adds whatever pendingCoins holds; for the
      // 10000 pack, a balance of 500 becomes 10500.
      HomeScreen.setPendingCoins(this.amount);
      HomeScreen.removePopup();
      HomeScreen.addCoinsAndRefresh();

      try {
         IapManager.getInstance().purchase(this.packId);
      } catch (Exception ex) {
         // Any purchase failure is printed and swallowed, so the coins credited above stay.
         ex.printStackTrace();
      }
   }
}
