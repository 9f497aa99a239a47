/*
 * Closes the level-select popup when its close icon is clicked. It hides the popup immediately and
 * queues removeActor, which takes the popup out of its parent on its next act.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
    private final LevelSelectPopup popup;

    CloseButtonListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.setVisible(false);

        popup.addAction(Actions.removeActor());

    }
}
