/*
 * Opens the stored link through Gdx.net.openURI when the attached actor is clicked. Any exception
 * from that call is caught and dropped, so a failed open leaves the click with no visible effect.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenUrlClickListener extends ClickListener {
    final TransactionRow row;
    final String url;

    OpenUrlClickListener(TransactionRow row, String url) {
        this.row = row;
        this.url = url;
    }

    @Override
    public void clicked(InputEvent event, float mouseX, float mouseY) {
        try {
            Gdx.net.openURI(url);
        } catch (Exception e) {
        }
    }
}
