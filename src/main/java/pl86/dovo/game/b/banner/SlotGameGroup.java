/*
 * Builds the slot play screen once as a shared scene2d group, turns server spin responses into
 * reel animation, win displays and balance updates, and advances a small state machine each frame
 * to finish a spin. A response for the current user goes through handleResult, which stores
 * currentResult, starts the reel stops and puts the state at STATE_ROTATE. Once the state is
 * STATE_SHOWRESULT with resultPending set, act calls applyResult, and a zero-money result moves on
 * to STATE_SHOWFREEGAME and then to STATE_AUTOROTATE, which may send the next auto spin. attach
 * must run before any popup or overlay method, because those add actors to the stored stages.
 * setFreeGameController must run before a free-game result or startFreeRound.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.egypt.BigWinBanner;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.widgets.ButtonFactory;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.minipoker.NumberDisplay;
import pl86.dovo.game.toast.Toast;

public class SlotGameGroup extends Group {
	
	public static BattleConstants sharedCache = new BattleConstants();
	private ReelBoard reelBoard;
	MiniGameChatWidget menuButton = new MiniGameChatWidget();
	public SpinWheel spinButton = new SpinWheel();
	BetPanel betControl = new BetPanel();
	AutoPlayToggle autoSpinButton = new AutoPlayToggle();
	private FastPlayToggle turboButton = new FastPlayToggle();
	/**
	 * Sets the big-win threshold in applyResult (money at least five times this value), and is
	 * subtracted from the balance shown when the user's own spin starts.
	 */
	long betAmount = 0;
	
	/**
	 * A half-transparent overlay placed at the same position as testPlayButton and hidden at build
	 * time.
	 */
	public Image dbDisableImage;
	
	private Stage stage,parentStage;
	private boolean bonusMode;
	private int modeIndex;
	private Label clockLabel;
	/**
	 * A seconds timestamp taken at spin start and on state changes; act measures the result delay
	 * from it.
	 */
	private long lastTime;
	/**
	 * When true, act produces spins locally through SpinResponseParser instead of sending them to
	 * the session, and applyResult leaves the stored balance alone.
	 */
	boolean autoPlay;
	private Label winLabel;
	
	private Table thanglonTable;
	private static SlotGameGroup instance = null;
	private long totalWin = 0;
	private int levelIndex = 0;
	private ChoiceBoard betPanel;
	
	public int spinCount;
	SlotScreen freeGameController;
	private SpinResult currentResult;
	
	private BonusBadge jackpotWidget;
	Table jackpotTable;
	/**
	 * Last time clockLabel was refreshed from the balance; act refreshes it again only after more
	 * than two seconds.
	 */
	private long lastTick = TimeUtil.nowSeconds();
	/**
	 * Real money from the user's last spin response, held here until applyResult writes it into
	 * the balance.
	 */
	private long pendingWin = 0;
	
	ImageButton testPlayButton;
	
	
	/**
	 * Read on every frame by act; handleResult, applyResult, beginAutoRotate and clear also write
	 * it.
	 */
	public SpinState state = SpinState.STATE_DONOTHING;
	/**
	 * Only when this is true does STATE_SHOWRESULT call applyResult, and it is cleared right
	 * afterwards so the result is applied once.
	 */
	public boolean resultPending = false;
	
	private SlotGameGroup() {
	}
	
	/**
	 * Builds the group and its layout on first use; resetGame and destroyInstance null the field,
	 * so the next call builds a completely new group.
	 */
	public static SlotGameGroup getInstance() {
		if (instance == null)  {
			instance = new SlotGameGroup();
			instance.buildLayout();
		}
		return instance;
	}
	
	ReelSymbols reelSymbols = new ReelSymbols();
	/**
	 * Actors are drawn in the order they are added, so the reels go in after the background, and
	 * transImage and betPanel go in last to sit on top. The jackpot bar and carousel are added
	 * only when GameState.soundEnabled is set.
	 */
	public void buildLayout() {
		
		if (GameState.soundEnabled) {
			JackpotPercentBar.getInstance().setPosition(0, 16);
			JackpotPercentBar.getInstance().selectStyle(2);
			addActor(JackpotPercentBar.getInstance());
			
			JackpotCarousel.getInstance().setPosition(0, 44);
			addActor(JackpotCarousel.getInstance());
			JackpotCarousel.getInstance().setLocked(true);
			
		}
		Image bg = Assets.newNewImagesNinePatchImage("tamquoc-play-bg");
		bg.setWidth(1251);
		bg.setHeight(649);
		bg.setPosition(436, 147);
		addActor(bg);
		
		reelSymbols.setPosition(0,0);
		addActor(reelSymbols);
		
		reelBoard = new ReelBoard();
		reelBoard.setPosition(437, 148);
		addActor(reelBoard);
		
		FrameGroup frameGroup = new FrameGroup();
		frameGroup.setPosition(386, 54);
		addActor(frameGroup);
		
		
		// Runs before addControls so the control bar background lies beneath the buttons added
		// there.
		buildControlBar();
		
		
		spinButton.setPosition(966, -11);
		spinButton.addListener(new SlotSpinListener(this));
		menuButton.setPosition(872, 816);
		menuButton.addListener(new SpinButtonListener(this));
		betControl.setVisible(false);
		betControl.setPosition(640, 10);
		autoSpinButton.setPosition(1466, 5);
		turboButton.setPosition(1192, 5);
		clockLabel = new Label(FormatUtil.formatGrouped(GameState.currentLevel.balance), Assets.INSTANCE.skin, "avobold-font", new 
				Color(0xffd200ff));
		clockLabel.setWidth(270);
		clockLabel.setHeight(36);
		clockLabel.setFontScale(1.2f);
		clockLabel.setAlignment(Align.center);
		clockLabel.setPosition(252, 904);
		addControls();
		winLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new 
				Color(0xffffa6ff));
		winLabel.setWidth(180);
		winLabel.setHeight(37);
		winLabel.setFontScale(0.7f);
		winLabel.setAlignment(Align.right);
		winLabel.setPosition(1385, 87);
		addActor(winLabel);
		
		Label miniLabel = new Label(Assets.getText("slot-text26"), Assets.INSTANCE.skin, "azuki-font", new 
				Color(0xdbd2cdff));
		miniLabel.setWidth(52);
		miniLabel.setHeight(32);
		miniLabel.setFontScale(0.6f);
		miniLabel.setPosition(558, 90);
		addActor(miniLabel);
		
		Label miniLabel2 = new Label(Assets.getText("slot-text27"), Assets.INSTANCE.skin, "azuki-font", new 
				Color(0xdbd2cdff));
		miniLabel2.setWidth(84);
		miniLabel2.setHeight(32);
		miniLabel2.setFontScale(0.6f);
		miniLabel2.setPosition(1209, 88);
		addActor(miniLabel2);
		
		Image transImage = Assets.newMiniPatchImage("tranferent");
		transImage.setWidth(1365);
		transImage.setHeight(703);
		transImage.setPosition(280, 215);
		addActor(transImage);
		
		
		// Added last, so scene2d hit testing, which checks children from last to first, reaches
		// this panel before anything under it.
		betPanel = new ChoiceBoard();
		betPanel.setPosition(368, 183);
		addActor(betPanel);
	}

	private void buildControlBar() {
		Image bottomBg = Assets.newNewImagesNinePatchImage("tamquoc-control-bg");
		bottomBg.setWidth(1280);
		bottomBg.setHeight(87);
		bottomBg.setPosition(432, 0);
		addActor(bottomBg);
		
		testPlayButton = ButtonFactory.createImageButton(
				"dragonball/choi-thu", 
				"dragonball/choi-thu", 
				"dragonball/real-that");
		testPlayButton.addListener(new AutoSpinToggleListener(this));
		
		Image leftBg = Assets.newNewImagesNinePatchImage("tamquoc-play-option-button");
		leftBg.setWidth(209);
		leftBg.setHeight(64);
		leftBg.setPosition(468, 5);
		addActor(leftBg);
		
		Image rightBg = Assets.newNewImagesNinePatchImage("tamquoc-play-option-button");
		rightBg.setWidth(239);
		rightBg.setHeight(64);
		rightBg.setPosition(690, 5);
		addActor(rightBg);
		
		Label miniMenu = new Label(Assets.getText("slot-text28"), Assets.INSTANCE.skin, "azuki-font", new 
				Color(0x3e1901ff));
		miniMenu.setWidth(71);
		miniMenu.setHeight(31);
		miniMenu.setPosition(486, 23);
		miniMenu.setFontScale(0.7f);
		addActor(miniMenu);
		
		Label roomLabel = new Label(Assets.getText("slot-text29"), Assets.INSTANCE.skin, "azuki-font", new 
				Color(0x3e1901ff));
		roomLabel.setWidth(69);
		roomLabel.setHeight(32);
		roomLabel.setPosition(705, 22);
		roomLabel.setFontScale(0.7f);
		addActor(roomLabel);
		
		// dbDisableImage is placed at the same point (177, 5) so that it covers this button.
		testPlayButton.setPosition(177, 5);
		dbDisableImage = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/db-choithu-disable"));
		dbDisableImage.getColor().a = 0.5f;
		dbDisableImage.setPosition(177, 5);
		addActor(dbDisableImage);
		dbDisableImage.setVisible(false);
	}
	
	public ChoiceBoard getBetPanel() {
		return betPanel;
	}
	
	/**
	 * applyResult runs while instance still points at this group, so its getInstance() calls act
	 * on this group and not on a new one. Only after that are the pending result and the singleton
	 * reference dropped. If a result was still held, it is applied. If not, applyResult re-enables
	 * the controls and sets STATE_SHOWFREEGAME.
	 */
	public void resetGame() {
		turboButton.setSelected(false);
		autoSpinButton.setVisible(false);
		betControl.reset();
		int[][] result = generateReels();
		reelBoard.showResults(result);
		
		applyResult();
		
		resultPending = false;
		currentResult = null;
		instance = null;
		System.gc();
	}
	
	/**
	 * Resets lastTime so the STATE_SHOWRESULT delay counts from the moment the reels start, and
	 * locks the controls until the spin ends.
	 */
	public void startSpinning() {
		lastTime = TimeUtil.nowSeconds();
		reelSymbols.reset();
		setControlsEnabled(false);
	}
	
	/**
	 * Stores both stages for later use: showWinEffect and showMessage add to parentStage, and the
	 * two bonus overlays add to stage. An exception while enabling the controls is printed and
	 * does not stop the attach.
	 */
	public void attach(Stage stage, Stage parentStage, GameScreen parentGame) {
		this.stage = stage;
		this.parentStage = parentStage;
		try {
			setControlsEnabled(true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addControls() {
		addActor(menuButton);
		addActor(spinButton);
		addActor(betControl);
		addActor(autoSpinButton);
		addActor(turboButton);
	}

	/**
	 * The number is centred on x = 1050. It fades in over 1 s, holds for 0.3 s, then fades out
	 * over 1 s while rising 50 px over 2 s, and removes itself about 3.3 s after it starts.
	 */
	public void showWinEffect(long winAmount) {
		
		NumberDisplay display = new NumberDisplay(winAmount);
		display.setPosition(1050 - display.getWidth() / 2, 217);
		display.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(0.3f), 
				Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(0, 50, 2, Interpolation.swingIn)),
				Actions.removeActor()));
		parentStage.addActor(display);
		
		
	}

	/**
	 * Null or empty text shows nothing. The toast is centred horizontally at yPos. It starts at
	 * 75% of its height, springs back to full height over 0.2 s with bounceOut, stays for 3 s and
	 * is then removed.
	 */
	public void showMessage(String msg, int icon, int yPos, boolean playSound) {
		if (msg == null || msg.equals("")) return;
		Toast toast = new Toast(msg);
		toast.setOrigin(Align.center);
		
		toast.setPosition(GameConfig.virtualWidth / 2f - toast.getWidth() / 2, yPos);
		toast.addAction(Actions.sequence(Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75f), 
				Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2f, Interpolation.bounceOut),
						Actions.delay(3), Actions.removeActor()));
		parentStage.addActor(toast);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		
		// STATE_ROTATE has no case here, so a spinning group waits until the state is changed from
		// outside act.
		switch (state) {
			case STATE_SHOWRESULT: 				
				if (resultPending) { 
					// Waits until TimeUtil reports a positive number of seconds since lastTime,
					// giving the reels time to stop before the result is shown.
					if (TimeUtil.secondsSince(lastTime) > 0) {
						applyResult();	
						resultPending = false;
					}
				}
				break;
			case STATE_SHOWFREEGAME:
				if (currentResult != null && currentResult.getFreeGames() > 0) {
					handleFreeGame();
					state = SpinState.STATE_DONOTHING;
				}
				else {
					lastTime = TimeUtil.nowSeconds();
					// While an auto spin is pending the controls stay locked, so the user cannot
					// change the bet between automatic spins.
					if (!autoSpinButton.isPending()) {
						
						setControlsEnabled(true);
					}
					state = SpinState.STATE_AUTOROTATE;
				}
				break;
			// Runs once and then returns to STATE_DONOTHING. The next spin moves the state forward
			// again through handleResult.
			case STATE_AUTOROTATE:
				//start auto spin if pending
				if (!autoPlay) {
					if (autoSpinButton.isPending()) {
							// Sends the selected bet and the current symbol selection, and resets
							// the win counter so it counts only this spin.
							BaseGame.session.send(PacketFactory.buildTamQuocRequest(betControl.getSelected(), 1, 0, reelSymbols.getSelection()));
							setTotalWin(0);
							lastTime = TimeUtil.nowSeconds();
					}
				}
				else {
					if (autoSpinButton.isPending()) {
						reelSymbols.reset();
						// In auto-play mode a response is built locally and fed to handleResult
						// with no GameScreen, which skips the hud overlay check.
						SpinResponseParser parser = new SpinResponseParser();
						DBallResponse response = parser.parse(reelSymbols.getSelection());
						setTotalWin(0);
						
						handleResult(response, null);
					}
				}
				state = SpinState.STATE_DONOTHING;
				break;
			case STATE_DONOTHING:
				break;
		}
		
		
		long now = TimeUtil.secondsSince(lastTick) ;
		if (now > 2) {
			clockLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
			
			lastTick = TimeUtil.nowSeconds();
		}
		
	}
	

	public void handleFreeGame() {
		
		// Needs freeGameController set whenever the result carries free games. A result with no
		// free games only clears resultPending.
		if (currentResult != null) {
			if (currentResult.getFreeGames() > 0) {
				// The bonus popup starts its turn count from the level index.
				setLevelIndex(currentResult.getFreeGames());
				freeGameController.showExtraPanel();
			}
			
			else {
				resultPending = false;
			}
		}
	}
	
	/**
	 * Unlocks the controls and enters STATE_AUTOROTATE, so the next frame may send a pending auto
	 * spin.
	 */
	public void beginAutoRotate() {
		lastTime = TimeUtil.nowSeconds();
		resultPending = false;
		setControlsEnabled(true);
		state = SpinState.STATE_AUTOROTATE;
		
	}
	public void applyResult() {
		
		boolean showedEffect = false;
		if (currentResult != null) {
			if (autoSpinButton.isPending()) {
				// The reel board sits 8 px higher (y 156 against 148) while an auto spin is
				// pending.
				reelBoard.setPosition(437, 156);
			}
			else {
				reelBoard.setPosition(437, 148);
			}
			// Each number in the win-line text marks that line on reelSymbols using the result's
			// view. A null parse marks nothing.
			int[] lines = FormatUtil.parseIntArray(currentResult.getWinLinesText());
			if (lines != null)
				for (int i = 0; i < lines.length; i++) {
					int line = lines[i];
					reelSymbols.setSymbol(line, currentResult.getView());
				}
			
			// -1 marks a jackpot win
			if (currentResult.getWinJackpot() == -1) {
				showNohuBonus(currentResult.getMoney());
				getInstance().getAutoSpinButton().setEnabled(false);
				getInstance().getAutoSpinButton().setPending(false);
				showedEffect = true;
			} else if (currentResult.getMoney() >= betAmount * 5) {
				showThanglonBonus(currentResult.getMoney());
				showedEffect = true;
			}
			
			// A zero win moves straight to the free-game check. A positive win leaves the state
			// unchanged here.
			if (currentResult.getMoney() == 0) {
				getInstance().state = SpinState.STATE_SHOWFREEGAME;
			}
			
			
			
			if (currentResult.getMessage() != null && currentResult.getMessage().length() > 0) {
				showMessage(currentResult.getMessage(), 500, 500, true);
			}
			
			// Writes the real-money value from the spin response into the balance, replacing the
			// reduced amount shown when the spin started.
			if (!autoPlay) {
				GameState.currentLevel.balance = this.pendingWin;
				BalancePanel.refreshBalance();
			}
			if (currentResult.getMoney() > 0) {
				
				setTotalWin(currentResult.getMoney());
				if (!showedEffect)
					showWinEffect(currentResult.getMoney());
				
			}
		}
		else {
			setControlsEnabled(true);
			getInstance().state = SpinState.STATE_SHOWFREEGAME;
		}
	}
	
	/**
	 * Only the spin button, bet control, symbol selector and bet panel change. The auto-spin and
	 * turbo toggles keep their current touch state.
	 */
	public void setControlsEnabled(boolean enabled) {
		Touchable touchMode = Touchable.enabled;
		if (!enabled) touchMode = Touchable.disabled;
		spinButton.getDisabledImage().setVisible(!enabled);
		spinButton.setTouchable(touchMode);
		betControl.setEnabled(enabled);
		reelSymbols.setTouchable(touchMode);
		betPanel.setTouchable(touchMode);
	}

	/**
	 * Splits on the response. Action 0 updates jackpot, bet amounts and the multiplier badge. Any
	 * other action from the current user starts that user's spin. Anything else is another
	 * player's spin and may show a banner. An exception at any step is printed, and whatever was
	 * already applied stays.
	 */
	public void handleResult(DBallResponse result, GameScreen parentGame) {
		try {
			//Set jackpot
			if (result.getPreMoney() != null) {
				JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
				JackpotPanel2.getInstance().applyResult(result.getPreMoney());
			}
			
			if (result.getCurrentPoint() != null) {
				
				JackpotPercentBar.getInstance().parsePercentages(result.getCurrentPoint());
			}
			if (result.getAction() == 0) {
				try {
					// The hud overlay opens only for a real GameScreen, response code 0 and the
					// current user's id. In addition, one of the two GameState amount strings must
					// be "1" while its label is empty.
					if (parentGame != null && result.getResponseCode() == 0 && result.getUid() == GameState.currentLevel.id) {
						if ((GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")) 
								|| (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")))
						{
							parentGame.hudOverlay.setShown(true, true);
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				menuButton.setTargetValue(result.getJackpot());
				menuButton.setDisplayedValue(result.getJackpot());
				
				
				betControl.setAmountOne(result.getText1());
				betControl.setAmountTwo(result.getText2());
				betControl.setAmountThree(result.getText3());
				
				betControl.refreshLabels();
				//when a result for another option comes in, show a new random combination
				if (result.getBetMoney() != betControl.getSelected()) {
					if (!reelBoard.isReady()) {
						int[][] results = generateReels();
						reelBoard.showResults(results);
					}
				}
				
				// Any current badge is given a removeActor action. When the multiplier is above 1,
				// a new badge showing the multiplier and time is placed at (1340, 915).
				if (jackpotWidget != null) {
					jackpotWidget.addAction(Actions.removeActor());
				}
				if (result.getMultiply() > 1) {
					if (jackpotWidget == null) {
						
						if (result.getMultiply() > 1) {
							jackpotWidget = new BonusBadge(result.getMultiply(), result.getTime());
							jackpotWidget.setTouchable(Touchable.disabled);
							jackpotWidget.setPosition(1340, 915);
							addActor(jackpotWidget);
							
						}
					}
					else {
						
						jackpotWidget.addAction(Actions.removeActor());
						jackpotWidget = null;
						if (result.getMultiply() > 1) {
							jackpotWidget = new BonusBadge(result.getMultiply(), result.getTime());
							jackpotWidget.setPosition(1340, 915);
							addActor(jackpotWidget);
						}
						
					}
				}
				betPanel.updateTotals();
				
				
			} else if (result.getUid() == GameState.currentLevel.id) {
				if (result.getWinMoney() > 0) {
					setBonusMode(true);
				}
				else {
					setBonusMode(false);
				}
				spinButton.startSpin();
				
				state = SpinState.STATE_ROTATE;
				
				if (!autoPlay) {
					pendingWin  = result.getRealMoney();
					BalancePanel.refreshBalance(GameState.currentLevel.balance - betAmount);
				}
				// Response code 1 is the success path: it plays the sound, stores the result,
				// starts the reel stops and locks the controls. Any other code clears the result,
				// lets applyResult unlock the controls, and shows the server message at y = 0.
				if (result.getResponseCode() == 1) {
					AudioManager.INSTANCE.playEffect(141);
					currentResult = result.getSpinResult();
					reelBoard.startStops(currentResult.getView());
					startSpinning();
					
					showWinEffect(result.getWinMoney());
					
				}
				else {
					currentResult = null;
					applyResult();
					showMessage(result.getMessage(), 500, 0, true);
				}
				
				menuButton.setTargetValue(result.getJackpot());
			}
			else {
				
				// Another player's spin changes the jackpot target only when that player's bet
				// matches the bet selected here.
				if (result.getBetMoney() == betControl.getSelected())
					menuButton.setTargetValue(result.getJackpot());
				
				
				// A winJackpot of -1 builds BigWinBanner with -1, and a result type above 1 builds
				// it with 1. Either banner is removed after 3 s.
				if (result.getSpinResult().getWinJackpot() == -1) {
					BigWinBanner banner = new BigWinBanner(result.getUsername(), -1);
					banner.addAction(Actions.sequence(
							Actions.delay(3), Actions.removeActor()));
					banner.setPosition(1300, 1020);
					addActor(banner);
				} else if (result.getSpinResult().getType() > 1) {
					BigWinBanner banner = new BigWinBanner(result.getUsername(), 1);
					banner.addAction(Actions.sequence(
							Actions.delay(3), Actions.removeActor()));
					banner.setPosition(1300, 1020);
					addActor(banner);
				}
				
				
				// Same badge replacement as the action-0 branch, except that a first badge goes at
				// (1235, 940) while a replacement goes at (1340, 915).
				if (result.getBetMoney() == betControl.getSelected()) {
					menuButton.setTargetValue(result.getJackpot());
					if (jackpotWidget != null) {
						jackpotWidget.addAction(Actions.removeActor());
					}
					if (result.getMultiply() > 1) {
						if (jackpotWidget == null) {
							
							if (result.getMultiply() > 1) {
								jackpotWidget = new BonusBadge(result.getMultiply(), result.getTime());
								jackpotWidget.setTouchable(Touchable.disabled);
								jackpotWidget.setPosition(1235, 940);
								addActor(jackpotWidget);
								
							}
						}
						else {
							
							jackpotWidget.addAction(Actions.removeActor());
							jackpotWidget = null;
							if (result.getMultiply() > 1) {
								jackpotWidget = new BonusBadge(result.getMultiply(), result.getTime());
								jackpotWidget.setPosition(1340, 915);
								addActor(jackpotWidget);
							}
							
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}



	public AutoPlayToggle getAutoSpinButton() {
		return autoSpinButton;
	}

	public FastPlayToggle getTurboButton() {
		return turboButton;
	}

	public BetPanel getBetControl() {
		return betControl;
	}

	
	/**
	 * Fills a 5-column by 3-row grid from the 21 random values, skipping zeros and filling each
	 * row left to right. For example, if the first values are 3, 0, 5, then result[0][0] = 3 and
	 * result[1][0] = 5. The method returns as soon as 15 non-zero values have been placed. If
	 * fewer than 15 are non-zero, the remaining cells stay 0.
	 */
	public int[][] generateReels() {
		int[][] result = new int[5][3];
		ArrayList<Integer> numbers = randomSymbols();
		int currentLine = 0, currentCol = 0;
		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i) != 0) {
				result[currentCol][currentLine] = numbers.get(i);
				currentCol++;
				if (currentCol == 5) {
					currentLine++;
					currentCol = 0;
				}
				if (currentLine > 2) return result;
			}
		}
		
		return result;
	}

	/**
	 * Returns 21 values, each from 0 to 5, drawn from a new Random on every call.
	 */
	public ArrayList<Integer> randomSymbols() {
		ArrayList<Integer> result = new ArrayList<Integer>();
		Random rand = new Random();
		for (int i = 0; i < 21; i++) {
			result.add(rand.nextInt(6));
		}
		return result;
	}
	
	
	public ReelSymbols getReelSymbols() {
		return reelSymbols;
	}

	
	
	public void startFreeRound() {
		freeGameController.showPopup(spinCount);
	}

	/**
	 * Zero resets the running total. Any other amount is added to it: for example, 0, then 200,
	 * then 300 shows 500, formatted by FormatUtil.formatGrouped.
	 */
	public void setTotalWin(long totalWin) {
		if (totalWin == 0) {
			this.totalWin = 0;
			winLabel.setText("0");
		}
		else {
			this.totalWin += totalWin;
			winLabel.setText(FormatUtil.formatGrouped(this.totalWin));
		}
	}

	/**
	 * Adds the overlay to the stage stored by attach. The light turns once every second. The
	 * overlay is removed after 3.2 s, or after 1.2 s when turbo is selected. Each call builds a
	 * new table and overwrites the field.
	 */
	public void showThanglonBonus(long amount) {
		thanglonTable = new Table();
		Image thanglonBg = Assets.newImage("egypt/thanglon-bg");
		thanglonBg.setScale(2);
		thanglonBg.setPosition(488, 29);
		thanglonTable.addActor(thanglonBg);
		
		Image thanglonLight = Assets.newImage("egypt/thanglon-light");
		thanglonLight.setPosition(874, 253);
		thanglonLight.setOrigin(233, 237);
		thanglonLight.addAction(Actions.forever(Actions.rotateBy(-360, 1)));
		thanglonTable.addActor(thanglonLight);
		
		Image nestedImage = Assets.newImage("tamquoc/thanglon-item");
		nestedImage.setPosition(945, 343);
		thanglonTable.addActor(nestedImage);
		
		NumberDisplay display = new NumberDisplay(amount);
		display.setPosition(1070 - display.getWidth() / 2, 217);
		thanglonTable.addActor(display);
		
		stage.addActor(thanglonTable);
		if (!turboButton.isSelected())
			thanglonTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
		else thanglonTable.addAction(Actions.sequence(Actions.delay(1.2f), Actions.removeActor()));
		AudioManager.INSTANCE.playEffect(142);
	}

	/**
	 * Covers the full 1920×1080 area with a half-dark backdrop and looping animations. No timed
	 * removal is added; the close image carries a RemoveListener.
	 */
	public void showNohuBonus(long amount) {
		AudioManager.INSTANCE.playEffect(143);
		jackpotTable = new Table();
		Image image = Assets.newNewImagesNinePatchImage("blackbg");
		image.setWidth(1920);
		image.setHeight(1080);
		image.getColor().a = 0.5f;
		jackpotTable.addActor(image);
		Image nohuBg = Assets.newImage("egypt/nohu-bg");
		nohuBg.setScale(3.1f);
		nohuBg.setPosition(127, 0);
		jackpotTable.addActor(nohuBg);
		
		Image nohuStar = Assets.newImage("egypt/nohu-star");
		nohuStar.setPosition(415, 138);
		nohuStar.setScale(2);
		nohuStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
		jackpotTable.addActor(nohuStar);
		
		Image nohuLight = Assets.newImage("egypt/nohu-light");
		nohuLight.setScale(2);
		nohuLight.setPosition(705, 270);
		nohuLight.setOrigin(314, 312);
		nohuLight.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
		jackpotTable.addActor(nohuLight);
		
		Image nohuItem = Assets.newImage("tamquoc/nohu-item");
		nohuItem.setScale(2);
		nohuItem.setOrigin(Align.center);
		nohuItem.setPosition(713, 415);
		jackpotTable.addActor(nohuItem);
		Image nohuText = Assets.newImage("tamquoc/nohu-text");
		nohuText.setPosition(252, 328);
		nohuText.setOrigin(Align.center);
		nohuText.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
				Actions.scaleTo(1,1,0.5f))));
		jackpotTable.addActor(nohuText);
		
		Image smallStar = Assets.newImage("tamquoc/nohu-item-star");
		smallStar.setScale(2);
		smallStar.setPosition(673, 344);
		smallStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
		jackpotTable.addActor(smallStar);
		
		NumberDisplay display = new NumberDisplay(amount);
		display.setScale(1.5f);
		display.setPosition(859 - display.getWidth() / 2, 110);
		display.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.4f), Actions.alpha(1, 0.4f), Actions.delay(0.4f))));
		jackpotTable.addActor(display);
		
		Image closeButton = Assets.newImage("superjackpot/close");
		closeButton.setPosition(1642, 20);
		jackpotTable.addActor(closeButton);
		closeButton.addListener(new RemoveListener(this));
		stage.addActor(jackpotTable);
	}

	public ReelBoard getReelBoard() {
		return reelBoard;
	}

	public SlotScreen getFreeGameController() {
		return freeGameController;
	}

	public void setFreeGameController(SlotScreen freeGameController) {
		this.freeGameController = freeGameController;
	}

	public boolean isBonusMode() {
		return bonusMode;
	}

	public void setBonusMode(boolean bonusMode) {
		this.bonusMode = bonusMode;
	}

	

	public int getLevelIndex() {
		return levelIndex;
	}

	public void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}

	/**
	 * Does not call super.clear(), so the child actors stay attached. Instead it stops auto spin,
	 * unlocks the controls, resets the symbols and puts the state machine back to idle.
	 */
	@Override
	public void clear() {
		getInstance().getAutoSpinButton().setEnabled(false);
		getInstance().getAutoSpinButton().setPending(false);
		
		setControlsEnabled(true);
		reelSymbols.reset();
		state = SpinState.STATE_DONOTHING;
	}

	public Label getClockLabel() {
		return clockLabel;
	}
	
	/**
	 * Queues removal of the current group from its parent and drops the reference, so the next
	 * getInstance builds a new group.
	 */
	public static void destroyInstance() {
		if (instance != null)
			instance.addAction(Actions.removeActor());
		instance = null;
		
	}
	
	

	public boolean isAutoPlay() {
		return autoPlay;
	}
	
	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	/**
	 * Modes 1, 2 and 3 select bet entries 14, 15 and 16. Any other value is only stored.
	 */
	public void setMode(int modeIndex) {
		this.modeIndex = modeIndex;
		
		switch (modeIndex) {
		case 1:
			betControl.setSelected(14);
			break;
		case 2:
			betControl.setSelected(15);
			break;
		case 3:
			betControl.setSelected(16);
			break;
		}
	}
	

}
