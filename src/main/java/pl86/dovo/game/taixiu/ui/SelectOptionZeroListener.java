/*
 * Chooses the Tai side: it selects taiBet, deselects xiuBet, hides the option overlay and resets
 * the Xiu display.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;

class SelectOptionZeroListener extends ClickListener {
	
	final TaiXiuPanel screen;

	SelectOptionZeroListener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The amount is zeroed only when Tai was not already selected, so a repeated click keeps
		// the amount already entered.
		if (!screen.taiBet.isSelected()) {
			screen.taiBet.setAmount(0L);
			screen.taiBet.setSelected(true);
		}
		screen.xiuBet.setSelected(false);
		
		screen.dimOverlay.setOptionsHidden(true);
		
			// An untouchable xiuBet shows a placeholder. Otherwise its amount is zeroed and the
			// localized prompt is shown.
			if(!screen.xiuBet.isTouchable()) {
				screen.xiuBet.setDisplayText("- - -");
			} else {
				screen.xiuBet.setAmount(0L);
				screen.xiuBet.setDisplayText(Assets.getText("popup-text17"));
			}	
		
		// 1 (Tai) marks taiBet as the chosen side. SelectOptionOneListener uses 0 (Xiu) for xiuBet.
		screen.selectedSide = 1;
	}
}
