/*
 * Draws one 1043-pixel-wide history row: five centred labels for time, bet, bets, dice and win,
 * four vertical dividers between them and a line along the bottom. Money amounts go through
 * FormatUtil.formatGrouped; the text columns are shown as given.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow extends Group {
private Label nameLabel;
private Label firstValueLabel;
private Label detailLabel;
private Label noteLabel;
private Label secondValueLabel;

/**
 * The parameter order differs from the column order: win is the last column even though it is the
 * second argument.
 */
public HistoryRow(String time, long win, long bet, String bets, String dice) {
  Image divider1 = Assets.newImage("thienlong/popup-line");
  Image divider2 = Assets.newImage("thienlong/popup-line");
  Image divider3 = Assets.newImage("thienlong/popup-line");
  Image divider4 = Assets.newImage("thienlong/popup-line");

  // column dividers
  divider1.setWidth(84);
  divider2.setWidth(84);
  divider3.setWidth(84);
  divider4.setWidth(84);
  // Rotated 90 degrees about its origin, each 84-pixel line becomes a bar the full 84-pixel row
  // height that HistoryPopup gives each row.
  divider1.setRotation(90);
  divider2.setRotation(90);
  divider3.setRotation(90);
  divider4.setRotation(90);
  // Dividers fall on each column's right edge at 268, 449, 610 and 811. This matches label starts
  // of 0, 273, 454, 615 and 816 with 5-pixel gaps, and the column widths are the same as the popup
  // titles.
  divider1.setPosition(268, 0);
  divider2.setPosition(268 + 181, 0);
  divider3.setPosition(268 + 181 + 161, 0);
  divider4.setPosition(268 + 181 + 161 + 201, 0);
  addActor(divider1);
  addActor(divider2);
  addActor(divider3);
  addActor(divider4);

  // The time string goes unchanged into the leftmost column, 268 pixels wide.
  nameLabel = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
  nameLabel.setFontScale(0.9f);
  nameLabel.setPosition(0, 0);
  nameLabel.setWidth(268);
  nameLabel.setHeight(79);
  nameLabel.setAlignment(Align.center);
  addActor(nameLabel);
  // The bet goes in the second column, formatted with digit grouping.
  firstValueLabel = new Label(FormatUtil.formatGrouped(bet), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
  firstValueLabel.setPosition(273f, 0f);
  firstValueLabel.setWidth(176);
  firstValueLabel.setHeight(79);
  firstValueLabel.setAlignment(Align.center);
  addActor(firstValueLabel);
  detailLabel = new Label(bets, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
  detailLabel.setWidth(156);
  detailLabel.setHeight(79);
  detailLabel.setAlignment(Align.center);
  detailLabel.setPosition(454, 0);
  addActor(detailLabel);
  noteLabel = new Label(dice, Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
  noteLabel.setWidth(196);
  noteLabel.setHeight(79);
  noteLabel.setAlignment(Align.center);
  noteLabel.setPosition(615, 0f);
  addActor(noteLabel);
  // The win takes the last column, 227 pixels wide, which ends at 816+227 = 1043, the full row
  // width.
  secondValueLabel = new Label(FormatUtil.formatGrouped(win), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
  secondValueLabel.setWidth(227);
  secondValueLabel.setHeight(79);
  secondValueLabel.setAlignment(Align.center);
  secondValueLabel.setPosition(816f, 0f);
  addActor(secondValueLabel);

  // Placed at y 0 with no rotation, this line runs along the bottom edge of the row.
  Image bottomDivider = Assets.newImage("thienlong/popup-line");
  bottomDivider.setWidth(1043);
  addActor(bottomDivider);
}
}
