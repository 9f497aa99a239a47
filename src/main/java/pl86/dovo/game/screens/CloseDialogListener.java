/*
 * Closes a coin-pack dialog when its close icon is tapped.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {
   final CoinPackDialog dialog;

   CloseDialogListener(CoinPackDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Scene2d removes the dialog the action is attached to when the stage next acts.
      this.dialog.addAction(Actions.removeActor());
   }
}
