/*
 * Singleton scene2d group that builds and runs a three-by-three slot screen: it lays out images,
 * buttons and panels, sends spin requests, and reacts to the results the session returns.
 * handleResult is the entry point for results. For the player's own accepted spin it stores
 * pendingResult, starts the reel stop and sets STATE_ROTATE. act() calls processResult once state
 * is STATE_SHOWRESULT and resultPending is set, to show lines, win scenes, messages and balance.
 * act() also moves STATE_SHOWFREEGAME to STATE_AUTOROTATE, where a locked rotation panel issues
 * the next spin, and then to STATE_DONOTHING. Create the screen only through getInstance, which
 * runs buildLayout. Call attachToStage before any popup, toast or win scene, since they are added
 * to the stored stage.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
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
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.toast.Toast;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.widgets.NumberDisplay;

public class SailorScreen extends Group {

    public static TuningConstants sharedTracker = new TuningConstants();
	public static boolean enabled = false;
	/**
	 * Seconds timestamp of the last round start or free-game state entry; STATE_SHOWRESULT waits
	 * until TimeUtil.secondsSince reports more than zero from it.
	 */
	private long stateTimestamp;
	
	Stage stage;
	private ReelGroup symbolBoard;
	/**
	 * Read every frame by act(); other classes also write this public field, for example the
	 * timeout runnables set STATE_SHOWFREEGAME.
	 */
	public SlotState state = SlotState.STATE_DONOTHING;
	/**
	 * Cleared by reset() and destroy(), so the next getInstance call builds a new screen with a
	 * fresh layout.
	 */
	private static SailorScreen instance = null;
	private PopupWindow bonusPanel;

	/**
	 * Local pointer position stored by BoardDragListener.touchDown; drag moves the screen by the
	 * difference from it.
	 */
	float dragStartX, dragStartY;
	SailorSpinEffect controls = new SailorSpinEffect();
	Image spinButton;
	private Image spinDisabledImage;
	private boolean busy;
	TrophyScene menuButton;
	Image historyButton;
	Image infoButton;
	PopupFrame sessionInfo;
	/**
	 * Set by processResult whenever a win line is queued; while true, the big-win timeout
	 * runnables do not switch to STATE_SHOWFREEGAME.
	 */
	public boolean bonusTriggered = false;
	private BonusBadge multiplierBadge;
	CounterLabel counter = new CounterLabel();
	/**
	 * act() processes pendingResult only while this is true and clears it right after.
	 */
	public boolean resultPending = false; 
	/**
	 * Result of the player's own spin, stored when the response code is 1; when it is null,
	 * processResult only re-enables input and goes to STATE_SHOWFREEGAME.
	 */
	private SpinResult pendingResult;

	private ToggleButton sideMenu = new ToggleButton();

	Table largeWinTable;
	Table smallWinTable;
	/**
	 * Running win total behind gainLabel; addWin(0) resets it.
	 */
	private long totalWin = 0l;
	private Label gainLabel;
	BetPanel freeGameCounter = new BetPanel();
	public boolean bigWinPending = false;

	ToggleSwitch rotationPanel = new ToggleSwitch();
	SailorLineBoard rotator = new SailorLineBoard();
	/**
	 * Real money reported when the spin started; processResult writes it into the balance once the
	 * result is shown, unless the free-game marker is moved.
	 */
	private long pendingWin = 0l;
	private Label scoreLabel;
	/**
	 * act() refreshes scoreLabel from the balance once more than 2 seconds have passed since this
	 * timestamp.
	 */
	private long lastBalanceCheck;
	
	/**
	 * Only registers the drag listener; the layout is built by getInstance, so the constructor is
	 * private to force that path.
	 */
	private SailorScreen() {
		addListener(new BoardDragListener(this));
		lastBalanceCheck = TimeUtil.nowSeconds();
	}
	
	/**
	 * Builds the screen and its layout on the first call, or on the first call after reset() or
	 * destroy() cleared the instance.
	 */
	public static SailorScreen getInstance() {
		if (instance == null) {
			instance = new SailorScreen();
			instance.buildLayout();
		}
		return instance;
	}

	/**
	 * Order of addActor calls sets draw order, later actors drawing above earlier ones:
	 * backgrounds and divider lines first, then buttons, then counter, line board, reels, controls
	 * and panels on top.
	 */
	public void buildLayout() {
		Image bottomblock = Assets.newNewImagesNinePatchImage("transparent");
		bottomblock.setWidth(746);
		bottomblock.setHeight(1038);
		bottomblock.setPosition(547,43);
		addActor(bottomblock);
		
		SailorScene sailorScene = new SailorScene();
		sailorScene.setPosition(665,927);
		addActor(sailorScene);
		
		
		Image bg = Assets.newNewImagesNinePatchImage("sailor-bg");
		bg.setTouchable(Touchable.disabled);
		bg.setWidth(700);
		bg.setHeight(666);
		bg.setPosition(565,269);
		addActor(bg);
		
		Image bg2 = Assets.newImage("sailor/sailor-bg2");
		bg2.setTouchable(Touchable.disabled);
		bg2.setPosition(565,170);
		addActor(bg2);
		
		
        Image line1=Assets.newImage("sailor/line-doc");
        line1.setWidth(5);
        line1.setHeight(623);
        line1.setPosition(801,291);
        addActor(line1);
        Image line2=Assets.newImage("sailor/line-doc");
        line2.setWidth(5);
        line2.setHeight(623);
        line2.setPosition(1023,291);
        addActor(line2);
		
		// Must run before spinDisabledImage.toFront below and before any setInteractive call,
		// because it creates spinButton and spinDisabledImage.
		buildButtons();

		controls.setPosition(832, 143);
		controls.addListener(new PlayClickListener(this));
		
		symbolBoard = new ReelGroup();
		symbolBoard.setPosition(560,300);
		
		
		counter.setPosition(742, 937);
		
		rotationPanel.setPosition(1120, 184);
		
		
		sideMenu.setPosition(1170, 238);
		// Starts with the current level balance in grouped digits; act() refreshes it every few
		// seconds.
		scoreLabel = new Label(FormatUtil.formatGrouped(GameState.currentLevel.balance), Assets.INSTANCE.skin, "azuki-font", Color.GOLDENROD);
        scoreLabel.setWidth(210);
        scoreLabel.setHeight(30);
        scoreLabel.setFontScale(0.7f);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setPosition(1160,194);
        
        gainLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", Color.GOLDENROD);
        gainLabel.setFontScale(0.8f);
        gainLabel.setWidth(180);
        gainLabel.setHeight(30);
        gainLabel.setVisible(false);
        gainLabel.setAlignment(Align.center);
        gainLabel.setPosition(625, 194);
		
		Image transparent = Assets.newMiniPatchImage("tranferent");
		transparent.setWidth(830);
		transparent.setHeight(600);
		transparent.setVisible(false);
		transparent.setPosition(540, 240);

		addActor(transparent);
		// Raised above everything added so far; the counter, reels and panels added after it still
		// draw over it.
		spinDisabledImage.toFront();
		addActor(counter);
		addActor(rotator);
		addActor(symbolBoard);
		addActor(this.controls);
		addActor(freeGameCounter);
		addActor(rotationPanel);
		addActor(sideMenu);
	}
	
	/**
	 * The spin button and its disabled image share position 569,52, so the disabled image covers
	 * the button whenever setInteractive(false) shows it.
	 */
	private void buildButtons() {
		spinButton = Assets.newImage("sailor/btn-thu");
		spinButton.setOrigin(Align.center);
		spinButton.addListener(new ScalePulseListener(this));
		spinButton.setPosition(569,52);
		addActor(spinButton);
		
		spinDisabledImage = Assets.newImage("sailor/btn-thudisable");
		spinDisabledImage.setPosition(569,52);
		addActor(spinDisabledImage);
		spinDisabledImage.setVisible(false);
		

		
		Image spinText = Assets.newNewImagesNinePatchImage("transparent");
		spinText.setWidth(186);
		spinText.setHeight(42);
		spinText.setPosition(636,181);
		addActor(spinText);
		spinText.addListener(new MenuClickListener(this));
		
		
		menuButton = new TrophyScene();
		menuButton.addListener(new ShowPopupListener(this));				
		menuButton.setPosition(570,908);
		addActor(menuButton);
		
		historyButton = Assets.newImage("sailor/history");
		historyButton.setOrigin(Align.center);
		historyButton.addListener(new StartGameListener(this));
		historyButton.setPosition(651,908);
		addActor(historyButton);
		
		infoButton = Assets.newImage("sailor/info");
		infoButton.setOrigin(Align.center);		
		infoButton.addListener(new ShowPanelListener(this));
		infoButton.setPosition(545,830);
		addActor(infoButton);
		
		Image closeButton = Assets.newImage("sailor/close");
		closeButton.setOrigin(Align.center);
		closeButton.addListener(new CloseDialogListener(this));				
		closeButton.setPosition(1233,908);
		addActor(closeButton);
	}

	/**
	 * Ends the round and drops the singleton: unlocks the panels, restarts the reels on a random
	 * board, and shows any pending result before pendingResult is cleared. After this, getInstance
	 * builds a new screen.
	 */
	protected void reset() {
		sideMenu.setEnabled(false);
		rotationPanel.setLocked(false);
	    freeGameCounter.resetMode();
	
		
		
		int[][] symbols=generateBoard();
		symbolBoard.startSpin(symbols);		
		
		processResult();
		
		resultPending = false;
		pendingResult = null;
	    SailorScreen.instance = null;
		System.gc();
		
	}

	/**
	 * Stamps the round start for the STATE_SHOWRESULT wait, clears the line board, and disables
	 * spin input until processResult or STATE_SHOWFREEGAME turns it back on.
	 */
	public void beginRound() {
		stateTimestamp = TimeUtil.nowSeconds();
		
		rotator.reset();

		setInteractive(false);
	}

	/**
	 * Stores the stage that all popups, toasts and win scenes are added to, then enables input;
	 * failures there are only printed.
	 */
	public void attachToStage(Stage stage) {
		this.stage = stage;
		try {
			setInteractive(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A negative value is shown as its absolute with isPositive false, e.g. -500 shows 500 in the
	 * negative style. The display is placed at x+200, y. It fades in over 1 s and holds for 0.5 s.
	 * It then fades out while moving by movex, movey over 2 s and removes itself. It goes on
	 * this.stage, not on the stage argument.
	 */
	public void showWinPopup(Stage stage, long value, int x,int y,int movex,int movey,int sx,int sy) {
		boolean isPositive = true;
		if (value < 0) {
			value = -value;
			isPositive = false;
		}

		NumberDisplay display = new NumberDisplay(value, sx, sy, isPositive, x+200, y);
		display.addAction(Actions.sequence(Actions.alpha(1.0f, 1.0f), Actions.delay(0.5f), Actions.parallel(Actions.alpha(0.0f, 1.0f),
				Actions.moveBy(movex, movey, 2.0f, Interpolation.swingIn)), Actions.removeActor()));
		this.stage.addActor(display);
	}

	/**
	 * Null or empty messages are ignored. The toast is centred on the virtual width at height j; i
	 * and b do not affect it. It starts at 75% height, bounces to full height in 0.2 s, stays 3 s,
	 * then is removed.
	 */
	public void showMessage(String message, int i, int j, boolean b) {
		if (message == null || message.equals("")) {
			return;
		}
		Toast toast = new Toast(message);
		toast.setOrigin(Align.center);
		toast.setPosition(GameConfig.virtualWidth / 2.0f - toast.getWidth() / 2, j);
		toast.addAction(Actions.sequence(Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75f), Actions.sizeTo(toast.getWidth(),
				toast.getHeight(), .2f, Interpolation.bounceOut), Actions.delay(3.0f), Actions.removeActor()));
		stage.addActor(toast);
	}

	/**
	 * Runs the state machine once per frame, then refreshes the balance label whatever the state.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		switch (state) {
			case STATE_SHOWRESULT:
				
					// Holds the result until more than zero seconds have passed since beginRound,
					// so it is not shown in the same tick the round began.
					if (resultPending && TimeUtil.secondsSince(stateTimestamp) > 0) {
						processResult();
						resultPending = false;
					}
				
				break;

			case STATE_SHOWFREEGAME:
				stateTimestamp = TimeUtil.nowSeconds();
				
				// A locked rotation panel means auto-rotation continues, so input stays disabled.
				if (!rotationPanel.isLocked()) {
					setInteractive(true);
				}
				state = SlotState.STATE_AUTOROTATE;
				break;

			case STATE_AUTOROTATE:
				// Without the free-game marker, a locked panel sends a server request built from
				// the mode and the selected lines. With the marker, a locked panel spins locally
				// through SlotGame and feeds the result to handleResult with no GameScreen. Either
				// way the gain display is reset to 0.
				if (!freeGameCounter.markerMoved) {
					if (rotationPanel.isLocked()) {
						BaseGame.session.send(PacketFactory.buildSailorRequest(freeGameCounter.getMode(), 1, 0, rotator.describeSelected()));
						addWin(0);
						stateTimestamp = TimeUtil.nowSeconds();
					}
				} else {
						if (rotationPanel.isLocked()) {
							rotator.reset();
							SailorMoonResult result=new SlotGame().spin(rotator.describeSelected());
							addWin(0);
							handleResult(result,null);
						}
				}
				
				// Every pass through STATE_AUTOROTATE ends here, so each entry into
				// STATE_SHOWFREEGAME issues at most one spin.
				state = SlotState.STATE_DONOTHING;
				break;

			default:
				break;
		}
		long currentTime = TimeUtil.secondsSince(lastBalanceCheck);
		if (currentTime > 2) {
			scoreLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
			lastBalanceCheck = TimeUtil.nowSeconds();
		}
	}
	
	/**
	 * Shows the stored result: queues win lines, picks the jackpot or big-win scene, shows any
	 * message, writes the balance, and adds money to the gain display.
	 */
	public void processResult() {
		if (pendingResult != null) {
			// Each parsed line index is queued on the line board and marks bonusTriggered. When
			// parsing gives null, the screen goes straight to STATE_SHOWFREEGAME, since no line
			// animation will follow.
			int[] winLinesIndex = FormatUtil.parseIntArray(pendingResult.getWinLinesText());
			if (winLinesIndex != null) {
				for (int i = 0; i < winLinesIndex.length; i++) {
					int lineIndex = winLinesIndex[i];
					bonusTriggered =true;
					rotator.queueLine(lineIndex, pendingResult.getView());
				}
			}else {
				SailorScreen.getInstance().state=SlotState.STATE_SHOWFREEGAME;				
			}
			// A winJackpot of -1 marks a jackpot: the small-win scene shows, the jackpot counter
			// is set, and the rotation panel is unselected and unlocked, which stops
			// auto-rotation. Otherwise money of at least five times the payout is a big win, e.g.
			// payout 100 and money 600 shows the big-win scene.
			if (pendingResult.getWinJackpot() ==-1){
				showSmallWin(pendingResult.getMoney());
				counter.setTarget(pendingResult.getJackpot());
				counter.setValue(pendingResult.getJackpot());
				SailorScreen.getInstance().getRotationPanel().setSelected(false);
				SailorScreen.getInstance().getRotationPanel().setLocked(false);				
			}
			else
				if (pendingResult.getMoney() >= (rotator.getPayout() * 5)) {
					bigWinPending = true;
					showBigWin(pendingResult.getMoney());
				}
			if (pendingResult.getMessage() != null && pendingResult.getMessage().length() > 0) {
				showMessage(pendingResult.getMessage(), 500, 500, true);
			}
			
			// Balance is replaced, not incremented, with the pendingWin stored when the spin
			// started.
			if (!freeGameCounter.markerMoved) {
				GameState.currentLevel.balance = this.pendingWin;
				scoreLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
				
				BalancePanel.refreshBalance();
			}
			if (pendingResult.getMoney() > 0) {
				addWin(pendingResult.getMoney());
				// The floating popup is skipped when the big-win scene already shows the amount;
				// jackpots still get it.
				if (pendingResult.getMoney() < (rotator.getPayout() * 5) || pendingResult.getWinJackpot() ==-1) 
					showWinPopup(stage, pendingResult.getMoney(), (int)getX() + 540, (int)getY()+300, 0, 50, 1, 1);
			}
		} else {
			// No stored result, so input is re-enabled and the free-game state runs.
			setInteractive(true);
			SailorScreen.getInstance().state=SlotState.STATE_SHOWFREEGAME;
		}
	}	
	
	/**
	 * One flag toggles every spin control together. When disabled, the spin button stops taking
	 * touches and the disabled image shows over it. The spin controls also switch their alternate
	 * look and touchability, and the bet panel buttons are toggled.
	 */
	public void setInteractive(boolean enabled) {
		Touchable touchable = Touchable.enabled;
		if (!enabled) {
			touchable = Touchable.disabled;
		}
			
		this.spinButton.setTouchable(touchable);
		this.spinDisabledImage.setVisible(!enabled);
		this.controls.getBackSpin().setAlternate(enabled);
		this.controls.getSpin().setAlternate(enabled);
		this.controls.setTouchable(touchable);
		this.freeGameCounter.setButtonsEnabled(enabled);
	}

	/**
	 * Dispatches on result.getAction(): 7 updates the bonus history, 8 does nothing, 12 goes to
	 * handleSimpleResult, and 0 refreshes the jackpot, bet amounts, message, event and multiplier.
	 * Any other action is a spin result, either the player's own or another player's. Jackpot
	 * widgets update first for every action. Exceptions are printed, so a bad result does not
	 * reach the caller.
	 */
	public void handleResult(SailorMoonResult result, GameScreen gameScreen) {
		try {
			if (result.getPreMoney() != null) {
				JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
				JackpotPanel2.getInstance().applyResult(result.getPreMoney());
			}
			if (result.getCurrentPoint() != null) {
				JackpotPercentBar.getInstance().parsePercentages(result.getCurrentPoint());
			}
			if (result.getAction() == 7) {
				applyBonusResult(result);
			} else if (result.getAction() == 8) {

			} else if (result.getAction() == 12) {
				handleSimpleResult(result);
			} else {
				if (result.getAction() == 0) {
					counter.setTarget(result.getJackpot());
					counter.setValue(result.getJackpot());
					freeGameCounter.setAmount1(result.getText1());
					freeGameCounter.setAmount2(result.getText2());
					freeGameCounter.setAmount3(result.getText3());
					freeGameCounter.updateLabels();
					
					// When the result's bet differs from the current mode and the reels are idle,
					// the reels restart on a random board.
					if (result.getBetMoney() != freeGameCounter.getMode() && !symbolBoard.isSpinning()) {
					    int[][] symbols = generateBoard();
						symbolBoard.startSpin(symbols);
							
						
					}
					rotator.refreshTotals();
					showMessage(result.getMessage(), 0, 770, true);
									
					// The HUD overlay opens only for the current user's result with response code
					// 0, when either amount field is "1" with an empty label.
					if (gameScreen != null) try {
						if (result.getUid() == GameState.currentLevel.id && result.getResponseCode() == 0
								&& ((GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")) || (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")))) {
							gameScreen.hudOverlay.setShown(true, true);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					SailorScreen.getInstance().getRotationPanel().setSelected(false);
					SailorScreen.getInstance().getRotationPanel().setLocked(false);
					if (result.getEvent() != null && !result.getEvent().equals("")) {
						FlexibleEventBadge badge = new FlexibleEventBadge(result.getEvent());
						badge.setPosition(400, 775);
						addActor(badge);
	
					}
					// Any existing multiplier badge is queued for removal; with a multiplier above
					// 1 a new badge at 825,825 takes its place.
					if (multiplierBadge != null) {
						multiplierBadge.addAction(Actions.removeActor());
					}
					if (result.getMultiply() > 1) {
						if (multiplierBadge == null) {
							if (result.getMultiply() > 1) {
								multiplierBadge = new BonusBadge(result.getMultiply(), result.getTime());
								multiplierBadge.setPosition(825, 825);
								multiplierBadge.setTouchable(Touchable.disabled);
								addActor(multiplierBadge);
							}
						} else {
							multiplierBadge.addAction(Actions.removeActor());
							multiplierBadge = null;
							if (result.getMultiply() > 1) {
								multiplierBadge = new BonusBadge(result.getMultiply(), result.getTime());
								multiplierBadge.setPosition(825, 825);
								multiplierBadge.setTouchable(Touchable.disabled);
								addActor(multiplierBadge);
	
							}
	
						}
					}
				} else {
					// The player's own spin: the spin effect starts and the balance shown drops by
					// the payout until processResult writes pendingWin, e.g. balance 10000 and
					// payout 100 show 9,900.
					if (result.getUid() == GameState.currentLevel.id) {
						
						controls.start();
						state = SlotState.STATE_ROTATE;

						if (!freeGameCounter.markerMoved) {
							pendingWin = result.getRealMoney();
							scoreLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance - rotator.getPayout()));
							
							BalancePanel.refreshBalance(GameState.currentLevel.balance - rotator.getPayout());
						}
						// Response code 1 is an accepted spin. The reels stop on the result's
						// view, and busy follows whether winMoney is positive. Any other code
						// clears pendingResult, re-enables input through processResult and shows
						// the server message.
						if (result.getResponseCode() == 1) {		
							
							//DAT KET QUA
							pendingResult = result.getSailorMoonResult();
							AudioManager.INSTANCE.playEffect(141);
							symbolBoard.beginStop(pendingResult.getView());
							beginRound();
							if  (result.getWinMoney()>0){
								
								setBusy(true);
							}else{
								setBusy(false);
							}
							
						} else {
							pendingResult = null;
							processResult();
							showMessage(result.getMessage(), 500, 0, true);
							
						}
						counter.setTarget(result.getJackpot());
						
					} else {
						// Another player's result: a jackpot, or a type above 1, shows their name
						// for 3 s and flags the menu badge. The jackpot counter and multiplier
						// only change when their bet equals the current mode.
						if(result.getSailorMoonResult().getWinJackpot() ==-1){
							WinLabelGroup winLabel = new WinLabelGroup(result.getUsername(), -1);
							winLabel.addAction(Actions.sequence( Actions.delay(3), Actions.removeActor()));
							winLabel.setPosition(900, 800);
							addActor(winLabel);
							menuButton.getBadge().updateBadge(true, 1);
						}
						else
							if (result.getSailorMoonResult().getType() > 1) {
								WinLabelGroup winLabel = new WinLabelGroup(result.getUsername(), 1);
								winLabel.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
								winLabel.setPosition(900, 800);
								addActor(winLabel);
								menuButton.getBadge().updateBadge(true, 1);
							}
						if (result.getBetMoney() == freeGameCounter.getMode()) {
							counter.setTarget(result.getJackpot());
							if (multiplierBadge != null) {
								multiplierBadge.addAction(Actions.removeActor());
							}
							if (result.getMultiply() > 1) {
								if (multiplierBadge == null) {
									if (result.getMultiply() > 1) {
										multiplierBadge = new BonusBadge(result.getMultiply(), result.getTime());
										multiplierBadge.setTouchable(Touchable.disabled);
										multiplierBadge.setPosition(825, 825);
										addActor(multiplierBadge);
									}
								} else {
									multiplierBadge.addAction(Actions.removeActor());
									multiplierBadge = null;
									if (result.getMultiply() > 1) {
										multiplierBadge = new BonusBadge(result.getMultiply(), result.getTime());
										multiplierBadge.setPosition(825, 825);
										multiplierBadge.setTouchable(Touchable.disabled);

										addActor(multiplierBadge);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public ToggleSwitch getRotationPanel() {
		return rotationPanel;
	}
	
	public ToggleButton getSideMenu() {
		return sideMenu;
	}

	public BetPanel getFreeGameCounter() {
		return freeGameCounter;
	}

	/**
	 * Fills grid[x][y] from the non-zero values in order, wrapping x at 3 and then advancing y,
	 * and returns after 9 cells. For example, values 3,0,5 give grid[0][0]=3 and grid[1][0]=5.
	 * With fewer than 9 non-zero values the remaining cells stay 0.
	 */
	public int[][] generateBoard()
	{
		int NUM_ROWS=3;
		int NUM_COLS=3;
		
		int[][] grid = new int[NUM_ROWS][NUM_COLS];
		ArrayList<Integer> temp=generateSymbols();
		int y=0;
		int x=0;
		// zeros are skipped; the grid is filled column by column
		for (int i=0;i<temp.size();i++){
			if(temp.get(i)!=0){
				grid[x][y]=temp.get(i);
				x++;
				if (x==3){x=0;y++;}
				if (y>2)
					return grid;
			}
		}
		
	 return grid;
	}
	
	/**
	 * Draws 21 values from 0 to 5; the zeros among them are discarded by generateBoard.
	 */
	public ArrayList<Integer> generateSymbols() {
		ArrayList<Integer> symbols=new ArrayList<Integer>();
		Random rand=new Random();
		for (int i=0;i<21;i++){
			symbols.add(rand.nextInt(6));
		}	
		return symbols;
	}
	
	/**
	 * Adds the shared pick panel to the stage and raises it above all other actors.
	 */
	public void showOverlay() {
		SailorPickPanel overlay=SailorPickPanel.getInstance();
		stage.addActor(overlay);
		overlay.toFront();
	}

	public SailorLineBoard getRotator() {
		return rotator;
	}

	/**
	 * Zero resets the running total, and any other value adds to it, e.g. addWin(200) then
	 * addWin(300) shows 500.
	 */
	public void addWin(long value) {
		if (value == 0) {
			totalWin = 0;
			gainLabel.setText("0");
		} else {
			totalWin += value;
			gainLabel.setText(FormatUtil.formatGrouped(totalWin));
		}
	}	
	/**
	 * Both branches build the same pulsing star scene, scaling between 1.0 and 1.2 every 0.5 s.
	 * They differ only in timing: with the side menu off FreeGameTimeoutLong runs after 3.2 s,
	 * with it on FreeGameTimeoutShort runs after 1.2 s. The star is then removed.
	 */
	public void showBigWin(long value) {
		AudioManager.INSTANCE.playEffect(142);
		largeWinTable = new Table();
		largeWinTable.addListener(new EmptyClickListener(this));
		if (!sideMenu.isEnabled()) {
			BigWinScene star = new BigWinScene(value);
			star.setPosition(getX()+480, getY()+124);
			star.setOrigin(495, 428);
			largeWinTable.addActor(star);
			stage.addActor(largeWinTable);
			star.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			star.addAction(Actions.sequence(Actions.sequence( Actions.delay(3.2f), Actions.run(new FreeGameTimeoutLong(this))), Actions.removeActor()));
		}
		else {
			BigWinScene star = new BigWinScene(value);
			star.setPosition(getX()+480, getY()+124);
			star.setOrigin(495, 428);
			largeWinTable.addActor(star);
			stage.addActor(largeWinTable);
			star.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			star.addAction(Actions.sequence(Actions.sequence( Actions.delay(1.2f), Actions.run(new FreeGameTimeoutShort(this))), Actions.removeActor()));
		}
	}
	
	/**
	 * Both branches are the same: the jackpot scene pulses and is removed after 3.2 s. Unlike
	 * showBigWin, no runnable changes the state.
	 */
	public void showSmallWin(long value) {
		AudioManager.INSTANCE.playEffect(143);
		smallWinTable = new Table();
		smallWinTable.addListener(new BoardClickListener2(this));
		if (!sideMenu.isEnabled()) {
			NohuScene nohu = new NohuScene(value);
			nohu.setPosition(getX()+200, getY());
			nohu.setOrigin(495, 428);
			smallWinTable.addActor(nohu);
			stage.addActor(smallWinTable);
			nohu.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			nohu.addAction(Actions.sequence(Actions.sequence(Actions.delay(3.2f), Actions.removeActor())));
		}
		else {
			NohuScene nohu = new NohuScene(value);
			nohu.setPosition(getX()+200, getY());
			nohu.setOrigin(495, 428);
			smallWinTable.addActor(nohu);
			stage.addActor(smallWinTable);
			nohu.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			nohu.addAction(Actions.sequence(Actions.sequence(Actions.delay(3.2f), Actions.removeActor())));
		}
	}

	public ReelGroup getSymbolBoard() {
		return symbolBoard;
	}
	
	private void handleSimpleResult(SailorMoonResult result) {
	}
	
	/**
	 * Only acts when a bonus panel exists and PopupWindow.characterId is 2: the mascot gets the
	 * result history and its panel is hidden.
	 */
	private void applyBonusResult(SailorMoonResult result) {
		try {
			if (bonusPanel != null) {
				if (PopupWindow.characterId == 2) {
					bonusPanel.getMascot().showRecords(result.getHistory());
					bonusPanel.getMascot().setPanelVisible(false);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * The window starts at x -2000, off to the left, and animateMascot slides it to 0,0.
	 */
	final void showMascot() {
		try {			
			SailorWindow.getInstance().setPosition(-2000, 0);
			stage.addActor(SailorWindow.getInstance());
			animateMascot(true, SailorWindow.getInstance());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Ignores any actor that is not a SailorWindow. true slides the shared window to 0,0 over 0.3
	 * s with swingOut and raises it; false closes it.
	 */
	public void animateMascot(boolean flag, Actor actor) {
		Interpolation intp = Interpolation.swingOut;
		if (actor instanceof SailorWindow) {
			if (flag) {
				SailorWindow.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, intp));
				SailorWindow.getInstance().toFront();
			} else {
				SailorWindow.close();
			}
		}
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * Queues removal of the current screen and clears the singleton, so the next getInstance
	 * builds a new one.
	 */
	public static void destroy() {
		if (instance!=null)
			instance.addAction(Actions.removeActor());
		instance=null;
	}

	/**
	 * Removes any previous bonus panel first, so at most one is on the stage; applyBonusResult
	 * works on the one stored here.
	 */
	void showBonus(int moonrabbit) {
		if (this.bonusPanel != null) {
			this.bonusPanel.remove();
		}
		this.bonusPanel = new PopupWindow(moonrabbit);
		stage.addActor(this.bonusPanel);
		this.bonusPanel.slideIn();
	}	
}
