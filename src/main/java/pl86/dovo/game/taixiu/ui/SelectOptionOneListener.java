/*
 * Chooses the Xiu side: it selects xiuBet, deselects taiBet, hides the option overlay and resets
 * the Tai display.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;

class SelectOptionOneListener extends ClickListener {
	
	final TaiXiuPanel screen;

	SelectOptionOneListener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		// The amount is zeroed only when Xiu was not already selected, so a repeated click keeps
		// the amount already entered.
		if(!screen.xiuBet.isSelected()) {
			screen.xiuBet.setAmount(0L);
			screen.xiuBet.setSelected(true);
		}
		screen.taiBet.setSelected(false);

		screen.dimOverlay.setOptionsHidden(true);
		
			// An untouchable taiBet shows a placeholder. Otherwise its amount is zeroed and the
			// localized prompt is shown.
			if(!screen.taiBet.isTouchable()) {
				screen.taiBet.setDisplayText("- - -");
			} else {
				screen.taiBet.setAmount(0L);
				screen.taiBet.setDisplayText(Assets.getText("popup-text17"));
			}

		// 0 (Xiu) marks xiuBet as the chosen side. SelectOptionZeroListener uses 1 (Tai) for taiBet.
		screen.selectedSide = 0;
	}
}
