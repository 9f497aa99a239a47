/*
 * Lazily built single guide panel holding a background, a close image and the payout item list,
 * with touch and drag listeners that let it be moved. close schedules its removal and clears the
 * instance, so the next getInstance builds a fresh panel.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class GuideDialog extends Group {

	private static GuideDialog instance = null;
	/**
	 * Touch point in the dialog's local coordinates, written by GuideTouchListener on touch down
	 * and read by GuideDragListener.
	 */
	float dragX;
	float dragY;
	
	public static GuideDialog getInstance() {
		if (instance == null) {
			instance = new GuideDialog();
		}
		
		return instance;
	}
	
	private GuideDialog() {
		addListener(new GuideTouchListener(this));
		addListener(new GuideDragListener(this));
		buildContent();
	}
	
	
	public void buildContent() {
		Image bground = Assets.newNewImagesNinePatchImage("nenhuongdan");
		bground.setSize(1102.0f, 849.0f);
		bground.setPosition(342.0f, 150.0f);
		addActor(bground);
		
		Image closeImg = Assets.newImage("trungrong/close");
		closeImg.addListener(new GuideCloseListener(this));
		closeImg.setPosition(1464.0f, 926.0f);
		addActor(closeImg);
		
		GuideItemList guideList = new GuideItemList();
		guideList.setPosition(450.0f, 221.0f);
		addActor(guideList);
	}
	
	public static void close() {
		if (instance != null)
			instance.addAction(Actions.removeActor());

		instance = null;
	}

}
