/*
 * Builds the first tab's form inside PopupTabs: a wrapped title, a provider filter (FilterPanel),
 * two digit-only input fields, a history icon and a done button. setEntries takes the record
 * vector, marks which providers occur so the filter can offer only those, and then, only while
 * GameState.muted is set, rebuilds the selectable list for the current filter mode. The list is
 * recreated rather than updated, and the two inputs are pulled in front of it each time. The click
 * listeners in this package reach back into the package-private fields, such as firstInput and
 * secondInput.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class HistoryPanel extends Group
{
  /**
   * Filter whose showFirst/showSecond/showThird flags setEntries rewrites on every call.
   */
  private FilterPanel progressPanel;
  private Label titleLabel;
  LabeledButton doneButton;
  ItemSelectionPanel listPanel;
  /**
   * Records last passed to setEntries; null until setEntries first runs, and showList hands this
   * reference to ItemSelectionPanel as is.
   */
  private Vector<SmsRecord> entries;
  public PopupTabs tabs;
  TextInputField firstInput;
  TextInputField secondInput;
  
  /**
   * Does nothing unless GameState.muted is true; setEntries calls it with FilterPanel.currentMode
   * as the index.
   */
  public void showList(int selectedIndex)
  {
    if (GameState.muted)
    {
      // Detach the previous list first so at most one list is attached at a time.
      if (this.listPanel != null)
      {
        this.listPanel.remove();
      }
      
      this.listPanel = new ItemSelectionPanel(this.entries, selectedIndex);
      this.listPanel.setPosition(59.0F, 345.0F);
      this.addActor(this.listPanel);
      // The new list is added after the inputs, so it would be drawn over them and take their
      // touches; bringing both inputs to the front keeps them on top.
      this.firstInput.toFront();
      this.secondInput.toFront();
    }
  }
  
  public HistoryPanel(PopupTabs tabs)
  {
    this.tabs = tabs;
    titleLabel = new Label(Assets.getText("popup-text88"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFBABC80));
    this.titleLabel.setFontScale(0.8f);
    this.titleLabel.setWidth(1157.0F);
    this.titleLabel.setHeight(126.0F);
    this.titleLabel.setWrap(true);
    this.titleLabel.setAlignment(Align.left);
    this.titleLabel.setPosition(59.0F, 550.0F);
    this.addActor(this.titleLabel);
    this.progressPanel = new FilterPanel(this);
    this.progressPanel.setPosition(59.0F, 450.0F);
    this.addActor(this.progressPanel);
    Label label = new Label(Assets.getText("popup-text89"), Assets.INSTANCE.skin, "azuki-font", new Color(0xE4B1ACFF));
    label.setWidth(195.0F);
    label.setHeight(65.0F);
    label.setFontScale(0.8f);
    label.setAlignment(Align.left);
    label.setPosition(60.0F, 220.0F);
    this.addActor(label);
    label = new Label(Assets.getText("popup-text90"), Assets.INSTANCE.skin, "azuki-font", new Color(0xE4B1ACFF));
    label.setWidth(195.0F);
    label.setHeight(65.0F);
    label.setAlignment(Align.left);
    label.setFontScale(0.8f);
    label.setPosition(60.0F, 75.0F);
    this.addActor(label);
    Image image = Assets.newImage("popup/btn-history");
    image.setPosition(1244.0F, 579.0F);
    image.setOrigin(Align.center);
    // The origin is centred, so the press animation scales around the icon's centre.
    image.addListener(new HistoryButtonListener2(this, image, tabs));
    this.addActor(image);
    this.firstInput = new TextInputField("popup-input-bg", 652.0F, 108.0F, new Vector2(305.0F, 200.0F), new Vector2(370.0F, 580.0F), -1, "azuki-font", Assets.getText("popup-text91"), 0x7F5E5EFF, "azuki-font", 646.0F, 108.0F, new Vector2(5.0F, 0.0F));
    this.firstInput.setTextAlignment(1);
    this.firstInput.setDigitsOnly(true);
    // Clicks toggle this field's focus (see ToggleFirstListener); secondInput gets the matching
    // listener below.
    this.firstInput.addListener(new ToggleFirstListener(this));
    this.addActor(this.firstInput);
    this.secondInput = new TextInputField("popup-input-bg", 652.0F, 108.0F, new Vector2(305.0F, 56.0F), new Vector2(370.0F, 580.0F), -1, "azuki-font", Assets.getText("popup-text92"), 0x7F5E5EFF, "azuki-font", 646.0F, 108.0F, new Vector2(5.0F, 0.0F));
    this.secondInput.setTextAlignment(1);
    this.secondInput.setDigitsOnly(true);
    this.secondInput.addListener(new ToggleSecondListener(this));
    this.addActor(this.secondInput);
    this.doneButton = new LabeledButton(Assets.getText("popup-text93"), "new_images/popup/btn-done", 400.0F, "azuki-font", 1.2f, 0x815602FF, 0.0F, 0.0F);
    this.doneButton.setPosition(1050.0F, 130.0F);
    this.doneButton.setOrigin(225.0F, 57.0F);
    this.doneButton.addListener(new SendButtonListener(this));
    this.addActor(this.doneButton);
  }
  
  /**
   * Stores the records, sets the filter flags for the providers present, and refreshes the filter
   * options. These flags are cleared here first, then set to true for each provider found.
   */
  public void setEntries(final Vector<SmsRecord> entries)
  {
    this.entries = entries;
    Iterator<SmsRecord> iterator = entries.iterator();
    this.getProgressPanel().showFirst = false;
    this.getProgressPanel().showSecond = false;
    this.getProgressPanel().showThird = false;
    
    // Mark which providers occur in the records; stop once all three are found
    while (iterator.hasNext())
    {
      // Records whose provider matches none of the three modes leave every flag unchanged.
      SmsRecord entry = iterator.next();
      if (entry.getProvider() == FilterPanel.MODE_FIRST)
      {
        this.getProgressPanel().showFirst = true;
      }
      else if (entry.getProvider() == FilterPanel.MODE_SECOND)
      {
        this.getProgressPanel().showSecond = true;
      }
      else if (entry.getProvider() == FilterPanel.MODE_THIRD)
      {
        this.getProgressPanel().showThird = true;
      }
      
      // Early exit: with providers FIRST, SECOND, THIRD in the first three records, the loop stops
      // after the third; with only FIRST records it scans the whole vector.
      if (this.getProgressPanel().showFirst && this.getProgressPanel().showSecond && this.getProgressPanel().showThird)
      {
        break;
      }
    }
    
    // Must follow the loop so the filter sees the final flag values.
    this.getProgressPanel().refreshOptions();
    // When muted, the list is rebuilt for the provider chosen in the filter.
    if (GameState.muted)
    {
      this.showList(FilterPanel.currentMode);
    }
    
  }
  
  /**
   * Replaces the title text; the label wraps it within its 1157-pixel width.
   */
  public void setTitle(final String title)
  {
    this.titleLabel.setText(title);
  }
  
  /**
   * setEntries reaches the filter's flags only through this getter.
   */
  public FilterPanel getProgressPanel()
  {
    return this.progressPanel;
  }
}
