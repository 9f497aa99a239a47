/*
 * Shows a vertical, scrollable column of four game shortcut icons. Each icon sits in its own table
 * row at 117x118 with 17 pixels above and below, so a row takes 152 pixels and the four rows total
 * 608, the scroll pane's height.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ShortcutPanel extends Group {
  private Image taixiuShortcut = Assets.newImage("home/ic-taixiu-shortcut");
  private Image pokerShortcut = Assets.newImage("home/ic-poker-shortcut");
  private Image ngocrongShortcut = Assets.newImage("home/ic-ngocrong-shortcut");
  private Image thuythuShortcut = Assets.newImage("home/ic-thuythu-shortcut");
  private ScrollPane scrollPane;

  public ShortcutPanel() {
    Table table = new Table();

    table.add(taixiuShortcut).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
    table.row();

    table.add(pokerShortcut).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
    table.row();

    table.add(ngocrongShortcut).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
    table.row();

    table.add(thuythuShortcut).width(117).height(118).padTop(17).padBottom(17).align(Align.top);

    // Because the content height matches the 608-pixel viewport, the pane only scrolls if cell
    // sizes or padding grow.
    scrollPane = new ScrollPane(table);
    scrollPane.setWidth(117);
    scrollPane.setHeight(608);
    addActor(scrollPane);

    // Centred origins make any scale action on the icons pulse around their centre; no listeners
    // are attached here.
    taixiuShortcut.setOrigin(Align.center);
    pokerShortcut.setOrigin(Align.center);
    ngocrongShortcut.setOrigin(Align.center);
    thuythuShortcut.setOrigin(Align.center);
  }
}
