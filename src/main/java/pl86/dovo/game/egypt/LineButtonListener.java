package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The "Dòng" button in the control bar: opens the line picker on the tab last chosen.
 */
class LineButtonListener extends ClickListener {
    final SlotScreen screen;

    LineButtonListener(SlotScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.refreshSelection();
    }
}
