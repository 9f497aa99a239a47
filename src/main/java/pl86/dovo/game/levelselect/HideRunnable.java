/*
 * When run, detaches the given image and number display from their parents; the owner board is
 * kept but not used here.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.minipoker.NumberDisplay;

class HideRunnable implements Runnable {
    final GameBoard owner;
    final Image image;
    final NumberDisplay effect;

    HideRunnable(GameBoard owner, Image image, NumberDisplay effect) {
        this.owner = owner;
        this.image = image;
        this.effect = effect;
    }

    @Override
    public void run() {
        image.remove();
        effect.remove();
    }
}
