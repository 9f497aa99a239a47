/*
 * When run, moves the held image to x 582, y 1080 in its parent's coordinates, measured from the
 * image's bottom-left corner.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ShowRightImageAltRunnable implements Runnable {
    final MiniPokerPanel panel;
    final Image image;

    ShowRightImageAltRunnable(MiniPokerPanel miniPokerPanel, Image image) {
        panel = miniPokerPanel;
        this.image = image;
    }

    @Override
    public void run() {
        image.setPosition(582f, 1080f);
    }
}
