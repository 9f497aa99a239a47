/*
 * Hosts a step-by-step flow in the first tab, shown as one of two sets of three panels, with a
 * ContactChoiceGroup marking the current step. buildStageOne and buildStageTwo each remove the
 * other set and the old indicator, create a fresh set with only its first panel visible, and
 * record which set is up in the static stageState. The show methods then step forward by swapping
 * visibility and moving the highlight. finishStage ends the second set: it stores the entered text
 * as GameState.currentLevel.phone and rebuilds the first set at its third step, the same view the
 * constructor opens when phoneBound is 1.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;

public class TabContentGroup extends Group {
   /**
    * Static, so the value is shared by every instance and outlives any group: 0 until a build
    * runs, 1 after buildStageOne and 2 after buildStageTwo.
    */
   public static int stageState = 0;
   private ContactChoiceGroup stageIndicator;
   private InputPopup startPanel;
   private ImagePopup waitPanel;
   private ChangePhonePopup codePanel;
   private PopupScreen listPanel;
   private NameEntryPopup detailPanel;
   private CodeEntryPopup confirmPanel;
   /**
    * Passed in by the owner and only handed back through getAssetLoader.
    */
   private GameScreen assetLoader;

   public TabContentGroup(GameScreen assetLoader, TabbedPanel tabbedPanel) {
      this.assetLoader = assetLoader;
      // When currentLevel.phoneBound is 1, the group opens straight at the third step of the first
      // flow.
      if (GameState.currentLevel.phoneBound == 1) {
         this.restoreStageThree();
      } else {
         this.buildStageOne();
      }

   }

   private void buildStageOne() {
      stageState = 1;
      // Removing the second-set panels first means a return from stage two leaves only first-set
      // actors. The indicator is rebuilt rather than reset.
      if (this.listPanel != null) {
         this.listPanel.remove();
      }

      if (this.detailPanel != null) {
         this.detailPanel.remove();
      }

      if (this.confirmPanel != null) {
         this.confirmPanel.remove();
      }

      if (this.stageIndicator != null) {
         this.stageIndicator.remove();
      }

      this.stageIndicator = new ContactChoiceGroup();
      this.stageIndicator.setupMobileLayout();
      this.stageIndicator.setPosition(74.0F, 74.0F);
      this.addActor(this.stageIndicator);
      this.startPanel = new InputPopup(this);
      this.addActor(this.startPanel);
      this.waitPanel = new ImagePopup(this);
      this.addActor(this.waitPanel);
      this.codePanel = new ChangePhonePopup(this);
      this.addActor(this.codePanel);
      // The panels are added in the order start, wait, code, so later ones draw on top; visibility
      // decides which one shows.
      this.startPanel.setVisible(true);
      this.waitPanel.setVisible(false);
      this.codePanel.setVisible(false);
   }

   /**
    * Builds a fresh first set, then jumps straight to the code panel and highlights the third
    * indicator option, skipping the start and wait panels.
    */
   private void restoreStageThree() {
      this.buildStageOne();
      this.stageIndicator.highlightImages(this.stageIndicator.thirdOption);
      this.startPanel.setVisible(false);
      this.waitPanel.setVisible(false);
      this.codePanel.setVisible(true);
   }

   public void showStageTwo() {
      // Any exception is printed and swallowed, so a failure partway leaves the earlier visibility
      // changes in place.
      try {
         this.startPanel.setVisible(false);
         this.waitPanel.setVisible(true);
         if (this.stageIndicator != null) {
            this.stageIndicator.highlightImages(this.stageIndicator.secondOption);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void showStageThree() {
      try {
         this.waitPanel.setVisible(false);
         this.codePanel.setVisible(true);
         // Unlike restoreStageThree, reaching the code panel this way also calls enableStateLabel
         // and enableToggle on it.
         this.codePanel.enableStateLabel();
         this.codePanel.enableToggle();
         if (this.stageIndicator != null) {
            this.stageIndicator.highlightImages(this.stageIndicator.thirdOption);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Tears down the first set (the start, wait and code panels) and the indicator. It then builds
    * the list, detail and confirm panels, shows only the list panel and highlights the first
    * alternate option.
    */
   public void buildStageTwo() {
      stageState = 2;
      if (this.startPanel != null) {
         this.startPanel.remove();
      }

      if (this.waitPanel != null) {
         this.waitPanel.remove();
      }

      if (this.codePanel != null) {
         this.codePanel.remove();
      }

      if (this.stageIndicator != null) {
         this.stageIndicator.remove();
      }

      this.stageIndicator = new ContactChoiceGroup();
      this.stageIndicator.setupAlternateLayout();
      this.stageIndicator.setPosition(74.0F, 74.0F);
      this.addActor(this.stageIndicator);
      this.listPanel = new PopupScreen(this);
      this.addActor(this.listPanel);
      this.detailPanel = new NameEntryPopup(this);
      this.addActor(this.detailPanel);
      this.confirmPanel = new CodeEntryPopup(this);
      this.addActor(this.confirmPanel);
      this.listPanel.setVisible(true);
      this.detailPanel.setVisible(false);
      this.confirmPanel.setVisible(false);
      this.stageIndicator.highlightAlternateImages(this.stageIndicator.firstOption);
   }

   /**
    * Advances from the list panel to the detail panel and moves the highlight to the second
    * alternate option.
    */
   public void showListPanel() {
      try {
         this.listPanel.setVisible(false);
         this.detailPanel.setVisible(true);
         if (this.stageIndicator != null) {
            this.stageIndicator.highlightAlternateImages(this.stageIndicator.secondOption);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Advances from the detail panel to the confirm panel and highlights the third alternate
    * option.
    */
   public void showDetailPanel() {
      try {
         this.detailPanel.setVisible(false);
         this.confirmPanel.setVisible(true);
         if (this.stageIndicator != null) {
            this.stageIndicator.highlightAlternateImages(this.stageIndicator.thirdOption);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void finishStage() {
      try {
         // Stores the text entered in the detail panel as the level's phone value, then returns to
         // the first set at its code step.
         GameState.currentLevel.phone = this.getDetailPanel().inputText;
         this.confirmPanel.setVisible(false);
         if (this.stageIndicator != null) {
            // The old indicator is hidden here, and buildStageOne inside restoreStageThree then
            // removes it and adds a new one.
            this.stageIndicator.setVisible(false);
         }

         this.restoreStageThree();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public PopupScreen getListPanel() {
      return this.listPanel;
   }

   public NameEntryPopup getDetailPanel() {
      return this.detailPanel;
   }

   public ChangePhonePopup getCodePanel() {
      return this.codePanel;
   }

   public GameScreen getAssetLoader() {
      return this.assetLoader;
   }
}
