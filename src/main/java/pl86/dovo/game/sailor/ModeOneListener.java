/*
 * Clears the whole selection. Only the modeOne button is highlighted, and every tile is deselected
 * together with the rotator item at the same list position, so tiles and rotator stay in step;
 * totals are refreshed once afterwards.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeOneListener extends ClickListener {
    final SailorPickPanel panel;

    ModeOneListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.modeOneButton.setAlternate(true);
        panel.modeAllButton.setAlternate(false);
        panel.modeEvenButton.setAlternate(false);
        panel.modeOddButton.setAlternate(false);
        for (PickTile tile : panel.tiles) {
        	tile.setSelected(false);
        	// The rotator must hold at least as many items as the panel has tiles, or get throws
        	// IndexOutOfBoundsException.
        	SailorScreen.getInstance().getRotator().getItems().get(panel.tiles.indexOf(tile)).setSelected(false);
        }
        SailorScreen.getInstance().getRotator().refreshTotals();
    }
}
