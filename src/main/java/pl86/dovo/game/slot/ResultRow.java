/*
 * Builds one row of the result table as five fixed-width labels side by side. The no-argument
 * constructor makes the header with column titles from the asset text lookup. The other
 * constructor fills the same columns with one result's time, bet amount, bets, dice and win
 * amount. Both use the same widths and x positions so that header and data columns align.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ResultRow extends Group {
	
	/**
	 * Columns left to right are slot1 to slot5, with widths 362, 304, 230, 378 and 423, which sum
	 * to the 1697 row width ResultPopup uses.
	 */
	private Label slot1Label = null;
	private Label slot2Label;
	private Label slot3Label;
	private Label slot4Label;
	private Label slot5Label;
	
	public ResultRow(){
		// Header labels share one colour that differs from the data row colours.
		slot1Label = new Label(Assets.getText("popup-slot1"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
        slot1Label.setFontScale(0.7f);
        slot1Label.setWidth(362.0f);
        slot1Label.setHeight(62.0f);
        slot1Label.setAlignment(Align.center);
        slot1Label.setWrap(true);		

        slot2Label = new Label(Assets.getText("popup-slot2"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
        slot2Label.setFontScale(0.7f);
        slot2Label.setWidth(304.0f);
        slot2Label.setHeight(62.0f);
        slot2Label.setAlignment(Align.center);
        slot2Label.setWrap(true);
        
        slot3Label = new Label(Assets.getText("popup-slot3"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
        slot3Label.setFontScale(0.7f);
        slot3Label.setWidth(230.0f);
        slot3Label.setHeight(62.0f);
        slot3Label.setAlignment(Align.center);
        slot3Label.setWrap(true);
        
        slot4Label = new Label(Assets.getText("popup-slot4"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
        slot4Label.setFontScale(0.7f);
        slot4Label.setWidth(378.0f);
        slot4Label.setHeight(62.0f);
        slot4Label.setAlignment(Align.center);
        slot4Label.setWrap(true);
        
        slot5Label = new Label(Assets.getText("popup-slot5"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
        slot5Label.setFontScale(0.7f);
        slot5Label.setWidth(423.0f);
        slot5Label.setHeight(62.0f);
        slot5Label.setAlignment(Align.center);
        slot5Label.setWrap(true);
        
        // Each x is the sum of the widths before it: 362, then 362 plus 304 gives 666, plus 230
        // gives 896, plus 378 gives 1274.
        slot1Label.setPosition(0, 0);
        slot2Label.setPosition(362, 0);
        slot3Label.setPosition(666, 0);
        slot4Label.setPosition(896, 0);
        slot5Label.setPosition(1274, 0);
        
        addActor(slot1Label);
        addActor(slot2Label);
        addActor(slot3Label);
        addActor(slot4Label);
        addActor(slot5Label);
		
	}
	
	public ResultRow(int index, String betTime, long winMoney, long betMoney, String bets, String dice) {
		// Odd indices get a background strip, so rows 1 and 3 are shaded and rows 0 and 2 are not.
		// It is added before the labels so it draws behind them.
		if ((index % 2) == 1) {
			Image rowBg = Assets.newNewImagesNinePatchImage("minipoker-popup-item-bg");
			rowBg.setWidth(1697.0f);
			rowBg.setHeight(62);
			addActor(rowBg);
		}
		
		slot1Label = new Label(betTime, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
		slot1Label.setFontScale(0.7f);
		slot1Label.setWidth(362.0f);
		slot1Label.setHeight(62.0f);
		slot1Label.setAlignment(Align.center);
		slot1Label.setWrap(true);
		
		// Money columns go through FormatUtil.formatGrouped and share one colour; the text columns
		// use another.
		slot2Label = new Label(FormatUtil.formatGrouped(betMoney), Assets.INSTANCE.skin, "azuki-font", new Color(0xE49F22FF));
		slot2Label.setFontScale(0.7f);
        slot2Label.setWidth(304.0f);
        slot2Label.setHeight(62.0f);
        slot2Label.setAlignment(Align.center);
        slot2Label.setWrap(true);
        
        slot3Label = new Label(bets, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
        slot3Label.setFontScale(0.7f);
        slot3Label.setWidth(230.0f);
        slot3Label.setHeight(62.0f);
        slot3Label.setAlignment(Align.center);
        slot3Label.setWrap(true);
        
        slot4Label = new Label(dice, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
        slot4Label.setFontScale(0.7f);
        slot4Label.setWidth(378.0f);
        slot4Label.setHeight(62.0f);
        slot4Label.setAlignment(Align.center);
        slot4Label.setWrap(true);
        
        // The win amount sits in the last and widest column, under the header's fifth title.
        slot5Label = new Label(FormatUtil.formatGrouped(winMoney), Assets.INSTANCE.skin, "azuki-font", new Color(0xE49F22FF));
        slot5Label.setFontScale(0.7f);
        slot5Label.setWidth(423.0f);
        slot5Label.setHeight(62.0f);
        slot5Label.setAlignment(Align.center);
        slot5Label.setWrap(true);
        
        // These positions match the header constructor, so a width change here must also be made
        // there and in ResultPopup's separator positions.
        slot1Label.setPosition(0, 0);
        slot2Label.setPosition(362, 0);
        slot3Label.setPosition(666, 0);
        slot4Label.setPosition(896, 0);
        slot5Label.setPosition(1274, 0);
        
        addActor(slot1Label);
        addActor(slot2Label);
        addActor(slot3Label);
        addActor(slot4Label);
        addActor(slot5Label);
        
	}
	
}
