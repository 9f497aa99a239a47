/*
 * Single guide window that can be dragged. getInstance builds it lazily, and the constructor
 * attaches touch and drag listeners that share dragX and dragY. build then adds the background, a
 * close image and an ItemGuidePanel.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class SailorWindow extends Group {

	private static SailorWindow instance = null;
	public static SailorWindow getInstance()
	{
		if (instance == null) {
			instance = new SailorWindow();
		}

		return instance;
	}

	// touch position where the current drag started
	float dragX;
	float dragY;

	private SailorWindow()
	{
		addListener(new SailorWindowTouchListener(this));
		addListener(new SailorWindowDragListener(this));

		build();
	}

	public void build()
	{
		Image img = Assets.newNewImagesNinePatchImage("sailor-bg");
		img.setSize(949, 835);
		img.setPosition(471,110);
		addActor(img);

		Image close = Assets.newImage("trungrong/close");
		close.addListener(new SailorWindowCloseListener(this));
		close.setPosition(1378,897);
		addActor(close);

		ItemGuidePanel panel = new ItemGuidePanel();
		panel.setPosition(505, 165);
		addActor(panel);
	}

	public static void close()
	{
		if (instance != null) {
			// The removal action runs on the window's next act. The instance is cleared at once,
			// so getInstance builds a fresh window even before the old one is gone.
			instance.addAction(Actions.removeActor());
		}
		instance = null;
	}
}
