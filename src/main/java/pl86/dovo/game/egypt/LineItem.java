/*
 * Draws one payline preview: a grid built from the line's pattern, an overlay shown while the line
 * is deselected, and the line's number centred below it. The number given to the constructor is
 * both the label text and the 1-based index that listeners use to find the matching board symbol.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class LineItem extends Group {
	
	private boolean selected=true;
	
	private int index;

	private Image highlight;

	public LineItem(Integer[] pattern,int i) {
		index=i;
		addActor(new LineGrid(pattern));
		
		highlight = Assets.newNewImagesNinePatchImage("egypt-lines-item-unactive");
		highlight.setSize(178, 107);
		addActor(highlight);
		
		Label number = new Label(""+i, Assets.INSTANCE.skin, "basaunang-font",new Color(0xf1a537ff));
		number.setWidth(55);
		number.setHeight(20);
		number.setAlignment(Align.center);
		number.setPosition(55,-36);
		addActor(number);
		
		// The field already starts true, but this call is what hides the overlay, which is visible
		// when the image is created.
		setSelected(true);
	}
	
	
	
	public boolean isSelected(){
		return this.selected;
	}
	public void setSelected(boolean selected){
		this.selected=selected;
		
		// the "unactive" overlay is shown only while the line is deselected
		if (selected) {
			
			getHighlight().setVisible(false);
		} else {
			
			getHighlight().setVisible(true);
		}
	}



	public Image getHighlight() {
		return highlight;
	}



	public int getIndex() {
		return index;
	}

}
