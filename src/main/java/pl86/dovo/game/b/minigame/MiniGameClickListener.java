package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Trung rong icon listener — toggles the menu, then opens the baccarat window.
 */
class MiniGameClickListener extends ClickListener {
    final MiniGameMenu menu;
    final TaiXiuWidget owner;

    MiniGameClickListener(MiniGameMenu menu, TaiXiuWidget owner) {
        this.menu = menu;
        this.owner = owner;
    }

    /** Toggles the menu and opens the baccarat window. */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // toggleOpen runs first, then the window opens. openBaccaratWindow raises the widget above
        // the added screen.
        super.clicked(event, x, y);
        owner.toggleOpen();
        owner.openBaccaratWindow();
    }
}
