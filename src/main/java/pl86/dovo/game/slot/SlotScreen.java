/*
 * A singleton scene2d group runs one slot game. getInstance builds the layout once, applyResult
 * handles every info packet, and act runs a per-frame state machine. For the current user, a
 * packet with response code 1 stores the spin result, queues its view on the reel grid and
 * disables input. Once state is STATE_SHOWRESULT with resultPending set, processResult queues the
 * win lines, plays banners and updates the labels. STATE_SHOWFREEGAME re-enables input unless auto
 * play is pending, then passes through STATE_AUTOROTATE, which requests or computes the next auto
 * spin. show must supply the stage before any popup, banner or message is added.
 */
package pl86.dovo.game.slot;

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

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.widgets.NumberDisplay;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.toast.Toast;

public class SlotScreen extends Group {
	Stage stage;

	private Image disabledSpinButton;
	private Image spinButton;
	private BonusBadge multiplierBadge;
	RankingPanel rewardPanel;

	/**
	 * Backing field for getInstance. reset and dismiss null it, so the next getInstance call
	 * builds a fresh screen and layout.
	 */
	private static SlotScreen instance2 = null;

	/**
	 * Read on every act. STATE_SHOWFREEGAME always becomes STATE_AUTOROTATE, and STATE_AUTOROTATE
	 * always becomes STATE_DONOTHING after a single frame.
	 */
	public SlotState state = SlotState.STATE_DONOTHING;
	private ReelBoard symbolGrid;
	public static LayoutConstants instance = new LayoutConstants();
	/**
	 * When this is true in STATE_SHOWRESULT, act runs processResult once and then clears it.
	 */
	public boolean resultPending = false;

	SpinningWheel rotateButton = new SpinningWheel();
	AnimatedCounter scoreBoard = new AnimatedCounter();
	BetPanel bonusMeter = new BetPanel();
	AutoButton freeGamePanel = new AutoButton();
	private FastAutoButton rightPanel = new FastAutoButton();

	/**
	 * Timestamp from TimeUtil.nowSeconds, stamped by beginSpin and by auto steps. STATE_SHOWRESULT
	 * waits until secondsSince reports more than 0 since this time.
	 */
	private long lastActionTime;
	/**
	 * Real money taken from the latest own spin packet. processResult writes it into the level
	 * balance when the bet panel is not locked.
	 */
	private long lastWin = 0;

	public static boolean active = false;
	LineBoard betManager = new LineBoard();

	float dragStartX;
	float dragStartY;

	private Label balanceLabel;
	private Label winLabel;
	/**
	 * Running total shown by winLabel. updateWinLabel(0) sets it back to zero.
	 */
	private long accumulatedWin = 0;
	/**
	 * Set from each own spin packet: true when the packet's win money is above zero, false
	 * otherwise.
	 */
	private boolean locked;
	public boolean bigWin = false;
	public boolean symbolsChanged = false;
	/**
	 * Result of the spin in flight. processResult treats null as "unlock input and go to
	 * STATE_SHOWFREEGAME".
	 */
	private SpinResult currentResult;
   private MiniPokerPopup miniPokerPopup;
	/**
	 * The cross-game winners list opened by the ranking icon; at most one is on the stage.
	 */
	pl86.dovo.game.b.popup.PopupFrame sceneLayer;

	private SlotScreen() {
		addListener(new GameDragListener(this));

		// Starts the refresh clock, so act's first balance label refresh comes once more than 2
		// seconds have passed.
		this.lastTickTime = TimeUtil.nowSeconds();
	}

	private long lastTickTime;

	/**
	 * Creates and lays out the screen on the first call, and again after reset or dismiss has
	 * cleared instance2.
	 */
	public static SlotScreen getInstance() {
		if (instance2 == null) {
			instance2 = new SlotScreen();

			instance2.buildLayout();
		}

		return instance2;
	}


