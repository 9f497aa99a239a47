/*
 * A closed box button. open marks the box as opened and switches the NumberButton to its
 * alternate, open image. Clicks go to a SpinClickListener that holds this box.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class TreasureBox extends Group {
	boolean opened = false;
	int selectedIndex = -1;
	private NumberButton boxImage;

	public TreasureBox(int columnIndex) {
		selectedIndex = columnIndex;
		boxImage =  new NumberButton("new_images/tamquoc/box-close", "new_images/tamquoc/box-open", true);
		addActor(boxImage);
		addListener(new SpinClickListener(this));
	}

	public void open(int columnIndex) {
		opened = true;
		boxImage.setAlternate(true);
	}

}
