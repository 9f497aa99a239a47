package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The "Dòng" caption over the line button: a tap on it opens the line picker like the button.
 */
class LineLabelListener extends ClickListener {
    final SlotScreen screen;

    LineLabelListener(SlotScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.refreshSelection();
    }
}
