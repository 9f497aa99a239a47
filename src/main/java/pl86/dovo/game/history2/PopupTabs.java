/*
 * Top-level container of the history popup: a background, up to four tab buttons and one content
 * panel at a time. buildTabs picks which tabs exist from GameState flags, lays them out and opens
 * the first panel; showSelectedPanel throws away every panel and rebuilds the one for selectedTab,
 * sending a request over BaseGame.session first. showResult hides the tabs and shows a
 * RecordListPopup instead; hideResult undoes that. selectedTab and resultShown are static, so all
 * instances share them, and TabSelectListener writes selectedTab directly.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Iterator;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PopupTabs extends Group
{
  /**
   * Only the enabled tabs, in first-to-fourth order; package-private so TabSelectListener can walk
   * it.
   */
  ArrayList<NumberButton> tabs;
  private NumberButton tabFirst;
  private NumberButton tabSecond;
  private NumberButton tabThird;
  private NumberButton tabFourth;
  private HistoryPanel historyPanel;
  private SmsListPanel infoPanel;
  private MainHistoryPopup ticketPanel;
  private HistoryPopup faqPanel;
  private RecordListPopup resultPanel;
  /**
   * True from showResult until hideResult.
   */
  public static boolean resultShown;
  /**
   * Index of the open tab, matching each NumberButton's value (0 to 3); -1 when no tab is enabled.
   */
  public static int selectedTab;
  private BaseGame listener;
  
  public PopupTabs(BaseGame listener)
  {
    tabs = new ArrayList<>();
    this.listener = listener;
    Image bg = Assets.newNewImagesNinePatchImage("content-bg");
    bg.setWidth(1621f);
    bg.setHeight(763f);
    this.addActor(bg);
    buildTabs();
  }
  
  private void buildTabs()
  {
    this.tabFirst = new NumberButton(new LabeledButton(Assets.getText("popup-text84"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9f, 0xFFC7AFFF, 3.0F), new LabeledButton(Assets.getText("popup-text84"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9f, 0xFFD200FF, 3.0F), true);
    // The values 0 to 3 set here are the panel indices that showSelectedPanel switches on.
    this.tabFirst.setValue(0);
    this.tabSecond = new NumberButton(new LabeledButton(Assets.getText("popup-text85"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9f, 0xFFC7AFFF, 3.0F), new LabeledButton(Assets.getText("popup-text85"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9f, 0xFFD200FF, 3.0F), true);
    this.tabSecond.setValue(1);
    this.tabThird = new NumberButton(new LabeledButton(Assets.getText("popup-text86"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9f, 0xFFC7AFFF, 3.0F), new LabeledButton(Assets.getText("popup-text86"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9f, 0xFFD200FF, 3.0F), true);
    this.tabThird.setValue(2);
    this.tabFourth = new NumberButton(new LabeledButton(Assets.getText("popup-text87"), "new_images/popup/tab-content-unactive", 374.0F, "azuki-font", 0.9f, 0xFFC7AFFF, 3.0F), new LabeledButton(Assets.getText("popup-text87"), "new_images/popup/tab-content-active", 374.0F, "azuki-font", 0.9f, 0xFFD200FF, 3.0F), true);
    this.tabFourth.setValue(3);
    // Each flag counts as on only when it equals the string "1".
    if (GameState.potionAmount.equals("1"))
    {
      this.tabs.add(this.tabFirst);
    }
    
    if (GameState.slotEAmount.equals("1"))
    {
      this.tabs.add(this.tabSecond);
    }
    
    if (GameState.starAmount.equals("1"))
    {
      this.tabs.add(this.tabThird);
    }
    
    // tabFourth uses the same flag as tabFirst, so these two appear together or not at all; a
    // single tab can therefore only be the second or the third.
    if (GameState.potionAmount.equals("1"))
    {
      this.tabs.add(this.tabFourth);
    }
    
    // Lay out the enabled tabs along the header, depending on how many there are
    switch (this.tabs.size())
    {
      case 1:
        this.tabs.get(0).setPosition(651.0F, 706.0F);
        this.addActor(this.tabs.get(0));
        break;
      case 2:
        this.tabs.get(0).setPosition(442.0F, 706.0F);
        this.tabs.get(1).setPosition(856.0F, 706.0F);
        this.addActor(this.tabs.get(0));
        this.addActor(this.tabs.get(1));
        break;
      case 3:
        this.tabs.get(0).setPosition(234.0F, 706.0F);
        this.tabs.get(1).setPosition(651.0F, 706.0F);
        this.tabs.get(2).setPosition(1062.0F, 706.0F);
        this.addActor(this.tabs.get(0));
        this.addActor(this.tabs.get(1));
        this.addActor(this.tabs.get(2));
        break;
      case 4:
        this.tabs.get(0).setPosition(49.0F, 706.0F);
        this.tabs.get(1).setPosition(428.0F, 706.0F);
        this.tabs.get(2).setPosition(809.0F, 706.0F);
        this.tabs.get(3).setPosition(1190.0F, 706.0F);
        this.addActor(this.tabs.get(0));
        this.addActor(this.tabs.get(1));
        this.addActor(this.tabs.get(2));
        this.addActor(this.tabs.get(3));
    }
    
    // Opens the first enabled tab; tab 3 shares tab 0's flag, so it is never the default, and with
    // every flag off selectedTab becomes -1 and no panel opens.
    if (GameState.potionAmount.equals("1"))
    {
      selectedTab = 0;
    }
    else if (GameState.slotEAmount.equals("1"))
    {
      selectedTab = 1;
    }
    else if (GameState.starAmount.equals("1"))
    {
      selectedTab = 2;
    }
    else
    {
      selectedTab = -1;
    }
    
    // A single tab needs no tab header
    if (this.tabs.size() == 1)
    {
      this.tabs.get(0).setVisible(false);
    }
    
    // Registers a TabSelectListener on every tab; each call adds another one, and buildTabs makes
    // the only call shown.
    this.setSelectedTab(selectedTab);
    Iterator<NumberButton> iterator = this.tabs.iterator();
    
    while (iterator.hasNext())
    {
      NumberButton button = iterator.next();
      // Only the button whose value equals selectedTab is drawn active.
      if (button.getValue() == selectedTab)
      {
        button.setActive(true);
      }
      else
      {
        button.setActive(false);
      }
    }
    
    this.showSelectedPanel();
  }
  
  /**
   * Stores the index in the static field and attaches a click listener to each enabled tab.
   */
  public void setSelectedTab(final int tab)
  {
    selectedTab = tab;
    Iterator<NumberButton> iterator = this.tabs.iterator();
    
    while (iterator.hasNext())
    {
      final NumberButton button = iterator.next();
      button.addListener(new TabSelectListener(this, button));
    }
  }
  
  /**
   * removePanels nulls every panel reference first, so each null check below holds and every call
   * rebuilds the panel and resends its request; an index outside 0 to 3 leaves the content empty.
   */
  public void showSelectedPanel()
  {
    this.removePanels();
    switch (selectedTab)
    {
      case 0:
        if (this.historyPanel == null)
        {
          // The request goes out before the panel is built.
          BaseGame.session.send(PacketFactory.buildInitRecord(0));
          this.historyPanel = new HistoryPanel(this);
        }
        
        this.addActor(this.historyPanel);
        break;
      case 1:
        if (this.ticketPanel == null)
        {
          BaseGame.session.send(PacketFactory.buildInitRecord(1));
          this.ticketPanel = new MainHistoryPopup(listener, this);
        }
        
        this.addActor(this.ticketPanel);
        break;
      case 2:
        if (this.faqPanel == null)
        {
          BaseGame.session.send(PacketFactory.buildRefreshRecord());
          this.faqPanel = new HistoryPopup(this);
        }
        
        this.addActor(this.faqPanel);
        break;
      case 3:
        if (this.infoPanel == null)
        {
          // Tab 3 sends the same record-0 request as tab 0.
          BaseGame.session.send(PacketFactory.buildInitRecord(0));
          this.infoPanel = new SmsListPanel(this);
        }
        
        this.addActor(this.infoPanel);
    }
  }
  
  /**
   * Detaches each content panel from this group and drops the reference; resultPanel is left
   * alone.
   */
  private void removePanels()
  {
    if (this.historyPanel != null)
    {
      this.historyPanel.remove();
      this.historyPanel = null;
    }
    
    if (this.infoPanel != null)
    {
      this.infoPanel.remove();
      this.infoPanel = null;
    }
    
    if (this.ticketPanel != null)
    {
      this.ticketPanel.remove();
      this.ticketPanel = null;
    }
    
    if (this.faqPanel != null)
    {
      this.faqPanel.remove();
      this.faqPanel = null;
    }
  }
  
  /**
   * These getters return null whenever that panel is not the one currently shown.
   */
  public SmsListPanel getInfoPanel()
  {
    return this.infoPanel;
  }
  
  public MainHistoryPopup getTicketPanel()
  {
    return this.ticketPanel;
  }
  
  public HistoryPopup getFaqPanel()
  {
    return this.faqPanel;
  }
  
  public HistoryPanel getHistoryPanel()
  {
    return this.historyPanel;
  }
  
  /**
   * Maps tab 0, 1 and 2 to counter queries 1, 2 and 3; any other tab shows the result panel but
   * sends nothing.
   */
  public void showResult(int tab)
  {
    resultShown = true;
    this.removePanels();
    // All four buttons are hidden, including tabs that were never added.
    this.tabFirst.setVisible(false);
    this.tabSecond.setVisible(false);
    this.tabThird.setVisible(false);
    this.tabFourth.setVisible(false);
    if (this.resultPanel != null)
    {
      // The old result panel is detached before a new one replaces it, so only one is attached.
      this.resultPanel.remove();
    }
    
    this.resultPanel = new RecordListPopup(this, tab);
    this.addActor(this.resultPanel);
    if (tab == 0)
    {
      BaseGame.session.send(PacketFactory.buildCounterQuery(1));
    }
    else if (tab == 1)
    {
      BaseGame.session.send(PacketFactory.buildCounterQuery(2));
    }
    else if (tab == 2)
    {
      BaseGame.session.send(PacketFactory.buildCounterQuery(3));
    }
  }
  
  /**
   * Needs showResult to have run first; if resultPanel is still null, the remove call throws a
   * NullPointerException.
   */
  public void hideResult()
  {
    resultShown = false;
    this.resultPanel.remove();
    this.tabFirst.setVisible(true);
    this.tabSecond.setVisible(true);
    this.tabThird.setVisible(true);
    this.tabFourth.setVisible(true);
    // Re-hides a lone tab, matching buildTabs.
    if (this.tabs.size() == 1)
    {
      this.tabs.get(0).setVisible(false);
    }
    // Rebuilds the selected tab's panel, which sends its request again.
    this.showSelectedPanel();
  }
  
  public RecordListPopup getResultPanel()
  {
    return this.resultPanel;
  }
}
