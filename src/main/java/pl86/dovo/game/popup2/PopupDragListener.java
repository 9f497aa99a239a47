package pl86.dovo.game.popup2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener
{
	final RankPopup panel;

	PopupDragListener(RankPopup panel)
	{
		this.panel = panel;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		// Once past a bound the panel stops following the pointer until dragStop pulls it back. It
		// moves by the pointer's offset from the point grabbed in touchDown.
		if (panel.getX() < -1400 || panel.getX() > 1400 || panel.getY() > 800 || panel.getY() < -900) return;
		
		panel.moveBy(x - panel.dragOffsetX, y - panel.dragOffsetY);
	}
	
	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		// Pull the panel back when it has been dragged too far off screen
		if (panel.getX() < -1300)
		{
			panel.addAction(Actions.moveBy(-1000 - panel.getX(), 0, 1));
		}
		
		if (panel.getX() > 1300)
		{
			panel.addAction(Actions.moveBy(1000 - panel.getX(), 0, 1));
		}

		// The X and Y checks are independent, and each pull shifts only its own axis, so both
		// pulls can run together.
		if (panel.getY() > 700)
		{
			panel.addAction(Actions.moveBy(0, 330 - panel.getY(), 1));
		}

		if (panel.getY() < -700)
		{
			panel.addAction(Actions.moveBy(0, -400 - panel.getY(), 1));
		}

		super.dragStop(event, x, y, pointer);
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// Records the grab point. The side panel is raised after the popup so it stays on top.
		panel.dragOffsetX = x;
		panel.dragOffsetY = y;
		
		panel.toFront();
		GameScreen.sidePanel.toFront();
		return super.touchDown(event, x, y, pointer, button);
	}
}
