/*
 * A tabbed container for the transfer popup: a 1621×763 background, three tab buttons with values
 * 0, 1 and 2, and one content panel below them. refreshContent removes whatever panels exist and
 * builds a fresh one for the static currentTab: 0 a TransferPopup2, 1 a HeaderListPanel, 2 an
 * OfferListPopup. TabClickListener changes currentTab and calls refreshContent, so every tab
 * switch recreates its panel.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TabPanel extends Group{
	private NumberButton tabOne;
	private NumberButton tabTwo;
	private NumberButton tabThree;
	private TransferPopup2 pageContent;
	private HeaderListPanel headerPanel;
	private OfferListPopup infoPanel;
	/**
	 * This is static and shared with TabClickListener; it is set to 0 whenever a panel is built,
	 * since buildTabs calls selectTab(0).
	 */
	public static int currentTab;
	ArrayList<NumberButton> tabButtons=new ArrayList<>();
	private BaseGame game;
	private Stage stage;
	private Stage overlayStage;

	public TabPanel(BaseGame game,Stage stage, Stage overlayStage) {
		this.game=game;
		this.stage=stage;
		this.overlayStage=overlayStage;
		buildBackground();
	}

	private void buildBackground() {
		Image bg=Assets.newNewImagesNinePatchImage("content-bg");
		bg.setWidth(1621);
		bg.setHeight(763);
		addActor(bg);
		
		
		buildTabs();
		
	}

	private void buildTabs() {
		tabOne=new NumberButton(
				new LabeledButton(Assets.getText("popup-text45"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text45"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		tabOne.setValue(0);
		tabTwo=new NumberButton(
				new LabeledButton(Assets.getText("popup-text154"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text154"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		tabTwo.setValue(1);
		tabThree=new NumberButton(
				new LabeledButton(Assets.getText("popup-text155"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text155"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		tabThree.setValue(2);
		tabButtons.add(tabOne);
		tabButtons.add(tabTwo);
		tabButtons.add(tabThree);
		
		int tabCount=tabButtons.size();
		// Positions are chosen by tab count; with the three buttons added above, only case 3 runs,
		// spacing them at x 234, 651 and 1062.
		switch(tabCount){
		case 1:
			tabButtons.get(0).setPosition(651, 706);
			addActor(tabButtons.get(0));
			break;
		case 2:
			tabButtons.get(0).setPosition(442, 706);
			tabButtons.get(1).setPosition(856, 706);
			addActor(tabButtons.get(0));
			addActor(tabButtons.get(1));
			break;
		case 3:
			tabButtons.get(0).setPosition(234, 706);
			tabButtons.get(1).setPosition(651, 706);
			tabButtons.get(2).setPosition(1062, 706);
			addActor(tabButtons.get(0));
			addActor(tabButtons.get(1));
			addActor(tabButtons.get(2));
			break;
		}
		// selectTab also attaches the click listeners, so it must run once per panel; each further
		// call adds another listener to every button.
		selectTab(0);
		for(NumberButton b:tabButtons){
			if(b.getValue()==currentTab)
				b.setActive(true);
			else
				b.setActive(false);
		}
		// The first content is built here, so the constructor leaves the panel showing tab 0.
		refreshContent();
	}
	
	public void selectTab(int i) {
		currentTab=i;
		for(NumberButton button:tabButtons){
			button.addListener(new TabClickListener(this, button));
		}
	}

	public void refreshContent() {
		clearContent();
		// A currentTab outside 0–2 leaves the content area empty after clearContent.
		switch(currentTab){
		case 0:
			pageContent=new TransferPopup2(game,stage,overlayStage);
			addActor(pageContent);
			break;
		case 1:
			// A new panel is made each time, so the HeaderListPanel constructor sends a fresh
			// history request on every switch to tab 1.
			headerPanel=new HeaderListPanel();
			addActor(headerPanel);
			break;
		case 2:
			infoPanel=new OfferListPopup();
			addActor(infoPanel);
			break;
		}
		
	}
	
	private void clearContent() {
		// Removed panels are detached but stay referenced, so the getters return the last panel of
		// each kind even while another tab is shown.
		if(pageContent!=null)
			pageContent.remove();
		if(headerPanel!=null)
			headerPanel.remove();
		if(infoPanel!=null)
			infoPanel.remove();
	}

	public TransferPopup2 getPageContent() {
		return pageContent;
	}

	public HeaderListPanel getHeaderPanel() {
		return headerPanel;
	}

	public OfferListPopup getInfoPanel() {
		return infoPanel;
	}
	
	
}
