/*
 * When run, moves the held image to x 350, y 1080 in its parent's coordinates, measured from the
 * image's bottom-left corner.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ShowCenterImageRunnable implements Runnable {
    final MiniPokerPanel panel;
    final Image image;

    ShowCenterImageRunnable(MiniPokerPanel miniPokerPanel, Image image) {
        panel = miniPokerPanel;
        this.image = image;
    }

    @Override
    public void run() {
        image.setPosition(350f, 1080f);
    }
}
