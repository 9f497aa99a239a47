/*
 * Opens the URI from the row entry's getFacebook() when the row's icon is tapped; any exception
 * from openURI is caught and ignored, so the tap then has no effect.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenUriListener extends ClickListener {

    final PopupRow row;

    OpenUriListener(PopupRow row) {
        this.row = row;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            Gdx.net.openURI(row.entry.getFacebook());
        } catch (Exception e) {
        }
    }
}
