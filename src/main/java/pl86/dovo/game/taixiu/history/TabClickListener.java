/*
 * Click handler for tab one. It marks tab one active and tab two inactive, rebuilds the content as
 * a SoicauPanel, and sends the same request that buildUi sends when the dialog opens.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class TabClickListener extends ClickListener {
    final SoicauDialog dialog;

    TabClickListener(SoicauDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        dialog.tabOne.setActive(true);
        dialog.tabTwo.setActive(false);
        dialog.activeTab = 1;
        dialog.refreshTab();
        BaseGame.session.send(PacketFactory.buildTaiXiuRequest(13, 0, 0L, 1, 0L, 0));
    }
}
