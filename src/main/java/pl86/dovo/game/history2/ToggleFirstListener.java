/*
 * Click handler on HistoryPanel's first input field: each click flips the field's focus, focusing
 * it if unfocused and unfocusing it if focused.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleFirstListener extends ClickListener
{
  final HistoryPanel panel;
  
  ToggleFirstListener(HistoryPanel historyPanel)
  {
    super();
    this.panel = historyPanel;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    this.panel.firstInput.setFocused(!this.panel.firstInput.isFocused());
  }
}
