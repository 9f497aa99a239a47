/*
 * Builds the history popup: a 1294x960 frame with a header, five column titles divided by vertical
 * lines, a close button, and a scrollable area filled from a list of MinigamePlayer entries.
 * setHistory replaces the scroll content with one HistoryRow per entry. It skips the first entry
 * while the shared GameBoard reports a locked rotating spin. setHelpVisible shows or hides a
 * loading spinner kept above the list; BonusScreen calls it with true on opening and with false
 * once the history arrives.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LoadingSpinner;

public class HistoryPopup extends Group {
private Image headerImage;
private Image iconLine4;
private Image iconLine3;
private Image iconLine2;
private Image iconLine1;
private ScrollPane historyScroll;
/**
 * Created once and re-added on each setHelpVisible call, so each popup has only one spinner.
 */
private LoadingSpinner helpPanel = new LoadingSpinner();
/**
 * Reused across setHistory calls to hold the current scroll pane; it is placed at x 124, y 75 and
 * sized 1043x746 to fill the area below the titles.
 */
private Table historyTable = new Table();


public HistoryPopup(final BonusScreen parent) {
  // background
  Image bg = Assets.newNewImagesNinePatchImage("thienlong-popup-bg");
  bg.setWidth(1294);
  bg.setHeight(960);
  addActor(bg);

  // header
  headerImage = Assets.newImage("thienlong/popup-header");
  headerImage.setPosition(431f, 913f);
  addActor(headerImage);
  Image headerTitle = Assets.newImage("thienlong/popup-header-history");
  headerTitle.setPosition(520f, 921f);
  addActor(headerTitle);

  // table titles
  Label column1Label = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
  column1Label.setFontScale(0.7f);
  column1Label.setWidth(268);
  column1Label.setHeight(71);
  column1Label.setPosition(124, 825);
  column1Label.setAlignment(Align.center);
  addActor(column1Label);
  Label column2Label = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
  column2Label.setFontScale(0.7f);
  column2Label.setWidth(176);
  column2Label.setHeight(71);
  column2Label.setPosition(397, 825);
  column2Label.setAlignment(Align.center);
  addActor(column2Label);
  Label column3Label = new Label(Assets.getText("popup-slot3").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
  column3Label.setFontScale(0.7f);
  column3Label.setWidth(156);
  column3Label.setHeight(71);
  column3Label.setPosition(578, 825);
  column3Label.setAlignment(Align.center);
  addActor(column3Label);
  Label column4Label = new Label(Assets.getText("popup-slot4").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
  column4Label.setFontScale(0.7f);
  column4Label.setWidth(196);
  column4Label.setHeight(71);
  column4Label.setPosition(739, 825);
  column4Label.setAlignment(Align.center);
  addActor(column4Label);
  Label column5Label = new Label(Assets.getText("popup-slot5").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
  column5Label.setFontScale(0.7f);
  column5Label.setWidth(227);
  column5Label.setHeight(71);
  column5Label.setPosition(940, 825);
  column5Label.setAlignment(Align.center);
  addActor(column5Label);

  iconLine1 = Assets.newImage("thienlong/popup-line");
  iconLine2 = Assets.newImage("thienlong/popup-line");
  iconLine3 = Assets.newImage("thienlong/popup-line");
  iconLine4 = Assets.newImage("thienlong/popup-line");

  // title divider
  iconLine1.setWidth(76);
  iconLine2.setWidth(76);
  iconLine3.setWidth(76);
  iconLine4.setWidth(76);
  // Rotating each 76-pixel line by 90 degrees about its origin turns it into a vertical bar from y
  // 820 to 896, matching the height of the title row.
  iconLine1.setRotation(90);
  iconLine2.setRotation(90);
  iconLine3.setRotation(90);
  iconLine4.setRotation(90);
  // Each x is the right edge of a title column, inside the gap after it: 392, 573, 734 and 935,
  // the last being 124+268+176+156+196+15.
  iconLine1.setPosition(124 + 268, 820);
  iconLine2.setPosition(124 + 268 + 176 + 5, 820);
  iconLine3.setPosition(124 + 268 + 176 + 156 + 10, 820);
  iconLine4.setPosition(124 + 268 + 176 + 156 + 196 + 15, 820);
  addActor(iconLine1);
  addActor(iconLine2);
  addActor(iconLine3);
  addActor(iconLine4);
  // A horizontal line under the titles, as wide as the rows.
  Image titleLine = Assets.newImage("thienlong/popup-line");
  titleLine.setWidth(1043);
  titleLine.setPosition(124f, 820f);
  addActor(titleLine);

  // close button
  Image closeBtn = Assets.newImage("popup/ic-close");
  closeBtn.setPosition(1193, 876);
  closeBtn.addListener(new CloseClickListener(this, parent));
  addActor(closeBtn);
}

/**
 * A null list leaves the current content unchanged; an empty list shows an empty pane.
 */
public void setHistory(Vector<MinigamePlayer> historyContent) {
  if(historyContent != null) {
    // The old pane is dropped from the table when its cells are cleared below.
    if(historyScroll != null) historyScroll.addAction(Actions.removeActor());
    Table rows = new Table();
    rows.setHeight(746);
    for(MinigamePlayer entry : historyContent) {
      try {
        if(GameBoard.getInstance().getState() == SpinState.STATE_ROTATE && GameBoard.getInstance().isLocked()) {
          // skip the newest entry while the reels are rotating
          if(entry != historyContent.firstElement()){
            rows.add(new HistoryRow(entry.getBetTime(), entry.getWinMoney(), entry.getBetMoney(), entry.getBets(), entry.getDice()))
            .width(1043).height(84).align(Align.top);
            rows.row();
          }
        } else {
          rows.add(new HistoryRow(entry.getBetTime(), entry.getWinMoney(), entry.getBetMoney(), entry.getBets(), entry.getDice()))
          .width(1043).height(84).align(Align.top);
          rows.row();
        }
      } catch (Exception e) {
        // A failing entry is logged and left out, and the remaining entries are still added.
        e.printStackTrace();
      }
    }
    // Each call builds a new pane. Rows keep the list order, and each is 1043x84 and top-aligned.
    historyScroll = new ScrollPane(rows);
    historyTable.setWidth(1043);
    historyTable.setHeight(746);
    historyTable.setPosition(124, 75f);
    // Clearing the cells first keeps only one pane in the table.
    historyTable.clearChildren();
    historyTable.add(historyScroll).expand().align(Align.top);

    // Adding the table again moves it rather than duplicating it, and it is drawn above the
    // earlier children.
    addActor(historyTable);
  }
}

/**
 * The position is set and the spinner re-added on every call; toFront then draws it above the
 * history table and titles.
 */
public void setHelpVisible(boolean visible) {
  helpPanel.setPosition(440f, 360f);
  if(this != null) this.addActor(helpPanel);
  helpPanel.setLoadingVisible(visible);
  helpPanel.setVisible(visible);
  helpPanel.toFront();
}

}