	/**
	 * Adds actors in draw order: backdrop, reel window frame, two column dividers, the reel grid,
	 * a second layer over the symbols, the outer frame, then buttons, panels and labels.
	 */
	public void buildLayout() {

		Image background = new Image(Assets.getNinePatch("tranferent"));
		background.setWidth(950);
		background.setHeight(995);
		background.setPosition(430, 31);
		this.addActor(background);
		
		Image frameImg = Assets.newNewImagesNinePatchImage("rongnen");
		frameImg.setWidth(653);
		frameImg.setHeight(535);
		frameImg.setTouchable(Touchable.disabled);
		frameImg.setPosition(590-4, 251);
		this.addActor(frameImg);
		
		Image line1 = Assets.newNewImagesNinePatchImage("rong-linedoc");
		line1.setWidth(4);
		line1.setHeight(535);
		line1.setTouchable(Touchable.disabled);
		line1.setPosition(806+2, 251);
		this.addActor(line1);
		
		Image line2 = Assets.newNewImagesNinePatchImage("rong-linedoc");
		line2.setWidth(4);
		line2.setHeight(535);
		line2.setTouchable(Touchable.disabled);
		line2.setPosition(1003, 251);
		this.addActor(line2);
		
		this.symbolGrid = new ReelBoard();
		symbolGrid.setPosition(590, 240);
		this.addActor(symbolGrid);
		
		// Same bounds as the window frame but added after the reel grid, so it draws over the
		// symbols.
		frameImg = Assets.newMiniPatchImage("tranferent");
		frameImg.setWidth(653);
		frameImg.setHeight(535);
		frameImg.setPosition(590-4, 251);
		this.addActor(frameImg);

		Image slotFrame = Assets.newImage("trungrong/trungrongbg");
		slotFrame.setWidth(1014);
		slotFrame.setHeight(1113);
		slotFrame.setTouchable(Touchable.disabled);
		slotFrame.setPosition(400, 36);
		this.addActor(slotFrame);
		
		// Must run before the addActor calls below, because it creates spinButton and
		// disabledSpinButton.
		buildButtons();

		rotateButton.setPosition(829, 31);
		rotateButton.addListener(new SpinButtonListener(this));

		scoreBoard.setPosition(728, 775);

		bonusMeter.setPosition(0, 0);

		freeGamePanel.setPosition(685-2, 140+2);
		rightPanel.setPosition(998-2, 140+2);
		
		balanceLabel = new Label(FormatUtil.formatGrouped(GameState.currentLevel.balance), Assets.INSTANCE.skin, "avobold-font", Color.GOLDENROD);
		balanceLabel.setFontScale(0.70f);
		balanceLabel.setWidth(155 + 55);
		balanceLabel.setHeight(30);
		balanceLabel.setAlignment(Align.center);
		balanceLabel.setPosition(1160, 194);
	
		this.addActor(scoreBoard);
		this.addActor(rotateButton);
		this.addActor(spinButton);
		this.addActor(bonusMeter);
		this.addActor(freeGamePanel);
		this.addActor(rightPanel);
		this.addActor(betManager);
		betManager.setPosition(0, 0);

		winLabel = new Label("0", Assets.INSTANCE.skin, "avobold-font", Color.GOLDENROD);
		winLabel.setFontScale(0.8f);
		winLabel.setWidth(180);
		winLabel.setHeight(30);
		winLabel.setAlignment(Align.center);
		winLabel.setPosition(620+5, 194);
		this.addActor(balanceLabel);
		this.addActor(winLabel);

		// disabledSpinButton was added before spinButton, so without this it would be drawn
		// underneath spinButton while locked.
		disabledSpinButton.toFront();
	}
	

