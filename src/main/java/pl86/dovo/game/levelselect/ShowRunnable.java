/*
 * When run, sets the image and number display visible; it does not attach them, so they are only
 * drawn if already in a group.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.minipoker.NumberDisplay;

class ShowRunnable implements Runnable {
    final GameBoard owner;
    final Image image;
    final NumberDisplay effect;

    ShowRunnable(GameBoard owner, Image image, NumberDisplay effect) {
        this.owner = owner;
        this.image = image;
        this.effect = effect;
    }

    @Override
    public void run() {
        image.setVisible(true);
        effect.setVisible(true);
    }
}
