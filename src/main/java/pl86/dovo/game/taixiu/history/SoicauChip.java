/*
 * Shows one result total as a coloured disc with its number. The total picks the Tai or Xiu image,
 * the label colour, and the tai flag that callers read.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class SoicauChip extends Group {
	private int value;
	private boolean tai;
	
	private Image background;
	private Label valueLabel;
	
	public SoicauChip(int value){
		setValue(value);
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
        this.value = value;
        // Totals above 10 are Tai: 11 gives the Tai image with a white label, while 10 gives the
        // Xiu image with a black label.
        if (value > 10) {
            background = Assets.newImage("taixiu/soicau-tai");
            setTai(true);
            valueLabel = new Label("" + getValue(), Assets.INSTANCE.skin, "azuki-font",
                    new Color(0xffffffff));
        } else {
            background = Assets.newImage("taixiu/soicau-xiu");
            setTai(false);
            valueLabel = new Label("" + getValue(), Assets.INSTANCE.skin, "azuki-font",
                    new Color(0x000000ff));
        }
        background.setOrigin(Align.center);
        addActor(background);

        // The label box is fixed at 55 by 56, with the text centred and scaled to 0.8.
        valueLabel.setWidth(55);
        valueLabel.setHeight(56);
        valueLabel.setAlignment(Align.center);
        valueLabel.setFontScale(0.8f);
        addActor(valueLabel);
    }
	
	/**
	 * SoicauPanel passes false for the grid board, so only the colour shows there.
	 */
	public void setLabelVisible(boolean isFilModed) {
        valueLabel.setVisible(isFilModed);
    }
	public boolean isTai() {
		return tai;
	}

	public void setTai(boolean tai) {
		this.tai = tai;
	}
	
	
}
