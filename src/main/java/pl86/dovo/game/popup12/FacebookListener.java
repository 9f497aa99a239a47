package pl86.dovo.game.popup12;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class FacebookListener extends ClickListener {
    final SupportPopup popup;

    FacebookListener(SupportPopup popup) {
        this.popup = popup;
    }

    /**
     * Opens the link only when fbFanpage is non-empty. The popup stays open when the label is
     * empty or when opening throws.
     */
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            if (!GameState.fbFanpage.equals("")) {
                Gdx.net.openURI(GameState.fbFanpage);
                popup.hide();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
