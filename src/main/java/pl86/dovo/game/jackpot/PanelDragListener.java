/*
 * Lets the player drag the jackpot panel while keeping it mostly on screen. touchDown records the
 * grab point and raises the panel, drag moves it by the finger's delta, and dragStop slides it
 * back when it ends past the limits.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class PanelDragListener
  extends DragListener
{
  final JackpotPanel2 panel;
  
  PanelDragListener(JackpotPanel2 panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void drag(InputEvent event, float x, float y, int pointer)
  {
    // Past these limits further drags are ignored; at x -1450 the panel stays put until dragStop
    // pulls it back.
    if ((panel.getX() < -1400.0F) || (panel.getX() > 1400.0F) || (panel.getY() > 800.0F) || (panel.getY() < -900.0F)) {
      return;
    }
    panel.moveBy(x - panel.dragOffsetX, y - panel.dragOffsetY);
  }
  
  // Pulls the panel back when it was dragged too far off screen
  @Override
  public void dragStop(InputEvent event, float x, float y, int pointer)
  {
    if (panel.getX() < -1300.0F) {
      // Slides the panel to x -1000 over 1 s; from -1350 that is a move of 350.
      panel.addAction(Actions.moveBy(-1000.0F - panel.getX(), 0.0F, 1.0F));
    }
    if (panel.getX() > 1300.0F) {
      panel.addAction(Actions.moveBy(1000.0F - panel.getX(), 0.0F, 1.0F));
    }
    if (panel.getY() > 700.0F) {
      panel.addAction(Actions.moveBy(0.0F, 330.0F - panel.getY(), 1.0F));
    }
    if (panel.getY() < -700.0F) {
      panel.addAction(Actions.moveBy(0.0F, -400.0F - panel.getY(), 1.0F));
    }
    super.dragStop(event, x, y, pointer);
  }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
  {
    panel.dragOffsetX = x;
    panel.dragOffsetY = y;
    panel.toFront();
    // Raises the side panel after the jackpot panel, so it stays drawn above it.
    GameScreen.sidePanel.toFront();
    return super.touchDown(event, x, y, pointer, button);
  }
}
