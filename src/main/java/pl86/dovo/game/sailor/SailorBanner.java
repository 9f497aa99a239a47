/*
 * Makes a small looping sweep: two copies of one image at 60% opacity sit 40 units apart inside a
 * 176 by 63 scroll pane. On every draw, each copy moves 5 units right and jumps back to x -70 once
 * it passes 180.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

public class SailorBanner extends Group {

	private ScrollPane scroll;
	private Image imageA;
	private Image imageB;

	public SailorBanner()
	{
		imageA = Assets.newImage("sailor/bongsang");
		imageA.getColor().a = .6f;

		imageB = Assets.newImage("sailor/bongsang");
		imageB.getColor().a = .6f;
		imageB.setPosition(40, 0);

		Table table = new Table();
		// addActor rather than Table.add keeps the table from laying the images out, so their
		// hand-set positions hold.
		table.addActor(imageA);
		table.addActor(imageB);

		scroll = new ScrollPane(table, Assets.INSTANCE.skin);
		scroll.setWidth(176);
		scroll.setHeight(63);
		scroll.setPosition(0, 0);

		addActor(scroll);
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		// Positions are advanced after drawing, so each frame shows the previous step, and speed
		// follows the frame rate.
		super.draw(batch, parentAlpha);

		// scroll both images to the right and wrap them around
		imageA.setPosition(imageA.getX()+5, imageA.getY());
		if (imageA.getX() > 180) imageA.setPosition(-70, imageA.getY());

		imageB.setPosition(imageB.getX()+5, imageB.getY());
		if (imageB.getX() > 180) imageB.setPosition(-70, imageB.getY());
	}

	/**
	 * Only the visible window widens; the wrap points at 180 and -70 stay fixed.
	 */
	public void setScrollWidth(float width) { scroll.setWidth(width); }
}
