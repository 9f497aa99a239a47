/*
 * Closes the payline popup from its close icon: it hides the popup so it stops drawing at once,
 * then queues a removeActor action that detaches it from its parent on the stage's next act.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
        final PaylinePopup popup;
        
        CloseButtonListener(PaylinePopup parentPopup) {
                this.popup = parentPopup;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                popup.setVisible(false);
                popup.addAction(Actions.removeActor());
        }
}
