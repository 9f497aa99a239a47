/*
 * Restores the HistoryPanel done button after the 3-second delay scheduled in SendButtonListener's
 * unmuted branch, making it clickable again and fully opaque.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableButtonOfflineTask implements Runnable {
    final SendButtonListener sendListener;

    ReenableButtonOfflineTask(SendButtonListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void run() {
        sendListener.owner.doneButton.setTouchable(Touchable.enabled);
        sendListener.owner.doneButton.getColor().a = 1.0f;
    }
}
