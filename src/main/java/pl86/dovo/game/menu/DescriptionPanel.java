/*
 * Shows the selected page's text: a wrapped title label and a smaller body label fixed near the
 * top, and below them a scrollable detail area. The constructor builds the two fixed labels once.
 * setContent only changes their text and the title's scale, then swaps in a fresh scroll pane
 * holding the detail text.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class DescriptionPanel extends Group{
	private Table textTable;
	private ScrollPane textScroll;
	private Label detailLabel;
	private Table panelTable=new Table();
	private Label titleLabel;
	private Label bodyLabel;

	public DescriptionPanel(){
		try {
			titleLabel=new Label(Assets.getText("popup-text5"),Assets.INSTANCE.skin, "azuki-font", new Color(0xffa200ff));
			titleLabel.setWrap(true);
			titleLabel.setWidth(936);
			titleLabel.setHeight(titleLabel.getPrefHeight());
			titleLabel.setFontScale(1);
			titleLabel.setAlignment(Align.left);
			titleLabel.setPosition(0, 674);
			addActor(titleLabel);
			
			bodyLabel=new Label(Assets.getText("popup-text6"),Assets.INSTANCE.skin, "roboto-font", new Color(0x834848ff));
			bodyLabel.setWidth(936);
			bodyLabel.setHeight(bodyLabel.getPrefHeight());
			bodyLabel.setWrap(true);
			bodyLabel.setFontScale(0.8f);
			bodyLabel.setAlignment(Align.left);
			bodyLabel.setPosition(0, 624);
			addActor(bodyLabel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setContent(String title,String body,String detail){
		// Long titles shrink: a 30-character title is drawn at scale 0.8, a 25-character one at
		// scale 1. A null title throws here.
		if(title.length()>25)
			titleLabel.setFontScale(0.8f);
		else
			titleLabel.setFontScale(1);
		
		titleLabel.setText(title);
		bodyLabel.setText(body);
		// The old detail label, scroll pane and table are detached first, so repeated calls
		// replace the detail area instead of stacking new ones over it.
		if(detailLabel!=null)
			detailLabel.remove();
		if(textScroll!=null)
			textScroll.remove();
		if(panelTable!=null)
			panelTable.remove();
		panelTable.clear();
		textTable=new Table();
		textTable.defaults().expandX();
		
		detailLabel=new Label(detail,Assets.INSTANCE.skin, "default-font", new Color(0xda8181ff));
		detailLabel.setWidth(970);
		detailLabel.setHeight(detailLabel.getPrefHeight());
		detailLabel.setWrap(true);
		detailLabel.setFontScale(1);
		detailLabel.setAlignment(Align.topLeft);
		// The row is sized from the text: text with a preferred height of 200 yields a 500-high
		// row inside the 624-high scroll pane.
		textTable.add(detailLabel).width(1265).height(detailLabel.getPrefHeight()+300).align(Align.topLeft).padTop(30);
		
		textScroll=new ScrollPane(textTable, Assets.INSTANCE.skin);
		textScroll.setWidth(1265);
		textScroll.setHeight(624);		
		panelTable.setWidth(1265);
		panelTable.setHeight(624);	
		panelTable.setPosition(0, 0);
		
		panelTable.add(textScroll).expand().align(Align.top);
		addActor(panelTable);
	}
	
	
}
