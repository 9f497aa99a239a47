/*
 * Selects the odd-numbered lines. Only the odd mode button is highlighted; each tile and its
 * rotator item at the same list position are cleared, then the ones at even positions are
 * re-selected. Rotator totals are refreshed once at the end.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeOddListener extends ClickListener {
    final SailorPickPanel panel;

    ModeOddListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.modeOneButton.setAlternate(false);
        panel.modeAllButton.setAlternate(false);
        panel.modeOddButton.setAlternate(true);
        panel.modeEvenButton.setAlternate(false);
        int count = 0;
        for (PickTile tile : panel.tiles) {
        	tile.setSelected(false);
        	SailorScreen.getInstance().getRotator().getItems().get(panel.tiles.indexOf(tile)).setSelected(false);
        	// Positions 0, 2, 4, 6 and 8 are picked, which are tiles numbered 1, 3, 5, 7 and 9
        	// because the panel adds tiles in order.
        	if (count % 2 == 0) {
        		tile.setSelected(true);
            	SailorScreen.getInstance().getRotator().getItems().get(panel.tiles.indexOf(tile)).setSelected(true);
        	}
        	count++;
        }
        SailorScreen.getInstance().getRotator().refreshTotals();
    }
}
