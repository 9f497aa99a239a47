/*
 * Draws a treasure chest as stacked images: background, light, item background, star, item, then
 * the two doors inside a pane and the frame on top. Clicks go to ChestClickListener. open animates
 * the doors apart and starts endless effects on the star, light and item.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class TreasureChest extends Group
{
	boolean opened = false;
	/**
	 * Stays -1 only until the constructor sets it from its argument.
	 */
	int chestId = -1;
	
	private Image lightImage;
	private Image starImage;
	private Image itemImage;
	
	private Image leftDoor;
	private Image rightDoor;
	
	public TreasureChest(int chestId)
	{
		this.chestId = chestId;
		
		Image bgImage = Assets.newImage("egypt/dapqua-open-bg");
		bgImage.setPosition(33, 34);
		
		Image frameImage = Assets.newImage("egypt/dapqua-frame");
		
		lightImage = Assets.newImage("egypt/dapqua-item-light");
		lightImage.setOrigin(Align.center);
		lightImage.setPosition(33, 38);
		
		Image itemBgImage = Assets.newImage("egypt/dapqua-item-bg");
		itemBgImage.setPosition(22, 24);
		
		starImage = Assets.newImage("egypt/dapqua-item-star");
		starImage.setPosition(37, 104);
		
		itemImage = Assets.newImage("egypt/dapqua-item");
		itemImage.setOrigin(Align.center);
		itemImage.setPosition(41, 57);
		
		leftDoor = Assets.newImage("egypt/dapqua-left-door");
		leftDoor.setPosition(13, 33);
		
		rightDoor = Assets.newImage("egypt/dapqua-right-door");
		rightDoor.setPosition(132, 36);
		
		Table doorTable = new Table();
		doorTable.addActor(leftDoor);
		doorTable.addActor(rightDoor);
		
		// The pane clips the doors to the chest area while they slide open
		ScrollPane doorPane = new ScrollPane(doorTable, Assets.INSTANCE.skin);
		doorPane.setWidth(271);
		doorPane.setHeight(271);
		
		// Add order sets draw order, so the doors cover the item until they slide away and the
		// frame stays above everything.
		addActor(bgImage);
		
		addActor(lightImage);
		addActor(itemBgImage);
		addActor(starImage);
		addActor(itemImage);
		
		addActor(doorPane);
		
		addActor(frameImage);
		
		addListener(new ChestClickListener(this));
	}

	/**
	 * Over 0.2 s the left door moves from x 13 to -108 and the right door from 132 to 253. Both
	 * end at y 33, so the right door also drops 3 from y 36.
	 */
	public void open(int boxIndex) {
		leftDoor.addAction(Actions.moveTo(-108, 33, 0.2f));
		rightDoor.addAction(Actions.moveTo(253, 33, 0.2f));
		
		// The star fades out and back in over a 0.6 s cycle, the light turns a full circle every 2
		// s, and the item grows to 1.1 and back over 0.6 s. All three repeat until their actions
		// are removed.
		starImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
		
		lightImage.addAction(Actions.forever(Actions.rotateBy(-360, 2)));

		itemImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.3f), Actions.scaleTo(1, 1, 0.3f))));
	}
}
