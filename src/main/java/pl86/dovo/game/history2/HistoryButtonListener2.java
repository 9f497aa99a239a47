/*
 * Click handler for the history icon on HistoryPanel: each click pulses the icon and asks
 * PopupTabs to swap the tab content for result view 0.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryButtonListener2 extends ClickListener
{
  final HistoryPanel panel;
  final Image icon;
  final PopupTabs tabs;
  
  HistoryButtonListener2(HistoryPanel historyPanel, Image icon, PopupTabs tabs)
  {
    super();
    this.panel = historyPanel;
    this.icon = icon;
    this.tabs = tabs;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // Shrinks the icon to 85% over 0.1 s, then restores full size over 0.1 s, scaling around the
    // icon's origin.
    icon.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
    tabs.showResult(0);
  }
}
