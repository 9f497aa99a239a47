/*
 * Builds a tabbed content panel from a background image, a row of up to three tab buttons chosen
 * from GameState, and one content group for the selected tab. The selected tab is held in the
 * static selectedTab, which TabClickListener also updates before it calls rebuildContent.
 * rebuildContent removes any existing content groups and adds a new TabContentGroup, SettingsPopup
 * or DescriptionPopup for tab values 0, 1 and 2. The constructor runs the whole build.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.Iterator;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup8.PopupDialog;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TabbedPanel extends Group {
   /**
    * Static, so every TabbedPanel and TabClickListener share it. It holds a tab value (0, 1 or 2),
    * not an index into tabs.
    */
   public static int selectedTab = 0;
   private NumberButton tabOne;
   private NumberButton tabTwo;
   private NumberButton tabThree;
   private TabContentGroup stageOnePanel;
   private SettingsPopup tabContent;
   private DescriptionPopup fallbackPanel;
   /**
    * The tabs actually shown, in left-to-right order. TabClickListener walks this list to set the
    * active state.
    */
   ArrayList<NumberButton> tabs = new ArrayList<>();
   public PopupDialog resources;
   public GameScreen assets;

   public TabbedPanel(Window window, BaseGame game, Stage stage, Stage secondStage, GameScreen assets, PopupDialog resources) {
      this.resources = resources;
      this.assets = assets;
      this.buildHeader();
   }

   private void buildHeader() {
      Image background = Assets.newNewImagesNinePatchImage("content-bg");
      // The background is 1621 by 763; the tabs are placed at y 706, near its top edge.
      background.setWidth(1621.0F);
      background.setHeight(763.0F);
      this.addActor(background);
      this.buildTabs();
   }

   /**
    * Which tabs appear depends on GameState. tabOne needs slotBAmount "1", tabTwo needs passwordChanged
    * 1 or (passwordChanged 0 and allowOpenIdChangePass 1), and tabThree is always added.
    */
   private void buildTabs() {
      // Each tab pairs an inactive and an active LabeledButton. setValue fixes the number used by
      // TabClickListener and rebuildContent at 0, 1 or 2, whichever tabs are shown.
      this.tabOne = new NumberButton(new LabeledButton(Assets.getText("popup-text262"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9F, -3690497, 3.0F), new LabeledButton(Assets.getText("popup-text262"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9F, -3014401, 3.0F), true);
      this.tabOne.setValue(0);
      this.tabTwo = new NumberButton(new LabeledButton(Assets.getText("popup-text263"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9F, -3690497, 3.0F), new LabeledButton(Assets.getText("popup-text263"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9F, -3014401, 3.0F), true);
      this.tabTwo.setValue(1);
      this.tabThree = new NumberButton(new LabeledButton(Assets.getText("popup-text264"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9F, -3690497, 3.0F), new LabeledButton(Assets.getText("popup-text264"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9F, -3014401, 3.0F), true);
      this.tabThree.setValue(2);
      // Clearing first keeps a repeated call from listing the same tab twice.
      this.tabs.clear();
      if (GameState.slotBAmount.equals("1")) {
         this.tabs.add(this.tabOne);
      }

      if (GameState.passwordChanged == 1) {
         this.tabs.add(this.tabTwo);
      } else if (GameState.passwordChanged == 0 && GameState.allowOpenIdChangePass == 1) {
         this.tabs.add(this.tabTwo);
      }

      this.tabs.add(this.tabThree);
      // Positions depend on how many tabs were listed. For example, tabThree alone sits at x 651,
      // and three tabs sit at 234, 651 and 1062. The count is always 1 to 3.
      switch(this.tabs.size()) {
      case 1:
         this.tabs.get(0).setPosition(651.0F, 706.0F);
         this.addActor(this.tabs.get(0));
         break;
      case 2:
         this.tabs.get(0).setPosition(442.0F, 706.0F);
         this.tabs.get(1).setPosition(856.0F, 706.0F);
         this.addActor(this.tabs.get(0));
         this.addActor(this.tabs.get(1));
         break;
      case 3:
         this.tabs.get(0).setPosition(234.0F, 706.0F);
         this.tabs.get(1).setPosition(651.0F, 706.0F);
         this.tabs.get(2).setPosition(1062.0F, 706.0F);
         this.addActor(this.tabs.get(0));
         this.addActor(this.tabs.get(1));
         this.addActor(this.tabs.get(2));
      }

      // Picks the first listed tab in the same order as above. Otherwise the always-present third
      // tab is selected.
      if (GameState.slotBAmount.equals("1")) {
         selectedTab = 0;
      } else if (GameState.passwordChanged == 1 || GameState.passwordChanged == 0 && GameState.allowOpenIdChangePass == 1) {
         selectedTab = 1;
      } else {
         selectedTab = 2;
      }

      // selectTab records the value and attaches a TabClickListener to each listed tab; the loop
      // below sets the active states.
      this.selectTab(selectedTab);
      Iterator<NumberButton> tabIterator = this.tabs.iterator();

      while(tabIterator.hasNext()) {
         NumberButton tab = tabIterator.next();
         if (tab.getValue() == selectedTab) {
            tab.setActive(true);
         } else {
            tab.setActive(false);
         }
      }

      this.rebuildContent();
   }

   /**
    * Sets selectedTab and attaches a TabClickListener to each listed tab. Active state and content
    * are left to the caller, as buildTabs handles them after calling this.
    */
   public void selectTab(int tabIndex) {
      selectedTab = tabIndex;
      Iterator<NumberButton> tabIterator = this.tabs.iterator();

      while(tabIterator.hasNext()) {
         NumberButton tab = tabIterator.next();
         tab.addListener(new TabClickListener(this, tab));
      }

   }

   /**
    * This always discards the current content and builds a fresh group, so input in the old group
    * is lost. A selectedTab outside 0 to 2 leaves the panel with no content.
    */
   public void rebuildContent() {
      this.removeContent();
      switch(selectedTab) {
      case 0:
         this.stageOnePanel = new TabContentGroup(this.assets, this);
         this.addActor(this.stageOnePanel);
         break;
      case 1:
         this.tabContent = new SettingsPopup(this.assets);
         this.addActor(this.tabContent);
         break;
      case 2:
         this.fallbackPanel = new DescriptionPopup();
         this.addActor(this.fallbackPanel);
      }

   }

   /**
    * Removes whichever of the three content groups exist. The fields keep their references, so the
    * getters return removed groups until a rebuild replaces them.
    */
   private void removeContent() {
      if (this.stageOnePanel != null) {
         this.stageOnePanel.remove();
      }

      if (this.fallbackPanel != null) {
         this.fallbackPanel.remove();
      }

      if (this.tabContent != null) {
         this.tabContent.remove();
      }

   }

   public SettingsPopup getTabContent() {
      return this.tabContent;
   }

   public TabContentGroup getStageOnePanel() {
      return this.stageOnePanel;
   }
}
