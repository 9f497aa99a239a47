/*
 * Animated spin button built from a base image, a rotating part, a hidden disabled overlay and two
 * light flashes. startSpin arms a short spin and act drives it frame by frame, speeding up the
 * rotating part and firing the light actions once per spin.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class SpinWheel extends Group {
	private Image baseImage;
	private Image rotateImage;
	private Image disabledImage;
	private Image lightLeft;
	private Image lightRight;
	
	/**
	 * Spin state shared by startSpin and act; speed is the number of degrees added to angle per
	 * frame.
	 */
	private boolean spinning = false;
	private float elapsed = 0;
	private float angle = 0;
	private float speed = 5;
	private boolean startPending = true;
	
	public SpinWheel() {
		baseImage = Assets.newImage("tamquoc/spin");
		addActor(baseImage);
		
		rotateImage = Assets.newImage("tamquoc/spin-rotate");
		rotateImage.setPosition(66, 52);
		rotateImage.setOrigin(29, 33);
		addActor(rotateImage);
		
		disabledImage = Assets.newImage("tamquoc/spin-disable");
		disabledImage.setVisible(false);
		addActor(disabledImage);
		
		lightLeft = Assets.newImage("tamquoc/spin-light");
		lightLeft.setPosition(-17, 114);
		addActor(lightLeft);
		
		lightRight = Assets.newImage("tamquoc/spin-light");
		lightRight.setPosition(126, 112);
		addActor(lightRight);
		
		// Lights start fully transparent and only appear during the flash actions queued in act.
		lightLeft.addAction(Actions.alpha(0));
		lightRight.addAction(Actions.alpha(0));
		lightLeft.setOrigin(41, 38);
		lightRight.setOrigin(41, 38);
		
		// Group origin used as the pivot for the click scale pulse in SpinWheelClickListener.
		setOrigin(121, 121);
		addListener(new SpinWheelClickListener(this));
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(spinning) {
			// Speed grows 0.5 per frame from 5 and caps at 20, reached after 30 frames; rotation
			// is added per frame, not scaled by delta, so spin speed follows the frame rate.
			if(speed < 20) {
				speed += 0.5f;
			}
			angle += speed;
			rotateImage.setRotation(angle);
			
			// On the first spinning frame, each light turns a full turn backward over 1 s while
			// fading in and out over 0.3 s each.
			if(startPending) {
				lightLeft.addAction(Actions.sequence(
						Actions.parallel(
								Actions.rotateBy(-360, 1.0f),
								Actions.sequence(Actions.alpha(1, 0.3f), Actions.alpha(0, 0.3f))
						)));
				lightRight.addAction(Actions.sequence(
						Actions.parallel(
								Actions.rotateBy(-360, 1.0f),
								Actions.sequence(Actions.alpha(1, 0.3f), Actions.alpha(0, 0.3f))
						)));
				startPending = false;
			}
			
			// elapsed is compared before this frame's delta is added, so the spin ends on the
			// first frame after more than 1 s has accumulated; rotateImage keeps its last angle.
			if(elapsed > 1f) {
				spinning = false;
			}
		}
		// elapsed keeps counting while idle; startSpin resets it to 0.
		elapsed += delta;
	}	
	
	public void startSpin() {
		// Calls during a spin are ignored, so a running spin is never restarted.
		if(!spinning) {
			elapsed = 0;
			angle = 0;
			spinning = true;
			speed = 5;
			startPending = true;
		}
	}
	
	public Image getDisabledImage() {
		return disabledImage;
	}
	
}
