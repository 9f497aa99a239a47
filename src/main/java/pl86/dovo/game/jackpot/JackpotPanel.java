/*
 * Builds and animates one jackpot stage panel for a gold, silver or bronze tier. setStage, which
 * the constructor calls, removes the previous tier's actors and creates the back-door images. A
 * tier-specific builder then adds the doors, the StageDoors emblem, the side frames, the counter
 * and four icons, and setStage attaches click listeners to the icons. showWin flies three GemBurst
 * effects from a tier-dependent start up to stacked positions, then after 2.1 s removes them and
 * has ShowWinResult play the emblem's result animation. Listeners and runnables read the panel's
 * package-visible fields directly.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class JackpotPanel extends Group {
	
	/**
	 * Current tier; showWin reads it to pick where the bursts start.
	 */
	private JackpotTier stage;
	private JackpotCounter counter;
	
	private TextureRegion leftRegion;
	
	/**
	 * A new TextureRegion is made before flipping, so the flip leaves leftRegion and the left
	 * image unchanged, and one asset serves as both side frames.
	 */
	private TextureRegion flippedLeftRegion;
	
	/**
	 * Shared back-door texture; it is mirrored the same way for the right door.
	 */
	private TextureRegion backdoorRegion;
	
	private TextureRegion flippedBackdoorRegion;
	
	private Image leftImage;
	
	private Image flippedLeftImage;
	
	private Image backdoorLeft;
	
	private Image backdoorRight;
	
	/**
	 * Door animation group for the tier; ShowWinResult plays its spin or reveal animation.
	 */
	StageDoors emblem;
	
	/**
	 * Package-visible so its click listener can pulse it; historyIcon and helpIcon are the same.
	 */
	Image winIcon;
	
	Image historyIcon;
	
	Image helpIcon;
	
	private Image closeIcon;
	
	private Image stageImage;
	
	/**
	 * The three bursts are recreated on each showWin and removed by RemoveGemEffects.
	 */
	GemBurst gem1;
	
	GemBurst gem2;
	
	GemBurst gem3;

	/**
	 * All building happens in setStage, so the panel is complete once the constructor returns.
	 */
	public JackpotPanel(JackpotTier stage) {
		super();
		setStage(stage);
	}
	
	/**
	 * Requires setStage to have created backdoorLeft and backdoorRight first. Children are added
	 * in draw order: the back doors, then the emblem, then the two side frames over them, then the
	 * counter and icons on top.
	 */
	private void buildBronze() {
		leftRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/bronze-stage-left");
		leftImage = new Image(leftRegion);
		
		flippedLeftRegion = new TextureRegion(leftRegion);
		flippedLeftRegion.flip(true, false);
		
		flippedLeftImage = new Image(flippedLeftRegion);
		flippedLeftImage.setPosition(509, 0);
		
		// The right door sits 363 px right of the left one (513 - 150); silver and gold keep the
		// same 363 px gap.
		backdoorLeft.setPosition(150, 192);
		backdoorRight.setPosition(513, 192);
		addActor(backdoorLeft);
		addActor(backdoorRight);
		
		emblem = new StageDoors(JackpotTier.BRONZE);
		// The emblem sits 5 px above the doors (197 against 192), at the left door's x.
		emblem.setPosition(150, 197);
		addActor(emblem);
		addActor(leftImage);
		addActor(flippedLeftImage);
		
		counter = new JackpotCounter(JackpotTier.BRONZE);
		counter.setPosition(296, 816);
		addActor(counter);
		
		winIcon = Assets.newImage("superjackpot/bronze-ic-win");
		winIcon.setPosition(167, 669);
		addActor(winIcon);
		
		helpIcon = Assets.newImage("superjackpot/bronze-ic-help");
		helpIcon.setPosition(95, 575);
		addActor(helpIcon);
		
		historyIcon = Assets.newImage("superjackpot/bronze-ic-history");
		historyIcon.setPosition(61, 464);
		addActor(historyIcon);
		
		closeIcon = Assets.newImage("superjackpot/bronze-ic-close");
		closeIcon.setPosition(833, 744);
		addActor(closeIcon);
	}
	
	/**
	 * Same layout and order as buildBronze but with silver assets; only the doors and emblem sit
	 * one pixel further left.
	 */
	private void buildSilver() {
		leftRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/silver-stage-left");
		leftImage = new Image(leftRegion);
		
		flippedLeftRegion = new TextureRegion(leftRegion);
		flippedLeftRegion.flip(true, false);
		
		flippedLeftImage = new Image(flippedLeftRegion);
		flippedLeftImage.setPosition(509, 0);
		
		backdoorLeft.setPosition(149, 192);
		backdoorRight.setPosition(512, 192);
		addActor(backdoorLeft);
		addActor(backdoorRight);
		emblem = new StageDoors(JackpotTier.SILVER);
		emblem.setPosition(149, 197);
		addActor(emblem);
		addActor(leftImage);
		addActor(flippedLeftImage);
		
		counter = new JackpotCounter(JackpotTier.SILVER);
		counter.setPosition(296, 816);
		addActor(counter);
		
		winIcon = Assets.newImage("superjackpot/silver-ic-win");
		winIcon.setPosition(167, 669);
		addActor(winIcon);
		
		helpIcon = Assets.newImage("superjackpot/silver-ic-help");
		helpIcon.setPosition(95, 575);
		addActor(helpIcon);
		
		historyIcon = Assets.newImage("superjackpot/silver-ic-history");
		historyIcon.setPosition(61, 464);
		addActor(historyIcon);
		
		closeIcon = Assets.newImage("superjackpot/silver-ic-close");
		closeIcon.setPosition(833, 744);
		addActor(closeIcon);
	}
	
	/**
	 * Same as the other builders, except the doors sit at 152 and 515 while the emblem stays at
	 * 150, as in bronze.
	 */
	private void buildGold() {
		leftRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/gold-stage-left");
		leftImage = new Image(leftRegion);
		
		flippedLeftRegion = new TextureRegion(leftRegion);
		flippedLeftRegion.flip(true, false);
		
		flippedLeftImage = new Image(flippedLeftRegion);
		flippedLeftImage.setPosition(509, 0);
		
		backdoorLeft.setPosition(152, 192);
		backdoorRight.setPosition(515, 192);
		addActor(backdoorLeft);
		addActor(backdoorRight);
		emblem = new StageDoors(JackpotTier.GOLD);
		emblem.setPosition(150, 197);
		addActor(emblem);
		addActor(leftImage);
		addActor(flippedLeftImage);
		
		counter = new JackpotCounter(JackpotTier.GOLD);
		counter.setPosition(296, 816);
		addActor(counter);
		
		winIcon = Assets.newImage("superjackpot/gold-ic-win");
		winIcon.setPosition(167, 669);
		addActor(winIcon);
		
		helpIcon = Assets.newImage("superjackpot/gold-ic-help");
		helpIcon.setPosition(95, 575);
		addActor(helpIcon);
		
		historyIcon = Assets.newImage("superjackpot/gold-ic-history");
		historyIcon.setPosition(61, 464);
		addActor(historyIcon);
		
		closeIcon = Assets.newImage("superjackpot/gold-ic-close");
		closeIcon.setPosition(833, 744);
		addActor(closeIcon);
	}

	public JackpotTier getTier() {
		return stage;
	}

	/**
	 * Change stage.
	 * @param stage new stage type
	 */
	public void setStage(JackpotTier stage) {
		// Can be called again to switch tiers. Old actors are removed first, then a fresh emblem,
		// counter and icons are built, so a new counter starts over with its first-update offset.
		this.stage = stage;
		// remove old stage actors
		removeStageActors();
		// add backgrounds
		backdoorRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/stage-backdoor-left");
		// Created before the switch because each builder positions the two door images and adds
		// them.
		backdoorLeft = new Image(backdoorRegion);
		
		flippedBackdoorRegion = new TextureRegion(backdoorRegion);
		flippedBackdoorRegion.flip(true, false);

		backdoorRight = new Image(flippedBackdoorRegion);
		// create new stage actors
		switch (stage) {
		case GOLD:
			buildGold();
			break;
		case SILVER:
			buildSilver();
			break;
		case BRONZE:
			buildBronze();
			break;
		default:
			break;
		}
		// add listeners
		winIcon.setOrigin(Align.center);
		// The builder has just created new icons, so each gets its listener once; the centred
		// origin makes the press pulse scale in place.
		winIcon.addListener(new WinClickListener(this));
		helpIcon.setOrigin(Align.center);
		helpIcon.addListener(new HelpClickListener(this));
		historyIcon.setOrigin(Align.center);
		historyIcon.addListener(new HistoryClickListener(this));
		// The close icon keeps its default origin because its listener plays no pulse.
		closeIcon.addListener(new CloseClickListener(this));
	}

	/**
	 * The null checks cover the first call from the constructor, before anything is built. Removal
	 * detaches actors from this group, while the fields keep the references until the builder
	 * replaces them.
	 */
	private void removeStageActors() {
		if (stageImage != null) {
			stageImage.remove();
		}
		if (emblem != null) {
			emblem.remove();
		}
		if (leftImage != null) {
			leftImage.remove();
		}
		if (flippedLeftImage != null) {
			flippedLeftImage.remove();
		}
		if (winIcon != null) {
			winIcon.remove();
		}
		if (helpIcon != null) {
			helpIcon.remove();
		}
		if (historyIcon != null) {
			historyIcon.remove();
		}
		if (closeIcon != null) {
			closeIcon.remove();
		}
		if (counter != null) {
			counter.remove();
		}
		if (backdoorLeft != null) {
			backdoorLeft.remove();
		}
		if (backdoorRight != null) {
			backdoorRight.remove();
		}
	}

	/**
	 * Any bursts left from an earlier call are removed first, so repeated wins do not stack
	 * effects.
	 */
	public void showWin(String txt, int gemIndex) {
		if (gem1 != null) {
			gem1.remove();
		}
		if (gem2 != null) {
			gem2.remove();
		}
		if (gem3 != null) {
			gem3.remove();
		}
		gem1 = new GemBurst();
		gem2 = new GemBurst();
		gem3 = new GemBurst();
		gem1.setScale(0.2f);
		gem2.setScale(0.2f);
		gem3.setScale(0.2f);
		
		// All three start at 0.2 scale from one tier-dependent point below the panel: gold at
		// 465,-60, silver at 755,-99 and bronze at 195,-110.
		if (stage == JackpotTier.GOLD) {
			gem1.setPosition(465, -60);
			gem2.setPosition(465, -60);
			gem3.setPosition(465, -60);
		} else if (stage == JackpotTier.SILVER) {
			gem1.setPosition(755, -99);
			gem2.setPosition(755, -99);
			gem3.setPosition(755, -99);
		} else if (stage == JackpotTier.BRONZE) {
			gem1.setPosition(195, -110);
			gem2.setPosition(195, -110);
			gem3.setPosition(195, -110);
		}
		addActor(gem1);
		addActor(gem2);
		addActor(gem3);
		// The bursts leave 0.1 s apart, at 1.25, 1.35 and 1.45 s. Each takes 0.3 s to reach x 434
		// at y 234, 405 and 576, 171 px apart, and grows to full size; the last lands at 1.75 s.
		gem1.addAction(Actions.sequence(Actions.delay(1.25f), Actions.parallel(Actions.moveTo(434, 234, 0.3f), Actions.scaleTo(1.0f, 1.0f, 0.3f))));
		gem2.addAction(Actions.sequence(Actions.delay(1.35f), Actions.parallel(Actions.moveTo(434, 405, 0.3f), Actions.scaleTo(1.0f, 1.0f, 0.3f))));
		gem3.addAction(Actions.sequence(Actions.delay(1.45f), Actions.parallel(Actions.moveTo(434, 576, 0.3f), Actions.scaleTo(1.0f, 1.0f, 0.3f))));
		
		// At 2.1 s, 0.35 s after the last burst lands, the bursts are removed and the emblem's
		// result animation starts in the same step.
		addAction(Actions.sequence(Actions.delay(2.1f),
				Actions.parallel(Actions.run(new RemoveGemEffects(this)), Actions.run(new ShowWinResult(this, gemIndex, txt)))));
	}

	public JackpotCounter getCounter() {
		return counter;
	}

	public StageDoors getEmblem() {
		return emblem;
	}
}
