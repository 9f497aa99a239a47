/*
 * Handles clicks on the second per-die header overlay. Each click flips RoadmapPanel.visible2,
 * dims or restores the header background, icon and caption, and shows or hides that die's line and
 * marker tables.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondToggleListener extends ClickListener {
  final RoadmapPanel panel;

  SecondToggleListener(RoadmapPanel panel) {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The flag is stored on the panel so that setPatternResults reapplies it to tables it rebuilds
    // later.
    panel.visible2 = !panel.visible2;
    if (panel.visible2) {
      panel.headerBg2.getColor().a = 1f;
      panel.icon2.getColor().a = 1f;
      panel.label2.getColor().a = 1f;
    } else {
      // An alpha of 0.3 marks the series as hidden, while 1 marks it as shown.
      panel.headerBg2.getColor().a = 0.3f;
      panel.icon2.getColor().a = 0.3f;
      panel.label2.getColor().a = 0.3f;
    }

    // Both tables are null until setPatternResults has run.
    if (panel.pattern2Table != null) {
      panel.pattern2Table.setVisible(panel.visible2);
    }
    if (panel.result2Table != null) {
      panel.result2Table.setVisible(panel.visible2);
    }
  }
}
