/*
 * Selects every line. Only the "all" mode button is highlighted, and each tile and the rotator
 * item at the same list position are marked selected. The rotator totals are then recomputed once,
 * after the loop.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeAllListener extends ClickListener {
    final SailorPickPanel panel;

    ModeAllListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.modeOneButton.setAlternate(false);
        panel.modeAllButton.setAlternate(true);
        panel.modeEvenButton.setAlternate(false);
        panel.modeOddButton.setAlternate(false);
        for (PickTile tile : panel.tiles) {
        	tile.setSelected(true);
        	SailorScreen.getInstance().getRotator().getItems().get(panel.tiles.indexOf(tile)).setSelected(true);
        }
        SailorScreen.getInstance().getRotator().refreshTotals();
    }
}
