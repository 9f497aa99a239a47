/*
 * Handles clicks on the first per-die header overlay. Each click flips RoadmapPanel.visible1, dims
 * or restores the header background, icon and caption, and shows or hides that die's line and
 * marker tables.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstToggleListener extends ClickListener {
  final RoadmapPanel panel;

  FirstToggleListener(RoadmapPanel panel) {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The flag is stored on the panel so that setPatternResults reapplies it to tables it rebuilds
    // later.
    panel.visible1 = !panel.visible1;
    if (panel.visible1) {
      panel.headerBg1.getColor().a = 1f;
      panel.icon1.getColor().a = 1f;
      panel.label1.getColor().a = 1f;
    } else {
      // An alpha of 0.3 marks the series as hidden, while 1 marks it as shown.
      panel.headerBg1.getColor().a = 0.3f;
      panel.icon1.getColor().a = 0.3f;
      panel.label1.getColor().a = 0.3f;
    }

    // Both tables are null until setPatternResults has run.
    if (panel.pattern1Table != null) {
      panel.pattern1Table.setVisible(panel.visible1);
    }
    if (panel.result1Table != null) {
      panel.result1Table.setVisible(panel.visible1);
    }
  }
}