	private void buildButtons() {

		spinButton = Assets.newImage("trungrong/try-active");
		spinButton.addListener(new ResetPanelListener(this));
		spinButton.setPosition(541-2, 156);


		// Invisible 201x40 hit area laid over the reel frame; a tap on it starts a spin through
		// StartSpinListener.
		Image leftButton = Assets.newNewImagesNinePatchImage("transparent");
		leftButton.setWidth(201);
		leftButton.setHeight(75-35);
		leftButton.setPosition(963+3, 228+3);
		this.addActor(leftButton);
		leftButton.addListener(new StartSpinListener(this));

		rewardPanel = new RankingPanel();
		rewardPanel.addListener(new InfoPopupListener(this));

		Image topButton = Assets.newImage("trungrong/history");
		topButton.addListener(new ImageBounceListener(this, topButton));

		Image bottomButton = Assets.newImage("trungrong/info");
		bottomButton.addListener(new BounceThenSpinListener(this, bottomButton));

		Image dismissButton = Assets.newImage("trungrong/close");
		dismissButton.setScale(1.38f);
		dismissButton.addListener(new ResetBoardListener(this));
		dismissButton.setPosition(1284-3, 804);
		
		rewardPanel.setPosition(1246, 548);
		topButton.setPosition(1275, 423);
		bottomButton.setPosition(1246, 304);
		

		this.addActor(rewardPanel);
		this.addActor(topButton);
		this.addActor(bottomButton);
		this.addActor(dismissButton);

		disabledSpinButton = Assets.newImage("trungrong/try-disable");
		disabledSpinButton.setPosition(541, 158);
		this.addActor(disabledSpinButton);
		// Stays hidden until setInteractive(false) shows it over the spin button.
		disabledSpinButton.setVisible(false);
	}

	/**
	 * Turns off both auto modes and clears the bets, then draws a random board. processResult runs
	 * before currentResult and instance2 are cleared, so the next getInstance call starts from a
	 * new screen.
	 */
	protected void reset() {
		rightPanel.setFastAuto(false);
		freeGamePanel.setAutoPending(false);
		bonusMeter.resetBets();
		
		int[][] initialReelState = generateGrid();
		symbolGrid.setInitialBoard(initialReelState);
		processResult();
		resultPending = false;
		currentResult = null;
		instance2 = null;
		System.gc();
	}

	/**
	 * Stamps the time that STATE_SHOWRESULT waits on, drops the win lines queued by the previous
	 * spin and locks input.
	 */
	public void beginSpin() {
		this.lastActionTime = TimeUtil.nowSeconds();
		this.betManager.clearQueue();
		this.setInteractive(false);

	}

	/**
	 * Must run before anything adds to the stage, because messages, floating wins, banners and
	 * popups all use this field.
	 */
	public void show(Stage stage) {
		this.stage = stage;

		try {
			setInteractive(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A negative amount is shown as its absolute value with positive set to false: -500 becomes
	 * 500, flagged negative. The label is placed 200 to the right of i. It fades in over 1 s and
	 * waits 0.5 s, then fades out over 2 s while moving by (k, dest), and finally removes itself.
	 */
	public void showFloatingWin(Stage stage, long money, int i, int j, int k, int dest, int n, int m) {
		NumberDisplay topWinLabel;
		boolean positive = true;
		if (money < 0) {
			money = -money;
			positive = false;
		}
		topWinLabel = new NumberDisplay(money, n, m, positive, i + 200, j);

		topWinLabel.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(0.5f),
				Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(k, dest, 2f, Interpolation.swingIn)),
				Actions.removeActor()));
		this.stage.addActor(topWinLabel);

	}

	/**
	 * Ignores null or empty text. Otherwise it centres the toast across the virtual width at
	 * height ypos, squashes it to 75% height, bounces it back over 0.2 s and removes it after 3 s.
	 */
	public void showMessage(String message, int xpos, int ypos, boolean fadeIn) {
		if( message != null && !message.equals("")) {
			Toast overlay = new Toast(message);
			overlay.setOrigin(Align.center);
			overlay.setPosition(GameConfig.virtualWidth/2f-overlay.getWidth()/2, ypos );
			overlay.addAction(Actions.sequence(Actions.sizeTo(overlay.getWidth(), overlay.getHeight() * 0.75f), Actions.sizeTo(overlay.getWidth(), overlay.getHeight(), 0.2f, Interpolation.bounceOut ),
					Actions.delay(3.0f), Actions.removeActor()));
			stage.addActor(overlay);
		}
	}
 

