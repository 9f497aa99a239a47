/*
 * Switches PopupTabs to the clicked tab. If the tab is not already open, it updates the shared
 * static selectedTab, marks only the matching button active, and has PopupTabs rebuild its content
 * panel.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

import pl86.dovo.game.widgets.NumberButton;

class TabSelectListener extends ClickListener
{
  final PopupTabs tabPanel;
  final NumberButton tab;
  
  TabSelectListener(PopupTabs tabs, NumberButton currentTab)
  {
    super();
    this.tabPanel = tabs;
    this.tab = currentTab;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // A click on the tab that is already open does nothing, so its panel is not rebuilt and its
    // request is not resent.
    if (this.tab.getValue() != PopupTabs.selectedTab)
    {
      PopupTabs.selectedTab = this.tab.getValue();
      Iterator<NumberButton> iterator = this.tabPanel.tabs.iterator();
      
      while (iterator.hasNext())
      {
        NumberButton nextButton = iterator.next();
        if (nextButton.getValue() == this.tab.getValue())
        {
          nextButton.setActive(true);
        }
        else
        {
          nextButton.setActive(false);
        }
      }
      
      this.tabPanel.showSelectedPanel();
    }
  }
}
