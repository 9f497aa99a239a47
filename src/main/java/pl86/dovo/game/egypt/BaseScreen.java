/*
 * Builds the egypt game's main layer: background, logo, back and settings buttons, four slot
 * groups, a bet display and three jackpot counters. Four invisible strips are laid over the slots
 * and route clicks to bet-level listeners. Server responses reach the counters and bet display
 * through updateFromResult, which sets values at once, and handleUpdate, which sets only a
 * counter's target. Subclasses supply select.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.response.EgyptGameResponse;

public abstract class BaseScreen extends Group
{
	private EgyptActorGroup slot1;
	private EgyptActorGroup slot2;
	private EgyptActorGroup slot3;
	private EgyptActorGroup slot4;
	
	private BetDisplay topBar;
	private JackpotCounter reel1;
	private JackpotCounter reel2;
	private JackpotCounter reel3;
	
	/**
	 * Actors are drawn and hit-tested in the order added, so each later addActor call places its
	 * actor above the earlier ones.
	 */
	public BaseScreen(EgyptGameScreen gameScreen, BaseGame game)
	{
		Image bg = new Image(Assets.INSTANCE.textures.egyptBackground);
		addActor(bg);
		
		Image logoImage = Assets.newImage("egypt/logo");
		logoImage.setPosition(758, 910);
		logoImage.setScale(1.3380282f);
		addActor(logoImage);
		
		Image backButton = Assets.newImage("egypt/ic-back");
		backButton.setPosition(33, 969);
		backButton.addListener(new BackClickListener(this, game));
		addActor(backButton);
		
		Image settingButton = Assets.newImage("egypt/ic-setting");
		settingButton.setPosition(1797, 969);
		settingButton.addListener(new OpenPanelListener(this, gameScreen));
		addActor(settingButton);
		
		slot1 = new EgyptActorGroup(0);
		slot1.setPosition(0, 26);
		addActor(slot1);
		
		slot2 = new EgyptActorGroup(1);
		slot2.setPosition(374, 28);
		addActor(slot2);
		
		slot3 = new EgyptActorGroup(2);
		slot3.setPosition(844, 5);
		addActor(slot3);
		
		slot4 = new EgyptActorGroup(3);
		slot4.setPosition(1193, 0);
		addActor(slot4);
		
		topBar = new BetDisplay(true);
		topBar.setPosition(0, 835);
		addActor(topBar);
		
		reel1 = new JackpotCounter(1);
		reel1.setPosition(477, 27);
		addActor(reel1);
		
		reel2 = new JackpotCounter(2);
		reel2.setPosition(978, 27);
		addActor(reel2);
		
		reel3 = new JackpotCounter(3);
		reel3.setPosition(1516, 27);
		addActor(reel3);
		
		// The four strips span x 0 to 1921: 0+423, 423+472=895, 894+462=1356, 1355+566=1921. They
		// overlap by one pixel at 894–895 and 1355–1356, and there the later strip takes the
		// click.
		Image betTransparent1 = Assets.createImage("transparent");
		betTransparent1.setWidth(423);
		betTransparent1.setHeight(913);
		betTransparent1.setPosition(0, 0);
		addActor(betTransparent1);
		
		Image betTransparent2 = Assets.createImage("transparent");
		betTransparent2.setWidth(472);
		betTransparent2.setHeight(913);
		betTransparent2.setPosition(423, -29);
		addActor(betTransparent2);
		
		Image betTransparent3 = Assets.createImage("transparent");
		betTransparent3.setWidth(462);
		betTransparent3.setHeight(913);
		betTransparent3.setPosition(894, 0);
		addActor(betTransparent3);
		
		Image betTransparent4 = Assets.createImage("transparent");
		betTransparent4.setWidth(566);
		betTransparent4.setHeight(913);
		betTransparent4.setPosition(1355, 0);
		addActor(betTransparent4);
		
		// The strips are added after the slots and counters, so clicks over those areas go to
		// these bet-level listeners.
		betTransparent1.addListener(new BetLevelZeroListener(this, gameScreen));
		betTransparent2.addListener(new BetLevelOneListener(this, gameScreen));
		betTransparent3.addListener(new BetLevelTwoListener(this, gameScreen));
		betTransparent4.addListener(new BetLevelThreeListener(this, gameScreen));
		
		// Moving the settings button to the front keeps it above every actor added after it,
		// including the four strips.
		settingButton.toFront();
	}
	
	/**
	 * Only a response with action 0 and non-null table values changes anything. Each counter's
	 * display and target get the same value, and table entries 0, 1 and 2 feed counters 1, 2 and
	 * 3.
	 */
	public void updateFromResult(EgyptGameResponse result)
	{
		if (result.getAction() == 0 && result.getTableValues() != null)
		{
			reel1.setDisplayValue(result.getTableValues().getLong(0));
			reel1.setTargetValue(result.getTableValues().getLong(0));
			
			reel2.setDisplayValue(result.getTableValues().getLong(1));
			reel2.setTargetValue(result.getTableValues().getLong(1));
			
			reel3.setDisplayValue(result.getTableValues().getLong(2));
			reel3.setTargetValue(result.getTableValues().getLong(2));
			
			// Long.parseLong throws NumberFormatException if any of the three texts is not a plain
			// integer, and then none of the texts are set.
			topBar.setTexts(FormatUtil.formatGrouped(Long.parseLong(result.getText1())), FormatUtil.formatGrouped(Long.parseLong(result.getText2())), FormatUtil.formatGrouped(Long.parseLong(result.getText3())));
		}
	}
	
	public abstract void select(int n);
	
	public EgyptActorGroup getSlot1() {
		return slot1;
	}
	
	public EgyptActorGroup getSlot2() {
		return slot2;
	}
	
	public EgyptActorGroup getSlot3() {
		return slot3;
	}
	
	public EgyptActorGroup getSlot4() {
		return slot4;
	}
	
	/**
	 * Only the target moves here, so a counter's display value is left as it was. Bet money 7, 8
	 * and 9 select counters 1, 2 and 3, and any other value leaves all counters unchanged.
	 */
	public void handleUpdate(EgyptGameResponse result)
	{
		switch((int)result.getBetMoney())
		{
			case 7:
				reel1.setTargetValue(result.getJackpot());
				break;
				
			case 8:
				reel2.setTargetValue(result.getJackpot());
				break;
				
			case 9:
				reel3.setTargetValue(result.getJackpot());
				break;
		}
	}
}
