/*
 * Shows a dimmed full-screen overlay that holds one of three popups, chosen by mode: a result
 * summary, a help panel or a history list. Construction runs rebuild, which detaches any popups,
 * re-adds the shared background and opens the popup for the mode. Each show method makes a new
 * popup, places it over the background and re-enables the host's buttons. The update methods later
 * pass a response's history into the matching popup if it exists, and close detaches the whole
 * overlay from its parent.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class BonusScreen extends Group {
private ResultPopup summaryPanel;
private HelpPopup rulesPanel;
private HistoryPopup historyPanel;
private Image background;
private SlotScreen host;


/**
 * 0 opens the summary, 1 the rules panel and 2 the history panel; any other value leaves only the
 * background.
 */
private int mode;

public BonusScreen(SlotScreen screen, int mode) {
  this.host = screen;
  this.mode = mode;
  rebuild();
}

private void rebuild() {
  clear();

  // The background is made once and kept across rebuilds; the 0.6 alpha lets the screen behind
  // show through over the full 1920x1080 area.
  if(background == null) {
    background = Assets.newNewImagesNinePatchImage("blackbg");
    background.getColor().a = 0.6f;
    background.setWidth(1920);
    background.setHeight(1080);
  }
  addActor(background);
  switch(mode){
    case 0: showSummaryPanel(); break;
    case 1: showRulesPanel(); break;
    case 2: showHistoryPanel(); break;
  }
}

/**
 * Only the three popups are hidden and detached here, so other children such as the background
 * stay, unlike Group.clear, which would drop every child.
 */
@Override
public void clear() {
  if(rulesPanel != null) {
    rulesPanel.setVisible(false);
    rulesPanel.remove();
  }
  if(historyPanel != null) {
    historyPanel.setVisible(false);
    historyPanel.remove();
  }
  if(summaryPanel != null) {
    summaryPanel.setVisible(false);
    summaryPanel.remove();
  }
}


public void showRulesPanel() {

  rulesPanel = new HelpPopup(this);
  rulesPanel.setPosition(118f, 0f);
  this.addActor(rulesPanel);
  rulesPanel.setVisible(true);
  host.setButtonsEnabled(true);
}

public void showSummaryPanel() {

  summaryPanel = new ResultPopup(this);
  summaryPanel.setPosition(398f, 29f);
  this.addActor(summaryPanel);

  summaryPanel.setPanelVisible(true);
  host.setButtonsEnabled(true);
}

/**
 * Does nothing until showSummaryPanel has created the panel; otherwise it fills the panel with the
 * response history and calls setPanelVisible(false), the reverse of the call made when the panel
 * opened.
 */
public void updateSummary(ThienLongResponse resp){
  if(summaryPanel != null) {
    summaryPanel.showResults(resp.getHistory());
    summaryPanel.setPanelVisible(false);
    host.setButtonsEnabled(true);
  }
}

public void showHistoryPanel() {
  historyPanel = new HistoryPopup(this);
  historyPanel.setPosition(398f, 29f);
  this.addActor(historyPanel);
  historyPanel.setHelpVisible(true);
  host.setButtonsEnabled(true);
}

public void updateHistory(ThienLongResponse resp){
  if(historyPanel != null) {
    historyPanel.setHistory(resp.getHistory());
    historyPanel.setHelpVisible(false);
    host.setButtonsEnabled(true);
  }
}

/**
 * Removing the overlay from its parent leaves its popups attached to it, so adding this group
 * again shows them again.
 */
public void close() {
  remove();
}
}
