/*
 * Click handler for an icon on MainHistoryPopup: it pulses the icon (85%, then back to full size,
 * 0.1 s each) and switches PopupTabs to result view 1, which sends counter query 2.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabPressListener extends ClickListener
{
  final MainHistoryPopup owner;
  final Image icon;
  final PopupTabs tabs;
  
  TabPressListener(MainHistoryPopup mHistoryPopup, Image icon, PopupTabs tabs)
  {
    super();
    this.owner = mHistoryPopup;
    this.icon = icon;
    this.tabs = tabs;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    icon.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
    tabs.showResult(1);
  }
}
