/*
 * Builds a fixed-size group with a ball image resized to 190 by 190 and centred from the group's
 * half-size. It also holds a hidden "choiThu" image near the top left and two light-circle images
 * created on the first play. Each play re-adds the lights, resets both angles and the frame
 * counter, and raises the ball above the lights. Every act also syncs the choiThu image's
 * visibility with the markerMoved flag of SailorScreen's free-game counter.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

/**
 * Group that spins two light circles in opposite directions around a centered ball. The spin runs
 * for SailorScreen.sharedTracker.valueA frames.
 */
public class DragonBallEffect extends Group {

	private Image ball;
	private boolean spinning = false;
	private float timer = 0;

	private Image lightLarge;
	private Image lightSmall;

	private float angleA = 0;
	private float angleB = 0;
	private Image choiThu;
	/**
	 * slotIndex is stored but not read anywhere in this class.
	 */
	private int slotIndex;

	public DragonBallEffect(Image ball, int width, int height, int slotIndex)
	{
		setWidth(width);
		setHeight(height);
		setOrigin(width/2, height/2);

		this.ball = ball;
		this.ball.setWidth(190);
		this.ball.setHeight(190);
		this.ball.setPosition(getWidth()/2 - this.ball.getWidth()/2, getHeight()/2 - this.ball.getHeight()/2);
		addActor(this.ball);

		choiThu = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/choithu-img"));
		choiThu.setPosition(-30, 40);
		choiThu.setVisible(false);
		addActor(choiThu);

		this.slotIndex = slotIndex;
	}

	public void play()
	{
		// the light circles are created lazily on the first play
		if (lightLarge == null) {
			lightLarge = Assets.newDrawableImage("minigame/light_circle_2");
			lightSmall = Assets.newDrawableImage("mini/light_circle");

			lightLarge.setPosition(getWidth()/2 - lightLarge.getWidth()/2, getHeight()/2 - lightLarge.getHeight()/2);
			lightSmall.setPosition(getWidth()/2 - lightSmall.getWidth()/2, getHeight()/2 - lightSmall.getHeight()/2);
			lightSmall.setOrigin(Align.center);
			lightLarge.setOrigin(Align.center);
			lightSmall.setScale(.85f);
			lightLarge.setScale(.85f);

			lightLarge.setVisible(false);
			lightSmall.setVisible(false);
		}

		// addActor on a child already in this group moves it to the end of the child list.
		// Re-adding on every play therefore does not duplicate the lights.
		addActor(lightSmall);
		addActor(lightLarge);

		spinning = true;
		angleA = 0;
		angleB = 0;
		// Keeps the ball drawn over the freshly re-added lights.
		ball.toFront();
		// timer counts act calls, not seconds, so the spin length depends on frame rate.
		timer = 0;
	}

	@Override
	public void act(float delta) {
		if (spinning) {
			if (!lightLarge.isVisible()) {
				lightLarge.setVisible(true);
				lightSmall.setVisible(true);
			}
			angleA -= 6;
			angleB += 6;
			lightLarge.setRotation(angleA);
			lightSmall.setRotation(angleB);
			if (timer > SailorScreen.sharedTracker.valueA) {
				lightLarge.setVisible(false);
				lightSmall.setVisible(false);
				spinning = false;
			}
		}

		// The counter keeps rising while idle; only play resets it.
		timer++;
		// Requires SailorScreen.getInstance() and its free-game counter to exist whenever this
		// group acts.
		setChoiThuVisible(SailorScreen.getInstance().getFreeGameCounter().markerMoved);
	}

	public void setChoiThuVisible(boolean visible)
	{
		getChoiThu().toFront();
		getChoiThu().setVisible(visible);
	}

	public Image getChoiThu() {
		return choiThu;
	}
}
