/*
 * Shows an image centered in a fixed-size group. showWinning lazily creates a winning icon behind
 * that image and spins it, and act hides the icon again after a frame count. On every frame, act
 * also shows or hides a thumbnail to match the slot screen's quick mode.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class WinningBadge extends Group
{
	private Image winningImage;
	
	private boolean showing = false;
	/**
	 * Counts act calls, not seconds, since delta is never used. The spin's length in time
	 * therefore depends on the frame rate.
	 */
	private float timer = 0;
	
	private float rotation = 0;
	
	private Image content;
	private Image thumbnail;

	private int slot;

	public WinningBadge(Image image, int width, float height, int slot)
	{
		setWidth(width);
		setHeight(height);
		setOrigin(width / 2, height / 2);
		
		content = image;
		content.setPosition(getWidth() / 2 - content.getWidth() / 2, getHeight() / 2 - content.getHeight() / 2);
		
		addActor(content);
		
		thumbnail = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/choithu-img"));
		thumbnail.setPosition(25, 35);
		thumbnail.setVisible(false);
		addActor(thumbnail);
		
		this.slot = slot;
	}
	
	/**
	 * Each call restarts the spin from rotation 0 and timer 0. Re-adding winningImage moves it to
	 * the top of the children, and content.toFront then puts the content back above it.
	 */
	public void showWinning()
	{
		if (winningImage == null)
		{
			winningImage = Assets.newImage("egypt/ic-winning");
			winningImage.setPosition(getWidth() / 2 - winningImage.getWidth() / 2, getHeight() / 2 - winningImage.getHeight() / 2);
			winningImage.setOrigin(Align.center);
			winningImage.setVisible(false);
		}
		
		this.addActor(winningImage);
		
		showing = true;
		rotation = 0;
		content.toFront();
		timer = 0;
	}
	
	@Override
	public void act(float delta)
	{
		// The icon first becomes visible on the frame after showWinning and turns -10 degrees per
		// frame. If topOffset were 36, it would hide once timer passed 36, after about 37 frames
		// and -370 degrees.
		if (showing)
		{
			if (!winningImage.isVisible()) winningImage.setVisible(true);
			
			rotation -= 10;
			winningImage.setRotation(rotation);
			
			if (timer > SlotScreen.stateHelper.topOffset)
			{
				winningImage.setVisible(false);
				showing = false;
			}
		}
		
		timer++;
		
		// Runs on every frame whether or not the icon is spinning, so the thumbnail always follows
		// quick mode and stays on top.
		setThumbnailVisible(SlotScreen.getInstance().getQuickMode());
	}
	
	public void setThumbnailVisible(boolean enable)
	{
		getThumbnail().toFront();
		getThumbnail().setVisible(enable);
	}

	public Image getThumbnail() {
		return thumbnail;
	}
}
