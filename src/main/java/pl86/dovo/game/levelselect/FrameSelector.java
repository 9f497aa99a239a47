/*
 * Builds a decorative frame whose pieces depend on a tier: 0 or 1 gives bronze, 2 gives silver and
 * 3 gives gold. setTier detaches the current pieces with clearFrame. One builder then creates new
 * actors and stores them in the shared fields, where the next clearFrame finds them.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class FrameSelector extends Group {
	private int tier;
	public FrameSelector(int tier) {
		setTier(tier);
	}
	
	private void buildGold() {
		frameBg = Assets.newImage("thienlong/kieuphong-gold-bg");
		frameBg.setScale(2);
		frameBg.setPosition(104, 434);
		// Centering the origin makes the 2x scale spread evenly around the image placed at (104,
		// 434), rather than growing up and to the right from that point.
		frameBg.setOrigin(Align.center);
		addActor(frameBg);
		side = new FrameSide(1);
		side.setScale(2);
		side.setPosition(253, 53);
		addActor(side);
		optionBg = Assets.newImage("thienlong/option-bg");
		optionBg.setScale(2);
		optionBg.setPosition(344, 0);
		addActor(optionBg);
		footerRegion = Assets.INSTANCE.skin.getRegion("new_images/thienlong/gold-frame-footer");
		footerLeft = new Image(footerRegion);
		footerLeft.setPosition(203, -17);
		addActor(footerLeft);
		// Flipping a new TextureRegion copy, not the skin's region, mirrors only the right footer
		// and leaves the left one as drawn.
		flippedFooterRegion = new TextureRegion(footerRegion);
		flippedFooterRegion.flip(true, false);
		footerRight = new Image(flippedFooterRegion);
		footerRight.setPosition(1695, -17);
		addActor(footerRight);
	}

	private void buildSilver() {
		frameBg = Assets.newImage("thienlong/hutruc-silver-bg");
		frameBg.setScale(2);
		frameBg.setPosition(101, 384);
		frameBg.setOrigin(Align.center);
		addActor(frameBg);
		side = new FrameSide(2);
		side.setScale(2);
		side.setPosition(253, 53);
		addActor(side);
		optionBg = Assets.newImage("thienlong/option-bg");
		optionBg.setScale(2);
		optionBg.setPosition(344, 0);
		addActor(optionBg);
		footerRegion = Assets.INSTANCE.skin.getRegion("new_images/thienlong/silver-frame-footer");
		footerLeft = new Image(footerRegion);
		footerLeft.setPosition(203, -17);
		addActor(footerLeft);
		flippedFooterRegion = new TextureRegion(footerRegion);
		flippedFooterRegion.flip(true, false);
		footerRight = new Image(flippedFooterRegion);
		footerRight.setPosition(1695, -17);
		addActor(footerRight);
	}

	/**
	 * Bronze adds no background image and uses its own offsets: the side sits at x 278 and the
	 * footers at y -32.
	 */
	private void buildBronze() {
		side = new FrameSide(3);
		side.setScale(2);
		side.setPosition(278, 53);
		addActor(side);
		optionBg = Assets.newImage("thienlong/option-bg");
		optionBg.setScale(2);
		optionBg.setPosition(344, 0);
		addActor(optionBg);
		footerRegion = Assets.INSTANCE.skin.getRegion("new_images/thienlong/bronze-frame-footer");
		footerLeft = new Image(footerRegion);
		footerLeft.setPosition(210, -32);
		addActor(footerLeft);
		flippedFooterRegion = new TextureRegion(footerRegion);
		flippedFooterRegion.flip(true, false);
		footerRight = new Image(flippedFooterRegion);
		footerRight.setPosition(1695, -32);
		addActor(footerRight);
	}
	
	/**
	 * A tier outside 0 to 3 leaves the frame empty, because clearFrame has already run and no case
	 * matches.
	 */
	public void setTier(int tier) {
		this.tier = tier;
		clearFrame();
		switch (tier) {
		case 0:
		case 1:
			buildBronze();
			break;

		case 2:
			buildSilver();
			break;

		case 3:
			buildGold();
			break;
		}
	}

	/**
	 * Only detaches the actors and keeps the references. Bronze sets no frameBg, so an older
	 * background may be removed again later; that does nothing once it has no parent.
	 */
	private void clearFrame() {
		if (frameBg != null) {
			frameBg.remove();
		}
		if (side != null) {
			side.remove();
		}
		if (footerLeft != null) {
			footerLeft.remove();
		}
		if (footerRight != null) {
			footerRight.remove();
		}
		if (optionBg != null) {
			optionBg.remove();
		}
	}
	
	private TextureRegion footerRegion;
	private Image footerLeft;
	private TextureRegion flippedFooterRegion;
	private Image footerRight;
	private Image frameBg;
	private Image optionBg;
	private FrameSide side;
	
	
}
