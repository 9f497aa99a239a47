/*
 * Runs the slot game screen. show() builds the stage actors and wires the SlotScreen singleton,
 * the reels and the side icons. It also sends the opening game and jackpot requests. Each frame,
 * render drains the queued server messages into handleEgyptMessages, which routes them by "mid".
 * The first 2048 response initialises the reels and later ones update them. Each response is then
 * passed to the content popup, the bonus popup or SlotScreen according to its action code. The
 * icon listeners call back into showPopup and setIconsEnabled.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.NoticeBar;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.ChatResponse;
import pl86.dovo.game.response.BuyAvatarResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.GetHistoryChatResponse;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.minipoker.NumberDisplay;

public class EgyptGameScreen extends pl86.dovo.game.menu2.GameScreen {
	private BaseScreen reels;
	private HomeHeader panel;
	private NoticeBar gauge;
	pl86.dovo.game.b.popup.PopupFrame rewardPopup;
	public ContentPanel popup;
	private GiftPopup bonus;
	private Image topIcon;
	private Image historyIcon;
	private Image helpIcon;

	/**
	 * Stays true until the first 2048 response arrives. It decides whether the reels get a full
	 * update or an incremental one.
	 */
	private boolean firstSpin = true;

	public EgyptGameScreen(BaseGame game) {
		super(game);
	}

	@Override
	public InputProcessor createInputProcessor() {
		// The back-key listener is placed last in the multiplexer, so the overlay stage and then
		// the main stage get each event before it.
		BackKeyListener backKeyLis = new BackKeyListener(game, new pl86.dovo.game.home.HomeScreen(game));
		return new InputMultiplexer(overlayStage, stage, backKeyLis);
	}

	@Override
	public void show() {
		hudOverlay = new pl86.dovo.game.popup.PopupDialog(stage, overlayStage, game, this);
		loadingIndicator = new pl86.dovo.game.widgets.LoadingSpinner();
		loadingIndicator.setPosition(811f, 411f);
		popupPanel = new pl86.dovo.game.popup4.SettingsPopup(stage, overlayStage, game, this);

		// The requests are sent before any actor exists. Their replies are only handled later,
		// from render, after show() has finished building the screen.
		BaseGame.session.send(PacketFactory.buildEgyptRequest(7L, 2, 0, ""));
		BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));
		Image image = new Image(Assets.INSTANCE.textures.background);
		stage.addActor(image);

		// SlotScreen is a singleton, so it is given this screen's stages before it is added as an
		// actor.
		SlotScreen.getInstance().setStages(stage, overlayStage, this);
		JackpotCarousel.getInstance().attachToStage(overlayStage);
		JackpotPanel2.getInstance().setPopupStage(overlayStage);
		stage.addActor(SlotScreen.getInstance());

		panel = new HomeHeader(this, stage, overlayStage, game);
		panel.setPosition(0, 973);
		stage.addActor(panel);

		gauge = new NoticeBar(GameState.noticeText, 2);
		gauge.setPosition(293, 900);
		stage.addActor(gauge);

		topIcon = Assets.newImage("egypt/ic-top");
		topIcon.addListener(new TopIconListener(this));
		topIcon.setPosition(1780, 655);
		stage.addActor(topIcon);

		helpIcon = Assets.newImage("egypt/ic-help");
		helpIcon.addListener(new HelpIconListener(this));
		helpIcon.setPosition(1780, 524);
		stage.addActor(helpIcon);

		historyIcon = Assets.newImage("egypt/ic-history");
		historyIcon.addListener(new HistoryIconListener(this));
		historyIcon.setPosition(1780, 392);
		stage.addActor(historyIcon);

		SlotScreen.getInstance().setControlPanel(this);

		showSidePanel();
		restoreOverlays();
		AudioManager.INSTANCE.playEffect(4);

		// The reels go on the overlay stage, above the main stage. The header is made untouchable
		// while the reels are in front of it.
		reels = new ReelsController(this, this, game);
		overlayStage.addActor(reels);
		panel.setTouchable(Touchable.disabled);

		effects = new pl86.dovo.game.drag.DraggablePanel(overlayStage);
		effects.setPosition(1300, 100);
		stage.addActor(effects);
	}

	/**
	 * Any previous panel is removed first, so this method keeps at most one ContentPanel on the
	 * overlay.
	 */
	public void showPopup(int type) {
		if (popup != null) {
			popup.remove();
		}
		popup = new ContentPanel(this, type);
		overlayStage.addActor(popup);
	}

	/**
	 * Applies one touch state to all three side icons. HistoryIconListener passes false before it
	 * opens its panel.
	 */
	public void setIconsEnabled(boolean enable) {
		Touchable enabled = Touchable.enabled;
		if (!enable) {
			enabled = Touchable.disabled;
		}
		topIcon.setTouchable(enabled);
		historyIcon.setTouchable(enabled);
		helpIcon.setTouchable(enabled);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Queued messages are applied before the inherited render, so the changes they make show
		// up in the same frame.
		processPendingMessages();
		super.render(delta);
	}

	@Override
	public void processPendingMessages() {
		super.processPendingMessages();
		// handle messages queued while the flag was set
		if (GameState.loggedIn) {
			GameState.loggedIn = false;

			if (GameState.pendingEffects != null) {
				handleEgyptMessages(GameState.pendingEffects);
			}

			GameState.pendingEffects.clear();
		}
	}

	/**
	 * Dispatches on "mid" while holding the vector's lock, and ignores unknown ids. An exception
	 * skips only the message that raised it and is only printed.
	 */
	public void handleEgyptMessages(Vector<JsonObject> packets) {
		try {
			synchronized (packets) {
				for (JsonObject packet : packets) {
					try {
					switch (packet.getInt("mid")) {
					case 1300:
						ChatResponse response = new ChatResponse(packet);
						if (response.getGameId() == 32) {
						}

						break;
					case 1400:
						BuyAvatarResponse response2 = new BuyAvatarResponse(packet);

						// Only a successful purchase stores the new avatar id, refreshes the
						// header and shows the toast.
						if (response2.getCode()) {
							GameState.currentLevel.avatarId = response2.getAvatarId();
							panel.refreshBonus();
							showToast(Assets.getText("phoenix-toast1"), 0, 770, true);
						}

						break;
					case 2019:
						GetHistoryChatResponse response4 = new GetHistoryChatResponse(packet);
						if (response4.getGameId() == 32) {
						}
						break;
					case 2048:
						EgyptGameResponse phoenixResponse = new EgyptGameResponse(packet);
						// The first result after show() goes to updateFromResult and flips the
						// flag. Every later one goes to handleUpdate.
						if (firstSpin) {
							reels.updateFromResult(phoenixResponse);
							firstSpin = false;
						} else {
							reels.handleUpdate(phoenixResponse);
						}

						if (phoenixResponse.getAction() == 7) {
							popup.applyBonusResult(phoenixResponse);
						} else if (phoenixResponse.getAction() == 5) {
							// The win is shown only when it is positive and a bonus popup was
							// created through attachBonus. The floating amount is placed at that
							// popup's coordinates for the returned point.
							if (phoenixResponse.getWinMoney() > 0L && bonus != null) {
								bonus.applyResult(phoenixResponse.getPoint(), phoenixResponse.getType(),
										phoenixResponse.getFreeGame(), phoenixResponse.getWinMoney());
								showWinAnimation(stage, phoenixResponse.getWinMoney(), bonus.getSlotX(phoenixResponse.getPoint()), bonus.getSlotY(phoenixResponse.getPoint()));
							}
						} else if (phoenixResponse.getAction() == 8) {
							// action 8 needs no handling here
						} else if (phoenixResponse.getAction() == 12) {
							popup.applyFreeGameResult(phoenixResponse);
						} else {
							// For action 0 the message is shown as a toast and auto-spin is
							// switched off. If the event text is non-empty, a FreeGameBadge is
							// also added at 1700,300. Action 0 still falls through to
							// SlotScreen.handleResult, like every other unlisted action.
							if (phoenixResponse.getAction() == 0) {
								showToast(phoenixResponse.getMessage(), 0, 770, true);
								SlotScreen.getInstance().getAutoSpinButton().setAutoOn(false);
								SlotScreen.getInstance().getAutoSpinButton().setAutoActive(false);
								if (phoenixResponse.getEvent() != null && !phoenixResponse.getEvent().equals("")) {
									FreeGameBadge badge = new FreeGameBadge(phoenixResponse.getEvent());
									badge.setPosition(1700, 300);
									stage.addActor(badge);
								}
							}
							SlotScreen.getInstance().handleResult(phoenixResponse, this);
						}
						break;
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The number fades in over 1s and holds for 0.5s. It then fades out over 1s while rising 50
	 * units over 2s. It is removed after the longer of the parallel steps, so it is detached about
	 * 3.5s after being added.
	 */
	private void showWinAnimation(Stage stage, long value, int posX, int posY) {
		NumberDisplay number = new NumberDisplay(value);
		number.setPosition(posX, posY);
		number.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(.5f),
				Actions.parallel(Actions.alpha(0f, 1f), Actions.moveBy(0f, 50f, 2f, Interpolation.swingIn)),
				Actions.removeActor()));
		overlayStage.addActor(number);
	}

	public void attachBonus() {
		// The popup is created only once and reused. Adding an actor that already has a parent
		// moves it, so repeated calls do not duplicate it.
		if (getBonus() == null) {
			setBonus(new GiftPopup());
		}

		stage.addActor(bonus);
	}

	public void showBadge(int id) {
		PaylinePopup dialog = new PaylinePopup(id);
		stage.addActor(dialog);
	}

	public GiftPopup getBonus() {
		return bonus;
	}

	public void setBonus(GiftPopup bonus) {
		this.bonus = bonus;
	}

	/**
	 * Passing true makes the header untouchable and slides the reels back to 0,0 over 0.2s in
	 * front of everything. Passing false makes the header touchable again, slides the reels to x =
	 * -2000 over 0.1s and stops the four slots' actions.
	 */
	public void setReelsActive(boolean yes) {
		Touchable selected = Touchable.enabled;
		if (yes) {
			selected = Touchable.disabled;
		}

		panel.setTouchable(selected);

		// move the reels off screen when inactive, bring them back when active
		if (!yes) {
			reels.addAction(Actions.moveTo(-2000, 0, .1f));

			reels.getSlot1().clearActions();
			reels.getSlot2().clearActions();
			reels.getSlot3().clearActions();
			reels.getSlot4().clearActions();
		} else {
			// The slot animations are restarted and SlotScreen is cleared before the reels slide
			// back in.
			reels.getSlot1().restartAnimations();
			reels.getSlot2().restartAnimations();
			reels.getSlot3().restartAnimations();
			reels.getSlot4().restartAnimations();
			SlotScreen.getInstance().clear();

			reels.addAction(Actions.moveTo(0, 0, .2f));
			reels.toFront();
		}
	}

	public void resetSlot() {
		setReelsActive(true);
		SlotScreen.getInstance().clear();
	}
}
