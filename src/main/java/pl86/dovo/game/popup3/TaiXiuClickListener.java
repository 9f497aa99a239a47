/*
 * Handles clicks on a TaiXiuView's tai image: it toggles the TaiXiuPanel board panel, requests
 * history for the view's current betIndex, then stores that same index as the panel's roundIndex.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class TaiXiuClickListener extends ClickListener {
    final TaiXiuView view;

    TaiXiuClickListener(TaiXiuView view) {
        this.view = view;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        TaiXiuPanel.getInstance().getBoardPanel().toggle();
        TaiXiuPanel.getInstance().requestHistory(view.betIndex);
        TaiXiuPanel.getInstance().roundIndex = view.betIndex;
    }
}
