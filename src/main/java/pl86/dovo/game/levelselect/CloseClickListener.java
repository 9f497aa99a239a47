/*
 * Closes the given bonus overlay when the actor it listens on is clicked.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
final HistoryPopup popup;
final BonusScreen screen;

CloseClickListener(HistoryPopup historyPopup, BonusScreen bonusScreen) {
  this.popup = historyPopup;
  this.screen = bonusScreen;
}

@Override
public void clicked(InputEvent event, float x, float y) {
  // ClickListener's own handling runs first, then close removes the whole overlay, this popup
  // included, from its parent.
  super.clicked(event,x,y);
  this.screen.close();
}
}