	@Override
	public void act(float delta) {
		super.act(delta);

		switch (state) {

		case STATE_SHOWRESULT:

		
			// Waits for the lastActionTime gap and clears the flag, so processResult runs once per
			// spin.
			if (this.resultPending && TimeUtil.secondsSince(this.lastActionTime) > 0) {
				processResult();
				resultPending = false;
			}

			break;
		case STATE_SHOWFREEGAME:

			// Input returns only when no auto spin is pending; during auto play the screen stays
			// locked while the next step spins.
			lastActionTime = TimeUtil.nowSeconds();
			if (!freeGamePanel.isAutoPending()) {
				setInteractive(true);
			}

			state = SlotState.STATE_AUTOROTATE;
			break;
		case STATE_AUTOROTATE:
			// With the bet panel unlocked, a spin request with the bet index and the selected
			// lines goes out on the session. With it locked, SlotLogic spins locally and
			// applyResult handles the result at once, with no GameScreen.
			if (!bonusMeter.locked) {

				if (freeGamePanel.isAutoPending()) {
					BaseGame.session.send(PacketFactory.buildDragonEggsRequest(bonusMeter.getBetIndex(), 1, 0, betManager.getSelectedIds()));
					updateWinLabel(0);
					lastActionTime = TimeUtil.nowSeconds();
				}
			} else {
				if (freeGamePanel.isAutoPending()) {
				
					this.betManager.clearQueue();
					SlotLogic local = new SlotLogic();
					DragonEggInfo info = local.spin(betManager.getSelectedIds());
					updateWinLabel(0);
					applyResult(info, null);


				}
			}
			state = SlotState.STATE_DONOTHING;
			break;
		case STATE_DONOTHING:
			break;
		default:
		}

		// Checked every frame. Once more than 2 seconds have passed, the balance label is
		// refreshed from GameState and the clock restarts.
		long timeSinceUpdate = TimeUtil.secondsSince(this.lastTickTime);
		if (timeSinceUpdate > 2) {
			balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
			this.lastTickTime = TimeUtil.nowSeconds();
		}
	}

	/**
	 * Each win line is queued in order on betManager, together with the result's symbol view. A
	 * null line list skips straight to STATE_SHOWFREEGAME.
	 */
	public void processResult() {

		if (currentResult != null) {
			int[] winAmounts = FormatUtil.parseIntArray(currentResult.getWinLineString());
			if (winAmounts != null) {

				for (int i = 0; i < winAmounts.length; i++) {
					int w = winAmounts[i];

					symbolsChanged = true;
					betManager.queueLine(w, currentResult.getView());

				}
			} else {
				getInstance().state = SlotState.STATE_SHOWFREEGAME;
			}
			// A getWinJackpot of -1 plays the JackpotBanner, sets the counter to the new jackpot
			// and stops auto play. Otherwise a win of at least 5 times betManager.getWinAmount
			// counts as big: with amount 1,000, a win of 5,000 or more qualifies.
			if (currentResult.getWinJackpot() == -1) {
		 
				showMediumWin(currentResult.getMoney());
				scoreBoard.setTarget(currentResult.getJackpot());
				scoreBoard.setValue(currentResult.getJackpot());
				getInstance().getFreeGamePanel().setAuto(false);
				getInstance().getFreeGamePanel().setAutoPending(false);

			} else {
				if (currentResult.getMoney() >= betManager.getWinAmount() * 5) {
					bigWin = true;
					showBigWin(currentResult.getMoney());
				}
			}
			if( currentResult.getMessage() != null && currentResult.getMessage().length() > 0 ) {
				showMessage(currentResult.getMessage(), 500, 500, true);	
			}

			// The balance written here is lastWin, saved by applyResult, not a sum computed here.
			// While the bet panel is locked the balance is left alone.
			if (currentResult.getMoney() > 0) {

				if (!this.bonusMeter.locked) {
					GameState.currentLevel.balance = lastWin;
					balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));

					BalancePanel.refreshBalance();
				}
				updateWinLabel(currentResult.getMoney());
				// Floats the amount only for wins below the big-win threshold, or for -1 jackpot
				// wins. With amount 1,000, a 3,000 win floats and a 6,000 plain win does not.
				if (currentResult.getMoney() < betManager.getWinAmount() * 5 || currentResult.getWinJackpot() == -1) {							
					showFloatingWin(stage, currentResult.getMoney(), (int) getX() + 540, (int) getY() + 300, 0, 50, 1, 1);
				}
			} else {
				if (!this.bonusMeter.locked) {
					GameState.currentLevel.balance = lastWin;
					balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));

