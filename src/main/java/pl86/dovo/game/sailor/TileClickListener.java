/*
 * Toggles one tile on click. It plays a quick shrink-and-restore pulse and flips the tile's
 * selection. It then copies the new state to the rotator item at index number minus one (tile 1
 * goes to item 0) and refreshes the rotator totals.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TileClickListener extends ClickListener {
    final SailorPickPanel panel;
    final PickTile tile;

    TileClickListener(SailorPickPanel panel, PickTile tile) {
        this.panel = panel;
        this.tile = tile;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	super.clicked(event, x, y);
    	tile.setOrigin(80.0f, 0.0f);
        // Each half of the pulse lasts 0.02 seconds and scales around the origin set just above.
        tile.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
        tile.setSelected(!tile.isSelected());
        SailorScreen.getInstance().getRotator().getItems().get(tile.getNumber() - 1).setSelected(tile.isSelected());
        SailorScreen.getInstance().getRotator().refreshTotals();
    }
}
