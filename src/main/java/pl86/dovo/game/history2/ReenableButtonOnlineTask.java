/*
 * Undoes SendButtonListener's muted-branch lock three seconds later, making the done button
 * touchable again and resetting its alpha from 0.5 to 1.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableButtonOnlineTask implements Runnable {
    final SendButtonListener sendListener;

    ReenableButtonOnlineTask(SendButtonListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void run() {
        sendListener.owner.doneButton.setTouchable(Touchable.enabled);
        sendListener.owner.doneButton.getColor().a = 1.0f;
    }
}
