/*
 * Click handler for the round-forward button. It plays a shrink-and-restore pulse, then, unless
 * the last board entry is already shown, advances currentIndex, updates both arrows, shows the
 * loading overlay and asks the Tai Xiu panel for that round's history.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class NextTabClickListener extends ClickListener {
    final SessionHistoryPopup owner;

    NextTabClickListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.nextButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        // The upper bound is the last index of the board's entry list, read fresh on each click.
        if (owner.currentIndex < TaiXiuPanel.getInstance().getBoardPanel().getEntries().size() - 1) {
            owner.setOverlayVisible(true);
            owner.currentIndex++;
            if (owner.currentIndex == TaiXiuPanel.getInstance().getBoardPanel().getEntries().size() - 1)
                owner.nextButton.setVisible(false);
            owner.prevButton.setVisible(true);
            TaiXiuPanel.getInstance().requestHistory(owner.currentIndex);
            TaiXiuPanel.getInstance().roundIndex = owner.currentIndex;
        }
    }
}
