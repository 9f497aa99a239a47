/*
 * Closes the level-select popup when its dimmed backdrop is clicked. Hiding takes effect at once,
 * and the queued removeActor action detaches the popup from its parent the next time it acts.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackgroundCloseListener extends ClickListener {


    private final LevelSelectPopup popup;

    BackgroundCloseListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.setVisible(false);

        popup.addAction(Actions.removeActor());

    }
}
