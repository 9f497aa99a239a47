/*
 * Handles a click on one avatar cell: it plays a short shrink-and-restore pulse, deselects the
 * cell at the stored avatarId, selects the clicked cell and sends an avatar request for it.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

/**
 * Listener xử lý click chọn avatar.
 */
class AvatarSelectListener extends ClickListener {
    final AvatarItem item;
    final int index;
    final AvatarGridPopup parentGrid;

    AvatarSelectListener(AvatarGridPopup grid, AvatarItem item, int index) {
        this.parentGrid = grid;
        this.item = item;
        this.index = index;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A click on the cell that is already selected does nothing, so no request is sent again.
        if (!item.isSelected()) {
            // Two 0.05 s steps scale the cell to 0.85 and back to 1, about the origin set in
            // AvatarGridPopup.
            item.addAction(Actions.sequence(
                    Actions.scaleTo(0.85f, 0.85f, 0.05f),
                    Actions.scaleTo(1f, 1f, 0.05f)
            ));

            // Treats currentLevel.avatarId as a 1-based id into avatarItems. A level outside 1 to 17
            // makes get throw IndexOutOfBoundsException.
            parentGrid.avatarItems.get(GameState.currentLevel.avatarId - 1).setSelected(false);
            item.setSelected(true);
            // index is the 1-based avatar id, the same number used to load the image.
            // currentLevel.avatarId is read by this listener but not written.
            BaseGame.session.send(PacketFactory.buildAvatarRequest(GameState.currentLevel.id, index));
        }
    }
}
