/*
 * Lets the user drag the TaiXiu panel and snaps it back when it is released far off screen. On
 * touch down it activates the dice panel and leaves board touches to the plate's listeners.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class MainDragListener extends DragListener {
	
	final TaiXiuPanel screen;

	MainDragListener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		// The panel moves only while inside x -1400..1400 and y -900..800. Once outside, further
		// drag events move nothing, and dragStop brings it back.
		if (!(screen.getX() < -1400) && !(screen.getX() > +1400)  && !(screen.getY() > +800)   && !(screen.getY() < -900)) {
			screen.moveBy(x - screen.touchX, y - screen.touchY);
		}
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		float targetX = screen.getX(), targetY = screen.getY();
		// For example, a release at x -1350 glides to x -1000 over one second. A y above 700 goes
		// to 330, and a y below -700 goes to -400. Positions within these limits are left as they
		// are.
		if (screen.getX() < -1300) {
			targetX = -1000;
		}
		if (screen.getX() > 1300) {
			targetX = 1000;
		}
		if (screen.getY() > 700) {
			targetY = 330;
		}
		if (screen.getY() < -700) {
			targetY = -400;
		}
		if (targetX != screen.getX() || targetY != screen.getY()) {
			screen.addAction(Actions.moveTo(targetX,targetY,1));
		}
		super.dragStop(event, x, y, pointer);

	}



	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// The two ranges are tested separately, so any touch with x in 370..450, or with y in
		// 800..890, skips the reactivation.
		if (!screen.blackBg.isVisible()  && !(x > 370 && x< 450) && !(y > 800 && y < 890)) {
			TaiXiuPanel.getInstance().getColor().a = 1;
			screen.dicePanel.setActive(true);
			screen.dicePanel.getToggleButton().setActive(screen.dicePanel.isActive());
		}
		screen.touchX = x;
		screen.touchY = y;
		screen.toFront();
		GameScreen.sidePanel.toFront();
		// A touch inside x 460..885, y 365..788 returns false while the plate is shown and input
		// is not blocked. This listener then gets no drag or touchUp for that touch, so the panel
		// stays still.
		if (screen.plate != null) { 
			if (screen.plate.isShown()) {
				if (!(x < 460 || x > 885 || y < 365 || y > 788)) {
					if (screen.inputBlocked == false) { 
						// touches on the board area are left unhandled here
						return false;
					}
				}
			}
		}	
		return super.touchDown(event, x, y, pointer, button);
	}
}