					BalancePanel.refreshBalance();
				}
			}
		} else {

			// No result at all: give input back and let act run the STATE_SHOWFREEGAME step.
			setInteractive(true);
			getInstance().state = SlotState.STATE_SHOWFREEGAME;
		}


	}

	/**
	 * Switches the spin controls together: spinButton's touchability, the disabled image (visible
	 * only while locked), the wheel's image mode and touchability, and the bet buttons.
	 */
	public void setInteractive(boolean b) {
		Touchable t;
		if (b) {
			t = Touchable.enabled;
		} else {
			t = Touchable.disabled;
		}

		spinButton.setTouchable(t);
		disabledSpinButton.setVisible(!b);
		rotateButton.getSpinImage().setAlternate(b);
		rotateButton.setTouchable(t);
		bonusMeter.setBetButtonsEnabled(b);

	}

	/**
	 * Jackpot amounts and percentages are applied for every packet, and then the code dispatches
	 * on the action. Action 7 forwards history to the mini-poker panel, 8 and 12 change nothing
	 * here, and 0 refreshes the jackpot, bet labels, message, event banner and multiplier badge.
	 * Any other action is the current user's spin when the uid matches, or another player's result
	 * otherwise. Exceptions are printed and swallowed, so a failing packet leaves every change
	 * made before the throw in place.
	 */
	public void applyResult(DragonEggInfo info, GameScreen gameScreen) {
		
		try {
	
			if(info.getPreMoney() != null) {
				JackpotCarousel.getInstance().setAmounts(info.getPreMoney());
				JackpotPanel2.getInstance().applyResult(info.getPreMoney());				
			}

			if(info.getCurrentPoint() != null) {
				JackpotPercentBar.getInstance().parsePercentages(info.getCurrentPoint());
			}
			
		
			if (info.getAction() == 7) {
				applyBonus(info);
			} else if (info.getAction() == 8) {
				// nothing to do for this action
			} else if (info.getAction() == 12) {
				handleEmpty(info);
			} else

			if (info.getAction() == 0) {

				scoreBoard.setTarget(info.getJackpot());
				scoreBoard.setValue(info.getJackpot());	
				bonusMeter.setBet1Text(info.getText1());
				bonusMeter.setBet2Text(info.getText2());
				bonusMeter.setBet3Text(info.getText3());
				bonusMeter.updateBetLabels();
				// When the packet's bet differs from the selected one and the grid is not ready, a
				// random 3x3 board is drawn.
				if( info.getBetMoney() != bonusMeter.getBetIndex()) {
					if( !symbolGrid.isReady()) {
						int[][] initialReelState = generateGrid();
						symbolGrid.setInitialBoard(initialReelState);
					}						
				}
				this.betManager.updateTotals();		
				showMessage(info.getMessage(), 0, 770, true);	
				if( gameScreen != null) {
					try {
						// The HUD overlay opens only for the current user's packet with response
						// code 0, and only when the slotC or key amount is "1" while its matching
						// label is empty.
						if( info.getUid() == GameState.currentLevel.id && info.getResponseCode() == 0 ) {
							if(( GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")) ||
							(GameState.keyAmount.equals("1") && GameState.keyLabel.equals(""))) {
								gameScreen.hudOverlay.setShown(true, true);
							}						
						}				
					}catch(Exception ex) {
						ex.printStackTrace();
					}
				}
				getInstance().getFreeGamePanel().setAuto(false);
				getInstance().getFreeGamePanel().setAutoPending(false);
	
				if(info.getEvent() != null && !info.getEvent().equals("") ) {
					FlexibleEventBanner eb = new FlexibleEventBanner(info.getEvent());
					   eb.setPosition(400, 775);
				    addActor(eb);
				}

		



				// Any existing badge is removed from the stage first. A new badge carrying the
				// time is built at 825,825 only when getMultiply is above 1.
				if (multiplierBadge != null) {
					multiplierBadge.addAction(Actions.removeActor());
				}
				if (info.getMultiply() > 1) {
					if (multiplierBadge == null) {
						if (info.getMultiply() > 1) {
							this.multiplierBadge = new BonusBadge(info.getMultiply(), info.getTime());
							this.multiplierBadge.setPosition(825, 825);
							this.multiplierBadge.setTouchable(Touchable.disabled);
							this.addActor(multiplierBadge);
						}
					} else {
						multiplierBadge.addAction(Actions.removeActor());
						multiplierBadge = null;
						if (info.getMultiply() > 1) {
							this.multiplierBadge = new BonusBadge(info.getMultiply(), info.getTime());
							this.multiplierBadge.setPosition(825, 825);
							this.multiplierBadge.setTouchable(Touchable.disabled);
							this.addActor(multiplierBadge);
						}
					}
				}

			} else if (info.getUid() == GameState.currentLevel.id) {

				// Starts the wheel and enters STATE_ROTATE, during which IdleClickListener ignores
				// clicks.
				rotateButton.startSpin();

				state = SlotState.STATE_ROTATE;

				// Shows the balance with the bet already taken off, and keeps the real money for
				// processResult. For example, a balance of 10,000 and an amount of 1,000 shows
				// 9,000.
				if (!this.bonusMeter.locked) {
					this.lastWin = info.getRealMoney();

					balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance - betManager.getWinAmount()));

					BalancePanel.refreshBalance(GameState.currentLevel.balance - betManager.getWinAmount());
				}


				// Response code 1 stores the result, feeds its view to the reels and locks input.
				// Any other code runs processResult with no result, which unlocks input, and then
				// shows the server's message.
				if (info.getResponseCode() == 1) {

					currentResult = info.getDragonEggsResult();
					AudioManager.INSTANCE.playEffect(141);

					this.symbolGrid.queueResults(currentResult.getView());

					beginSpin();
					if (info.getWinMoney() > 0) {
					 
						setLocked(true);
					} else {
						setLocked(false);
					}

				} else {

					 	currentResult = null;
					 	processResult();
						showMessage(info.getMessage(), 500, 0, true);
				}

				scoreBoard.setTarget(info.getJackpot());

			} else {
				// Another player's result: a -1 jackpot, or a type above 1, shows a 3-second
				// WinBanner with their name and updates the ranking panel's message badge.
				if (info.getDragonEggsResult().getWinJackpot() == -1) {
					WinBanner pb = new WinBanner(info.getUsername(), -1);
					pb.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
					pb.setPosition(900, 800);
					this.addActor(pb);
					rewardPanel.getMessageBadge().updateBadge(true, 1);

				} else if (info.getDragonEggsResult().getType() > 1) {
					WinBanner pb = new WinBanner(info.getUsername(), 1);

					pb.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
					pb.setPosition(900, 800);
					this.addActor(pb);
					rewardPanel.getMessageBadge().updateBadge(true, 1);
				}
				
				// Jackpot and multiplier changes from other players apply only when they played
				// the bet currently selected here.
				if(info.getBetMoney() == bonusMeter.getBetIndex()) {
					scoreBoard.setTarget(info.getJackpot());
					if (multiplierBadge != null) {
						multiplierBadge.addAction(Actions.removeActor());
					}
					if (info.getMultiply() > 1) {
						if (multiplierBadge == null) {
							if (info.getMultiply() > 1) {
								this.multiplierBadge = new BonusBadge(info.getMultiply(), info.getTime());
								this.multiplierBadge.setTouchable(Touchable.disabled);
								this.multiplierBadge.setPosition(825, 825);
								this.addActor(multiplierBadge);
							}
						} else {
							multiplierBadge.addAction(Actions.removeActor());
							multiplierBadge = null;
							if (info.getMultiply() > 1) {
								this.multiplierBadge = new BonusBadge(info.getMultiply(), info.getTime());
								this.multiplierBadge.setPosition(825, 825);
								this.multiplierBadge.setTouchable(Touchable.disabled);
								this.addActor(multiplierBadge);
							}
						}
					}					
				}
			}


		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public AutoButton getFreeGamePanel() {
		return freeGamePanel;
	}


	public FastAutoButton getRightPanel() {
		return rightPanel;
	}


	public BetPanel getBonusMeter() {
		return bonusMeter;
	}



	/**
	 * Fills a 3x3 grid from 21 random values, skipping zeros, so every filled cell holds 1 to 5. l
	 * runs 0..2 within each j, and the loop stops once j passes 2. For example, the values
	 * 0,3,5,0,2,4 give [0][0]=3, [1][0]=5, [2][0]=2 and [0][1]=4. If fewer than 9 values are
	 * non-zero, the remaining cells stay 0.
	 */
	public int[][] generateGrid() {
		int[] dim = { 3, 3 };
		int[][] result = (int[][]) Array.newInstance(int.class, dim);
		ArrayList<Integer> list = randomSymbols();
		int j = 0;
		int l = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) != 0) {
				result[l][j] = list.get(i);
				l++;
				if (l == 3) {
					j++;
					l = 0;
				}
				if (j > 2)
					break;
			}
		}
		return result;

	}

	/**
	 * Draws 21 values, each uniform in 0 to 5, from a new Random on every call.
	 */
	public ArrayList<Integer> randomSymbols() {
		ArrayList<Integer> result = new ArrayList<Integer>();

		Random r = new Random();
		int count = 21;
		for (int i = 0; i < count; i++) {
			int val = r.nextInt(6);
			result.add(val);
		}
		return result;
	}



	/**
	 * Uses the stage from show and raises the board above everything already added.
	 */
	public void showOverlay() {
		EggBoard eb = EggBoard.getInstance();
		stage.addActor(eb);
		eb.toFront();
	}

	public LineBoard getBetManager() {
		return betManager;
	}



	/**
	 * Zero resets the running total; any other amount adds to it, so 200 and then 300 shows 500.
	 */
	public void updateWinLabel(long amount) {
		if (amount == 0) {
			accumulatedWin = 0;
			winLabel.setText("0");
		} else {
			accumulatedWin += amount;
			winLabel.setText(FormatUtil.formatGrouped(accumulatedWin));
		}

	}

	Table winTableUpper;
	Table winTableLower;

	/**
	 * The banner pulses between scale 1 and 1.2, growing from the centre of a 990x856 area. Its
	 * delayed run action fires after 1.2 s with fast auto, or after 3.2 s otherwise, and then the
	 * banner removes itself.
	 */
	public void showBigWin(long winMoney) {
		AudioManager.INSTANCE.playEffect(142);

		winTableUpper = new Table();

		winTableUpper.addListener(new EmptyClickListener(this));
		if (rightPanel.isFastAuto()) {

			BigWinBanner bigWinBanner = new BigWinBanner(winMoney);
			bigWinBanner.setPosition(400 + this.getX(), 0 + this.getY());
			bigWinBanner.setOrigin(990 / 2, 856 / 2);
			winTableUpper.addActor(bigWinBanner);
			stage.addActor(winTableUpper);

			bigWinBanner.addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			bigWinBanner.addAction(Actions.sequence(
					Actions.sequence(Actions.delay(1.2f), Actions.run(new ShowFreeGameRunnable(this))),
					Actions.removeActor()));

		} else {
			BigWinBanner bigWinBanner = new BigWinBanner(winMoney);
			bigWinBanner.setPosition(400 + this.getX(), 0 + this.getY());
			bigWinBanner.setOrigin(990 / 2, 856 / 2);
			winTableUpper.addActor(bigWinBanner);
			stage.addActor(winTableUpper);

			bigWinBanner.addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			bigWinBanner.addAction(Actions.sequence(
					Actions.sequence(Actions.delay(3.2f), Actions.run(new ShowFreeGameTask(this))), Actions.removeActor()));

		}

	}

	/**
	 * Same pulse and timing as showBigWin, but with a JackpotBanner at offset 450,146 and
	 * different end runnables.
	 */
	public void showMediumWin(long winMoney) {
		AudioManager.INSTANCE.playEffect(143);

		winTableLower = new Table();
		winTableLower.addListener(new GameClickListener(this));

		if (rightPanel.isFastAuto()) {

			JackpotBanner jackpotBanner = new JackpotBanner(winMoney);
			jackpotBanner.setPosition(450 + this.getX(), 146 + this.getY());
			jackpotBanner.setOrigin(990 / 2, 856 / 2);
			winTableLower.addActor(jackpotBanner);
			stage.addActor(winTableLower);

			jackpotBanner.addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			jackpotBanner.addAction(
					Actions.sequence(Actions.sequence(Actions.delay(1.2f), Actions.run(new SpinEndRunnableCopy(this))),
							Actions.removeActor()));

		} else {
			JackpotBanner jackpotBanner = new JackpotBanner(winMoney);
			jackpotBanner.setPosition(450 + this.getX(), 146 + this.getY());
			jackpotBanner.setOrigin(990 / 2, 856 / 2);
			winTableLower.addActor(jackpotBanner);
			stage.addActor(winTableLower);

			jackpotBanner.addAction(Actions.forever(
					Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(1.2f, 1.2f, 0.5f))));
			jackpotBanner.addAction(Actions.sequence(
					Actions.sequence(Actions.delay(3.2f), Actions.run(new SpinEndRunnable(this))), Actions.removeActor()));

		}


	}

	public ReelBoard getReelGrid() {
		return symbolGrid;
	}


	private void handleEmpty(DragonEggInfo info) {
	}




	/**
	 * Acts only when a popup is open with variant 2, the only variant that builds the result
	 * panel. It then shows the history there and hides the info.
	 */
	private void applyBonus(DragonEggInfo info) {
		try {

			if( this.miniPokerPopup != null && MiniPokerPopup.variant == 2) {

				this.miniPokerPopup.getMiniPokerPanel().setResults(info.getHistory());
		 
				this.miniPokerPopup.getMiniPokerPanel().setInfoVisible(false);
				
			}
		
		}catch( Exception ex ) {
			ex.printStackTrace();
		}

	}

	/**
	 * Puts the guide dialog 2000 px to the left, adds it to the stage and slides it to 0,0 with a
	 * swing-out over 0.3 s.
	 */
	final void showSettingsPanel() {
		try {

			 GuideDialog.getInstance().setPosition((-2000), 0);
			stage.addActor(GuideDialog.getInstance());
			animatePanel(true, GuideDialog.getInstance());
		} catch( Exception ex ) {
			ex.printStackTrace();
		}


	}

	/**
	 * Acts only on GuideDialog actors: visible slides the dialog in and raises it, and hidden
	 * calls GuideDialog.close.
	 */
	public void animatePanel(boolean visible, Actor actor) {

		Interpolation method = Interpolation.swingOut;
		if (actor instanceof GuideDialog) {
			if (visible) {
				GuideDialog.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, method));
				GuideDialog.getInstance().toFront();
			} else {
				GuideDialog.close();
			}
		}
	}


	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Removal is an action, so it takes effect on the screen's next act. The field is cleared at
	 * once, so getInstance builds a new screen.
	 */
	public static void dismiss() {
		if (instance2 != null) {
			instance2.addAction(Actions.removeActor());
		}
		instance2 = null;
	}
	
	/**
	 * Replaces any open popup, then adds the new one at its start position below the screen and
	 * slides it in. variant becomes the popup's level.
	 */
	void openMiniPoker( int variant) {
		 if( miniPokerPopup != null ) {
			 miniPokerPopup.remove();
		 }
		miniPokerPopup = new MiniPokerPopup(variant);		 
		this.stage.addActor(miniPokerPopup);
		miniPokerPopup.slideIn();

	}
	


}
