/*
 * Builds one of four looping decorative animations, chosen by variant 0 to 3, from images that
 * pulse in scale, bob, flash or travel forever. clearActions and restartAnimations switch on the
 * same variant, so they stop and restart exactly the children the constructor built. Any other
 * variant builds nothing, and both methods then do nothing.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class EgyptActorGroup extends Group {
	private Image moc3Bg, moc3Thunder1, moc3Body, moc3Thunder2, moc3Thunder3;
	private Image moc2Bg, moc2Fire, moc2SparkA, moc2SparkB, moc2SparkC;
	private Image moc1Body, moc1Ball1, moc1Ball2, moc1Ball3;
	private Image choithuImage;
	/**
	 * Kept so clearActions and restartAnimations can reach the same children the constructor
	 * built.
	 */
	private int variant;

	public EgyptActorGroup(int variant) {
		this.variant = variant;
		switch (variant) {
		case 0:
			buildChoithu();
			break;
		case 1:
			buildMoc1();
			break;
		case 2:
			buildMoc2();
			break;
		case 3:
			buildMoc3();
			break;
		}
	}

	private void buildMoc3() {

		this.moc3Bg = Assets.newImage("egypt/actor-moc3-bg");
		// A centre origin makes the pulse grow evenly around the middle; images without setOrigin
		// scale from their bottom-left corner.
		this.moc3Bg.setOrigin(Align.center);
		this.moc3Bg.setScale(3f);
		// Scale goes 3 to 3.06 over 2 s and back over 2 s, a 4 s cycle.
		this.moc3Bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(3f, 3f, 2f), Actions.scaleTo(3.06f, 3.06f, 2f))));
		this.moc3Bg.setPosition(242, 360);
		addActor(this.moc3Bg);

		// action implementation : thunder1
		this.moc3Thunder1 = Assets.newImage("egypt/actor-moc3-thunder1");
		this.moc3Thunder1.setScale(2f);
		this.moc3Thunder1.setPosition(262, 322);
		// Flash in 0.1 s, out 0.1 s, then wait 0.8 s: a 1.0 s cycle; thunder2 (1.5 s) and thunder3
		// (1.3 s) use different waits, so the three flashes drift apart.
		this.moc3Thunder1.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(0.8f))));
		addActor(this.moc3Thunder1);

		// action implementation : moc3 body
		this.moc3Body = Assets.newImage("egypt/actor-moc3");
		this.moc3Body.setScale(2f);
		this.moc3Body.setPosition(199, 29);
		// Bobs between y 40 and y 20 in 2 s legs with 0.2 s pauses, a 4.4 s cycle; the start at y
		// 29 lies inside that range.
		this.moc3Body.addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(199, 40, 2f), Actions.delay(0.2f), Actions.moveTo(199, 20, 2f), Actions.delay(0.2f))));
		addActor(this.moc3Body);

		// action implementation : thunder2
		this.moc3Thunder2 = Assets.newImage("egypt/actor-moc3-thunder2");
		this.moc3Thunder2.setPosition(541, 322);
		this.moc3Thunder2.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(1.3f))));
		addActor(this.moc3Thunder2);

		// action implementation : thunder 3
		this.moc3Thunder3 = Assets.newImage("egypt/actor-moc3-thunder3");
		this.moc3Thunder3.setScale(2f);
		this.moc3Thunder3.setPosition(56, 235);
		this.moc3Thunder3.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(1.1f))));
		addActor(this.moc3Thunder3);
	}

	private void buildMoc2() {
		// action implementation : moc2 bg
		this.moc2Bg = Assets.newImage("egypt/actor-moc2-bg");
		this.moc2Bg.setOrigin(Align.center);
		this.moc2Bg.setScale(2f);
		this.moc2Bg.setPosition(140, 299);
		this.moc2Bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
		addActor(this.moc2Bg);

		// action implementation moc2
		Image moc2Image = Assets.newImage("egypt/actor-moc2");
		moc2Image.setScale(2f);
		addActor(moc2Image);

		// action implementation : moc2 fire
		this.moc2Fire = Assets.newImage("egypt/actor-moc2-fire");
		this.moc2Fire.setPosition(-13, 641);
		// Fades out over 1 s, back in over 1 s, then holds for 1 s: a 3 s cycle.
		this.moc2Fire.addAction(Actions.forever(Actions.sequence(Actions.alpha(0f, 1f), Actions.alpha(1f, 1f), Actions.delay(1f))));
		addActor(this.moc2Fire);

		// action implementation : spark a
		this.moc2SparkA = Assets.newImage("egypt/actor-moc2-spark");
		this.moc2SparkA.setPosition(323, 701);
		// Moves out, fades to invisible, returns while hidden, then reappears almost at once; this
		// cycle lasts 0.3+0.1+0.45+0.001 = 0.851 s.
		this.moc2SparkA.addAction(
				Actions.forever(Actions.sequence(Actions.moveTo(456, 630, 0.3f), Actions.alpha(0f, 0.1f), Actions.moveTo(323, 701, 0.45f), Actions.alpha(1f, 0.001f))));
		addActor(this.moc2SparkA);

		// action implementation : spark b
		this.moc2SparkB = Assets.newImage("egypt/actor-moc2-spark");
		// 1462.5/1000 gives a scale of 1.4625.
		this.moc2SparkB.setScale(1462.5f / 1000f);
		this.moc2SparkB.setPosition(98, 248);
		this.moc2SparkB.addAction(
				Actions.forever(Actions.sequence(Actions.moveTo(349, 118, 0.4f), Actions.alpha(0f, 0.1f), Actions.moveTo(98, 248, 0.6f), Actions.alpha(1f, 0.001f))));
		addActor(this.moc2SparkB);

		// action implementation : spark C
		this.moc2SparkC = Assets.newImage("egypt/actor-moc2-spark");
		this.moc2SparkC.setScale(1462.5f / 1000f);
		this.moc2SparkC.setPosition(98, 548);
		this.moc2SparkC.addAction(
				Actions.forever(Actions.sequence(Actions.moveTo(349, 418, 0.3f), Actions.alpha(0f, 0.1f), Actions.moveTo(98, 548, 0.4f), Actions.alpha(1f, 0.001f))));
		addActor(this.moc2SparkC);
	}

	private void buildMoc1() {

		// action implementation : moc1
		this.moc1Body = Assets.newImage("egypt/actor-moc1");
		this.moc1Body.setScale(2f);
		this.moc1Body.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
		addActor(this.moc1Body);

		this.moc1Ball1 = Assets.newImage("egypt/actor-moc1-ball");
		this.moc1Ball1.setOrigin(Align.center);
		// With the centre origin, the 270 degree rotation and 0.6 scale turn and shrink the ball
		// around its middle.
		this.moc1Ball1.setPosition(151, 320);
		this.moc1Ball1.setRotation(270);
		this.moc1Ball1.setScale(0.6f);
		this.moc1Ball1.addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(151, 330, 2f), Actions.delay(0.2f), Actions.moveTo(151, 310, 2f), Actions.delay(0.2f))));
		addActor(this.moc1Ball1);

		// action implementation : moc1 ball 2
		this.moc1Ball2 = Assets.newImage("egypt/actor-moc1-ball");
		this.moc1Ball2.setPosition(315, 158);
		// Starts at y 158, first drops to 148, then climbs to 198; 3 s legs and 0.4 s pauses give
		// a 6.8 s cycle.
		this.moc1Ball2.addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(315, 148, 3f), Actions.delay(0.4f), Actions.moveTo(315, 198, 3f), Actions.delay(0.4f))));
		addActor(this.moc1Ball2);

		// action implementation : moc1 ball 3
		this.moc1Ball3 = Assets.newImage("egypt/actor-moc1-ball");
		this.moc1Ball3.setOrigin(Align.center);
		this.moc1Ball3.setPosition(357, 369);
		this.moc1Ball3.setRotation(120);
		this.moc1Ball3.setScale(0.7f);
		this.moc1Ball3.addAction(Actions.forever(
				Actions.sequence(Actions.moveTo(357, 359, 2f), Actions.delay(0.2f), Actions.moveTo(357, 389, 2f), Actions.delay(0.2f))));
		addActor(this.moc1Ball3);
	}

	private void buildChoithu() {
		this.choithuImage = Assets.newImage("egypt/actor-choithu");
		this.choithuImage.setScale(2f);
		this.choithuImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
		addActor(this.choithuImage);
	}

	@Override
	public void clearActions() {
		switch (variant) {
		case 0:
			this.choithuImage.clearActions();
			break;
		case 1:
			this.moc1Body.clearActions();
			this.moc1Ball1.clearActions();
			this.moc1Ball2.clearActions();
			this.moc1Ball3.clearActions();
			break;
		case 2:
			this.moc2Bg.clearActions();
			this.moc2Fire.clearActions();
			this.moc2SparkA.clearActions();
			this.moc2SparkB.clearActions();
			this.moc2SparkC.clearActions();
			break;
		case 3:
			this.moc3Bg.clearActions();
			this.moc3Thunder1.clearActions();
			this.moc3Body.clearActions();
			this.moc3Thunder2.clearActions();
			this.moc3Thunder3.clearActions();
			break;
		}
	}

	/**
	 * Call after clearActions: otherwise a second forever action runs alongside the first.
	 * Positions, scale and alpha are not reset, so each moveTo, scaleTo or alpha starts from
	 * wherever the child was left.
	 */
	public void restartAnimations() {
		switch (variant) {
		case 0:
			this.choithuImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
			break;
		case 1:
			this.moc1Body.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
			this.moc1Ball1.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(151, 330, 2f), Actions.delay(0.2f), Actions.moveTo(151, 310, 2f), Actions.delay(0.2f))));
			this.moc1Ball2.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(315, 148, 3f), Actions.delay(0.4f), Actions.moveTo(315, 198, 3f), Actions.delay(0.4f))));
			this.moc1Ball3.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(357, 359, 2f), Actions.delay(0.2f), Actions.moveTo(357, 389, 2f), Actions.delay(0.2f))));
			break;
		case 2:
			this.moc2Bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2f, 2f, 2f), Actions.scaleTo(2.04f, 2.04f, 2f))));
			this.moc2Fire.addAction(Actions.forever(Actions.sequence(Actions.alpha(0f, 1f), Actions.alpha(1f, 1f), Actions.delay(1f))));
			this.moc2SparkA.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(456, 630, 0.3f), Actions.alpha(0f, 0.1f), Actions.moveTo(323, 701, 0.45f), Actions.alpha(1f, 0.001f))));
			this.moc2SparkB.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(349, 118, 0.4f), Actions.alpha(0f, 0.1f), Actions.moveTo(98, 248, 0.6f), Actions.alpha(1f, 0.001f))));
			this.moc2SparkC.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(349, 418, 0.3f), Actions.alpha(0f, 0.1f), Actions.moveTo(98, 548, 0.4f), Actions.alpha(1f, 0.001f))));
			break;
		case 3:
			this.moc3Bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(3f, 3f, 2f), Actions.scaleTo(3.06f, 3.06f, 2f))));
			this.moc3Thunder1.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(0.8f))));
			this.moc3Body.addAction(Actions.forever(
					Actions.sequence(Actions.moveTo(199, 40, 2f), Actions.delay(0.2f), Actions.moveTo(199, 20, 2f), Actions.delay(0.2f))));
			this.moc3Thunder2.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(1.3f))));
			this.moc3Thunder3.addAction(Actions.forever(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.alpha(0f, 0.1f), Actions.delay(1.1f))));
			break;
		}
	}
}
