/*
 * When run, removes three images from their parents in the order A, B, C; each is detached on its
 * own and the owner board is not used.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class RemoveImagesRunnable implements Runnable {
    final GameBoard owner;
    final Image imageA;
    final Image imageB;
    final Image imageC;

    RemoveImagesRunnable(GameBoard owner, Image imageA, Image imageB, Image imageC) {
        this.owner = owner;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
    }

    @Override
    public void run() {
        imageA.remove();
        imageB.remove();
        imageC.remove();
    }
}
