/*
 * Handles clicks on the third per-die header overlay. Each click flips RoadmapPanel.visible3, dims
 * or restores the header background, icon and caption, and shows or hides that die's line and
 * marker tables.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdToggleListener extends ClickListener {
  final RoadmapPanel panel;

  ThirdToggleListener(RoadmapPanel panel) {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The flag is stored on the panel so that setPatternResults reapplies it to tables it rebuilds
    // later.
    panel.visible3 = !panel.visible3;
    if (panel.visible3) {
      panel.headerBg3.getColor().a = 1f;
      panel.icon3.getColor().a = 1f;
      panel.label3.getColor().a = 1f;
    } else {
      // An alpha of 0.3 marks the series as hidden, while 1 marks it as shown.
      panel.headerBg3.getColor().a = 0.3f;
      panel.icon3.getColor().a = 0.3f;
      panel.label3.getColor().a = 0.3f;
    }

    // Both tables are null until setPatternResults has run.
    if (panel.pattern3Table != null) {
      panel.pattern3Table.setVisible(panel.visible3);
    }
    if (panel.result3Table != null) {
      panel.result3Table.setVisible(panel.visible3);
    }
  }
}
