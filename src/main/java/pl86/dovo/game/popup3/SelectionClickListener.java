/*
 * Click handler for one PageSelector in a SessionHistoryPopup. It always shows the popup's
 * overlay, and for any index other than 1 it deselects selectors 1 through index, requests this
 * selector's page with page.lastSessionId, then marks this selector selected.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SelectionClickListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        page.setOverlayVisible(true);
        if(index != 1) {
            // Deselect every selector up to this one, then request the chosen page
            for(int i = 1; i <= index; i++) {
                // index is 1-based, so selector i is tabs.get(i - 1); each keeps its own page
                // number when deselected.
                page.tabs.get(i - 1).setSelected(false, page.tabs.get(i - 1).page);
            }
            BaseGame.session.send(PacketFactory.buildTaiXiuRequest(16, 0,
                    0L, 1, page.lastSessionId, selector.page));
            selector.setSelected(true, selector.page);
        }
    }

    SelectionClickListener(SessionHistoryPopup page, int index, PageSelector pageSelector) {
        this.page = page;
        this.index = index;
        this.selector = pageSelector;
    }

    final PageSelector selector;
    final SessionHistoryPopup page;
    final int index;
}
