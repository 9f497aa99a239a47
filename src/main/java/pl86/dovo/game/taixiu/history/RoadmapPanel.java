/*
 * Builds a history board with two charts. A header row holds four captions. The upper grid shows
 * each round's total as chips joined by lines, drawn by setResults. The lower grid shows three
 * per-die face series, drawn by setPatternResults. Each setter discards the tables it built on its
 * previous call and rebuilds them from the list. The three per-die series are shown or hidden
 * through the package-private visibleN flags, headers and tables, which the three toggle listeners
 * flip from invisible overlays on the headers.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class RoadmapPanel extends Group {

  /**
   * Holds the connector lines of the totals chart and is replaced on each setResults call.
   */
  private Table pairTable;

  private Table markerTable;
  /**
   * The per-die tables are read by the toggle listeners and stay null until setPatternResults
   * first runs.
   */
  Table result1Table;
  Table result2Table;
  Table result3Table;
  Table pattern1Table;
  Table pattern2Table;
  Table pattern3Table;
  /**
   * Holds the last chip created, which is the one for index 25 once setResults finishes.
   */
  private SoicauChip lastMarker;

  /**
   * The flags start true and are flipped by the toggle listeners.
   */
  boolean visible1 = true;
  boolean visible2 = true;
  boolean visible3 = true;

  /**
   * Header 0 is the totals caption. It gets no overlay, so it cannot be toggled.
   */
  private Image headerBg0 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
  Image headerBg1;
  Image headerBg2;
  Image headerBg3;

  private Image totalIcon;
  Image icon1;
  Image icon2;
  Image icon3;

  private Label totalLabel;
  Label label1;
  Label label2;
  Label label3;


  public RoadmapPanel() {

    // Header background
    headerBg0.setWidth(291);
    headerBg0.setHeight(68);
    headerBg0.setPosition(368, 903);
    addActor(headerBg0);

    headerBg1 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
    headerBg1.setWidth(291);
    headerBg1.setHeight(68);
    headerBg1.setPosition(682, 903);
    addActor(headerBg1);

    headerBg2 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
    headerBg2.setWidth(291);
    headerBg2.setHeight(68);
    headerBg2.setPosition(995, 903);
    addActor(headerBg2);

    headerBg3 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
    headerBg3.setWidth(291);
    headerBg3.setHeight(68);
    headerBg3.setPosition(1296, 903);
    addActor(headerBg3);



    // Header icons
    totalIcon = Assets.newImage("taixiu/thongke-tong");
    totalIcon.setPosition(392, 915);
    addActor(totalIcon);

    icon1 = Assets.newImage("taixiu/thongke-xx1");
    icon1.setPosition(695, 915);
    addActor(icon1);

    icon2 = Assets.newImage("taixiu/thongke-xx2");
    icon2.setPosition(1013, 915);
    addActor(icon2);

    icon3 = Assets.newImage("taixiu/thongke-xx3");
    icon3.setPosition(1311, 915);
    addActor(icon3);

    // Header labels
     totalLabel = new Label(Assets.getText("popup-text43"), Assets.INSTANCE.skin, "azuki-font", new Color(-1134468609));
    totalLabel.setHeight(68);
    totalLabel.setWidth(218);
    totalLabel.setAlignment(Align.center);
    totalLabel.setPosition(439, 903);
    totalLabel.setFontScale(0.8f);
    addActor(totalLabel);

    label1 = new Label(Assets.getText("popup-text44") + " 1", Assets.INSTANCE.skin, "azuki-font", new Color(-1134468609));
    label1.setHeight(68);
    label1.setWidth(218);
    label1.setAlignment(Align.center);
    label1.setPosition(742, 903);
    label1.setFontScale(0.8f);
    addActor(label1);

    label2 = new Label(Assets.getText("popup-text44") + " 2", Assets.INSTANCE.skin, "azuki-font", new Color(-1134468609));
    label2.setHeight(68);
    label2.setWidth(218);
    label2.setAlignment(Align.center);
    label2.setPosition(1060, 903);
    label2.setFontScale(0.8f);
    addActor(label2);

    label3 = new Label(Assets.getText("popup-text44") + " 3", Assets.INSTANCE.skin, "azuki-font", new Color(-1134468609));
    label3.setHeight(68);
    label3.setWidth(218);
    label3.setAlignment(Align.center);
    label3.setFontScale(0.8f);
    label3.setPosition(1358, 903);
    addActor(label3);

  // Invisible hit areas over the per-die headers that toggle their rows
  Image overlay1 = Assets.newNewImagesNinePatchImage("transparent");
  overlay1.setWidth(291);
  overlay1.setHeight(68);
  overlay1.setPosition(682, 903);
  addActor(overlay1);
  // The overlays are added after the icons and labels. Scene2d hit-tests later children first, so
  // clicks land on the overlays.
  overlay1.addListener(new FirstToggleListener(this));

  Image overlay2 = Assets.newNewImagesNinePatchImage("transparent");
  overlay2.setWidth(291);
  overlay2.setHeight(68);
  overlay2.setPosition(995, 903);
  addActor(overlay2);
  overlay2.addListener(new SecondToggleListener(this));

  Image overlay3 = Assets.newNewImagesNinePatchImage("transparent");
  overlay3.setWidth(291);
  overlay3.setHeight(68);
  overlay3.setPosition(1296, 903);
  addActor(overlay3);
  overlay3.addListener(new ThirdToggleListener(this));

  // The upper table spans y 485 to 882 and holds the totals chart. Its grid is added right after
  // so the lines draw above it.
  Image tableBg1 = Assets.newNewImagesNinePatchImage("soicau-table-bg");
  tableBg1.setWidth(1783);
  tableBg1.setHeight(397);
  tableBg1.setPosition(74, 485);
  addActor(tableBg1);

    addGridLinesHigh();

  // The lower table spans y 66 to 463 and holds the per-die charts.
  Image tableBg2 = Assets.newNewImagesNinePatchImage("soicau-table-bg");
  tableBg2.setWidth(1783);
  tableBg2.setHeight(397);
  tableBg2.setPosition(74, 66);
  addActor(tableBg2);

    addGridLinesLow();
  }


  /**
   * Draws four horizontal lines, 78 apart, at y 146, 224, 302 and 380. It then draws 24 vertical
   * lines rotated 90 degrees, one every 71 px from x 145 to 1778. Each vertical line rises 389
   * from y 70.
   */
  private void addGridLinesLow() {

    int x = 74 + 71;
    int y = 67 + 79;

    for (int i = 0; i < 4; i++) {
      Image line = Assets.newImage("taixiu/thongke-table-line");
      line.setWidth(1777);
      line.setPosition(78, y);
      addActor(line);

      y += 78;
    }

    for (int i = 0; i < 24; i++) {
      Image line = Assets.newImage("taixiu/thongke-table-line");
      line.setWidth(389);
      line.setRotation(90);
      line.setPosition(x, 70);
      addActor(line);

      x += 71;
    }
  }

  /**
   * Uses the same layout as addGridLinesLow, shifted to the upper table. Horizontal lines sit at y
   * 565, 643, 721 and 799, and vertical lines start at y 489.
   */
  private void addGridLinesHigh() {
    int x = 74 + 71;
    int y = 486 + 79;

    for (int i = 0; i < 4; i++) {
      Image line = Assets.newImage("taixiu/thongke-table-line");
      line.setWidth(1777);
      line.setPosition(78, y);
      addActor(line);

      y += 78;
    }

    for (int i = 0; i < 24; i++) {
      Image line = Assets.newImage("taixiu/thongke-table-line");
      line.setWidth(389);
      line.setRotation(90);
      line.setPosition(x, 489);
      addActor(line);

      x += 71;
    }
  }


  /**
   * Plots results with the newest first. Index 0 sits at x 1815, indices 1 to 24 step left by 71
   * from 1749, and index 25 sits at 63. Chips read indices 0 to 25 and lines read up to i + 1 =
   * 25, so the list needs at least 26 entries, or get throws IndexOutOfBoundsException.
   */
  public void setResults(ArrayList<SoicauResult> results) {

    if (this.pairTable != null) {
      // Actions.removeActor detaches the old table when the action runs on the next act, not
      // immediately.
      this.pairTable.addAction(Actions.removeActor());
    }

    this.pairTable = new Table();

    for (int i = 0; i < 25; i++) {
      int x = 0;
      if (i == 0){
       x = 1815;
      } else if (i == 25) {
       x = 63;
      } else {
        x = 1749 - (i - 1) * 71;
      }


      // Each of the 25 lines joins round i to round i + 1, so it needs both entries.
      SoicauLine line = new SoicauLine(results.get(i), results.get(i + 1));
      // The line sits 27 right and 28 up from its chip. Height rises 25 per point of total, so
      // total 10 gives 7 × 25 + 501 = 676.
      line.setPosition(x + 27, (-3 + results.get(i).getTotal()) * 25 + 28 + 445 +2 + 26);
      this.pairTable.addActor(line);
    }

    if (this.markerTable != null) {
      this.markerTable.addAction(Actions.removeActor());
    }
    this.markerTable = new Table();
    for (int i = 0; i < 26; i++) {
      int x = 0;
      if (i == 0){
       x = 1815;
      } else if (i == 25) {
       x = 63;
      } else {
        x = 1749 - (i - 1) * 71;
      }
      lastMarker = new SoicauChip(results.get(i).getTotal());
      // For example, total 3 gives y 473 and total 18 gives 848, which spans the upper table.
      lastMarker.setPosition(x, (-3 + results.get(i).getTotal()) * 25 + 445 +2 + 26);
      this.markerTable.addActor(lastMarker);
    }

    // The lines are added before the chips, so the chips draw on top.
    addActor(pairTable);
    addActor(markerTable);
  }



  /**
   * Rebuilds the three per-die charts, placing round i at x 1832 − 71i, so index 0 sits at 1832
   * and index 25 at 57. Like setResults, it reads indices 0 to 25 and needs at least 26 entries.
   * Each die gets a table of 25 line segments and a table of 26 face markers, and the die index 1,
   * 2 or 3 is passed to both.
   */
  public void setPatternResults(ArrayList<SoicauResult> results){
    if (this.pattern1Table != null) {
      this.pattern1Table.addAction(Actions.removeActor());
    }

    this.pattern1Table = new Table();

    for (int i = 0; i < 25; i++) {
      SoicauLine line = new SoicauLine(results.get(i), results.get(i + 1), 1);

      // Each face value rises 78, so face 1 sits at y 66 and face 6 at 456. The line sits 22 right
      // of its marker.
      line.setPosition(1832 - i*71 + 22, 66 + (results.get(i).getDie1() - 1) * 78);
      this.pattern1Table.addActor(line);
    }

    if (this.result1Table != null) {
      this.result1Table.addAction(Actions.removeActor());
    }
    this.result1Table = new Table();
    for (int i = 0; i < 26; i++) {

      DiceFaceGroup marker = new DiceFaceGroup(1, results.get(i).getDie1());
      // The marker sits 22 below the line's y, so face 1 lands at y 44.
      marker.setPosition(1832 - i*71, 66 + (results.get(i).getDie1() - 1) * 78 -22);
      this.result1Table.addActor(marker);
    }

    if (this.pattern2Table != null) {
      this.pattern2Table.addAction(Actions.removeActor());
    }

    this.pattern2Table = new Table();

    for (int i = 0; i < 25; i++) {
      SoicauLine line = new SoicauLine(results.get(i), results.get(i + 1), 2);

      line.setPosition(1832 - i*71 + 22, 66 + (results.get(i).getDie2() - 1) * 78);
      this.pattern2Table.addActor(line);
    }

    if (this.result2Table != null) {
      this.result2Table.addAction(Actions.removeActor());
    }
    this.result2Table = new Table();
    for (int i = 0; i < 26; i++) {

      DiceFaceGroup marker = new DiceFaceGroup(2, results.get(i).getDie2());
      marker.setPosition(1832 - i*71, 66 + (results.get(i).getDie2() - 1) * 78 -22);
      this.result2Table.addActor(marker);
    }


    if (this.pattern3Table != null) {
      this.pattern3Table.addAction(Actions.removeActor());
    }

    this.pattern3Table = new Table();
    for (int i = 0; i < 25; i++) {
      SoicauLine line = new SoicauLine(results.get(i), results.get(i + 1), 3);

      line.setPosition(1832 - i*71 + 22, 66 + (results.get(i).getDie3() - 1) * 78);
      this.pattern3Table.addActor(line);
    }

    if (this.result3Table != null) {
      this.result3Table.addAction(Actions.removeActor());
    }
    this.result3Table = new Table();

    for (int i = 0; i < 26; i++) {
      DiceFaceGroup marker = new DiceFaceGroup(3, results.get(i).getDie3());
      marker.setPosition(1832 - i*71, 66 + (results.get(i).getDie3() - 1) * 78 -22);
      this.result3Table.addActor(marker);
    }

    // Reapplying the flags keeps a series that was hidden before a refresh hidden afterwards.
    pattern1Table.setVisible(visible1);
    result1Table.setVisible(visible1);
    pattern2Table.setVisible(visible2);
    result2Table.setVisible(visible2);
    pattern3Table.setVisible(visible3);
    result3Table.setVisible(visible3);

    // All line tables are added before all marker tables, so every marker draws above every line.
    addActor(pattern1Table);
    addActor(pattern2Table);
    addActor(pattern3Table);
    addActor(result1Table);
    addActor(result2Table);
    addActor(result3Table);

  }

}
