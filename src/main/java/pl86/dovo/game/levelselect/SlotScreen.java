/*
 * Sets up the slot game screen and routes server responses to it. show sends the opening requests
 * and builds the board, header, notice bar, three side buttons and a selection overlay. The
 * overlay's level choices set the board level and request that level's data. Each frame, render
 * first drains queued messages. processMessages then dispatches them by message id and passes spin
 * responses to the board, the overlay and the bonus panel according to their action number.
 * setReelsEnabled moves the overlay on or off screen and switches whether the header takes
 * touches.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Vector;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.drag.DraggablePanel;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.popup4.SettingsPopup;
import pl86.dovo.game.response.BuyAvatarResponse;
import pl86.dovo.game.response.ChatResponse;
import pl86.dovo.game.response.GetHistoryChatResponse;
import pl86.dovo.game.widget.NoticeBar;

public class SlotScreen extends GameScreen
{
	public SlotScreen(BaseGame game)
	{
		super(game);
	}

	@Override
	public InputProcessor createInputProcessor()
	{
		// Input goes to the overlay stage first, then the main stage, then the back-key handler
		// leading to HomeScreen. InputMultiplexer stops at the first processor that handles an
		// event.
		return new InputMultiplexer(overlayStage, stage, new BackKeyHandler(game, new HomeScreen(game)));
	}

	private HomeHeader topBar;
	private NoticeBar coinDisplay;
	private CharacterSelectScreen spinHandler;
	private BonusScreen bonusPanel;

	/* buttons */
	private Image winButton;
	private Image helpButton;
	private Image historyButton;
	/**
	 * Popup opened by the win button; it is kept so that the next click removes the old popup
	 * before adding a new one.
	 */
	PopupFrame helpDialog;

	@Override
	public void show()
	{
		super.show();

		// Both requests go out before the widgets exist; their replies arrive later through
		// processMessages.
		BaseGame.session.send(PacketFactory.buildThienLongRequest(20L, 2, 0, ""));
		BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));

		// GameBoard is a shared singleton, so each show attaches this screen's stages and this
		// screen as its callback again.
		GameBoard.getInstance().attach(stage, overlayStage, this);
		JackpotCarousel.getInstance().attachToStage(overlayStage);
		JackpotPanel2.getInstance().setPopupStage(overlayStage);
		GameBoard.getInstance().setCallback(this);

		stage.addActor(GameBoard.getInstance());

		topBar = new HomeHeader(this, stage, overlayStage, game);
		topBar.setPosition(0, 973);
		stage.addActor(topBar);

		coinDisplay = new NoticeBar(GameState.noticeText, 2);
		coinDisplay.setPosition(293, 905);
		stage.addActor(coinDisplay);

		// The three side buttons share x 1807 and sit 111 pixels apart.
		winButton = Assets.newImage("thienlong/ic-win");
		winButton.setPosition(1807, 602);
		winButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Any earlier popup is removed first, so only one is on stage at a time.
				if (null != helpDialog)
				{
					helpDialog.remove();
				}
				helpDialog = new PopupFrame(2);
				stage.addActor(helpDialog);
				BaseGame.session.send(PacketFactory.buildWinnersRequest(37, 1, 0));
				super.clicked(event, x, y);
			}
		});
		stage.addActor(winButton);

		helpButton = Assets.newImage("thienlong/ic-help");
		helpButton.setPosition(1807, 491);
		helpButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				showBonusPanel(1);
			}
		});
		stage.addActor(helpButton);

		historyButton = Assets.newImage("thienlong/ic-history");
		historyButton.setPosition(1807, 380);
		historyButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// The buttons are disabled while the panel loads; processMessages routes action 7
				// replies to this panel's updateHistory.
				setButtonsEnabled(false);
				showBonusPanel(2);
				BaseGame.session.send(PacketFactory.buildThienLongRequest(20L, 7, 0, ""));
			}
		});
		stage.addActor(historyButton);

		showSidePanel();
		restoreOverlays();

		AudioManager.INSTANCE.playEffect(7);

		spinHandler = new CharacterSelectScreen(this, game)
		{
			@Override
			public void onLevelSelected(int levelId)
			{
				// Choice 0 only switches the board to auto spin at level 0. Choices 1 to 3 move
				// the jackpot carousel to 1, 0.5 or 0 and request that level's data. Any other id
				// is ignored.
				switch (levelId)
				{
				case 0: // AUTOSPIN
					GameBoard.getInstance().setLevel(0);
					GameBoard.getInstance().setAutoSpin(true);
					break;
				case 1:
					GameBoard.getInstance().setLevel(1);
					GameBoard.getInstance().setAutoSpin(false);
					JackpotCarousel.getInstance().setScrollPosition(1);
					BaseGame.session.send(PacketFactory.buildThienLongRequest(20L, 2, 0, ""));
					break;
				case 2:
					GameBoard.getInstance().setLevel(2);
					GameBoard.getInstance().setAutoSpin(false);
					JackpotCarousel.getInstance().setScrollPosition(0.5f);
					BaseGame.session.send(PacketFactory.buildThienLongRequest(21L, 2, 0, ""));
					break;
				case 3:
					GameBoard.getInstance().setLevel(3);
					GameBoard.getInstance().setAutoSpin(false);
					JackpotCarousel.getInstance().setScrollPosition(0);
					BaseGame.session.send(PacketFactory.buildThienLongRequest(22L, 2, 0, ""));
					break;
				default:
					break;
				}
			}
		};
		overlayStage.addActor(spinHandler);

		// The header starts untouchable, matching what setReelsEnabled(true) sets while the
		// overlay is shown.
		this.topBar.setTouchable(Touchable.disabled);

		effects = new DraggablePanel(overlayStage);
		effects.setPosition(1300, 100);
		stage.addActor(effects);
	}

	/**
	 * Only one bonus panel exists at a time; gid picks its content, 1 from help and 2 from
	 * history.
	 */
	void showBonusPanel(int gid)
	{
		if (bonusPanel != null)
		{
			bonusPanel.remove();
		}
		bonusPanel = new BonusScreen(this, gid);
		overlayStage.addActor(bonusPanel);
	}

	/**
	 * Shows or hides the selection overlay; the top bar is touchable only while it is hidden.
	 * 
	 * @param enable
	 *            true to show the overlay
	 */
	public void setReelsEnabled(boolean enable)
	{
		Touchable touchable = !enable ? Touchable.enabled : Touchable.disabled;
		topBar.setTouchable(touchable);
		spinHandler.getNguyen().setPulsing(enable);

		spinHandler.getDoanDu().setPulsing(enable);
		spinHandler.getHuTruc().setPulsing(enable);
		spinHandler.getHuTruc().setPulsing(enable);
		// Hiding slides the overlay off screen instead of removing it, so it keeps its state;
		// showing also clears the board and brings the overlay to the front.
		if (!enable)
		{
			spinHandler.addAction(Actions.moveTo(-2000, 0, 0.1f));
		}
		else
		{
			GameBoard.getInstance().clear();
			spinHandler.addAction(Actions.moveTo(0, 0, 0.2f));
			spinHandler.toFront();
		}
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Messages are handled before the stages act and draw, so their effect already shows in
		// this frame.
		processPendingMessages();

		super.render(delta);
	}

	@Override
	public void processPendingMessages()
	{
		super.processPendingMessages();
		// The flag is cleared and the queued effects are replayed once, then the queue is emptied
		// so they are not handled twice.
		if (GameState.loggedIn)
		{
			GameState.loggedIn = false;
			if (GameState.pendingEffects != null)
			{
				processMessages(GameState.pendingEffects);
				GameState.pendingEffects.clear();
			}
		}
	}

	public void processMessages(Vector<JsonObject> messages)
	{
		// Any exception is printed and only skips the message that raised it.
		try
		{
			// Locking the Vector blocks its other synchronized methods, such as add from another
			// thread, while the loop runs.
			synchronized (messages)
			{
				for (JsonObject jr : messages)
				{
					JsonObject json = jr;
					try
					{
					switch (json.getInt("mid"))
					{
					// Messages 1300 and 2019 are parsed and checked for game id 37, with no
					// further effect here.
					case 1300:
						ChatResponse crs = new ChatResponse(json);
						if (crs.getGameId() == 37)
						{
						}
						break;
					case 1400:
						BuyAvatarResponse avr = new BuyAvatarResponse(json);
						// On success the new avatar id is stored, the header is refreshed and a
						// toast is shown.
						if (avr.getCode())
						{
							GameState.currentLevel.avatarId = avr.getAvatarId();
							topBar.refresh();
							showToast(Assets.getText("phoenix-toast1"), 0, 770, true);
						}
						break;
					case 2019:
						GetHistoryChatResponse agh = new GetHistoryChatResponse(json);
						if (agh.getGameId() == 37)
						{
						}
						break;
					case 2089:
						ThienLongResponse ts = new ThienLongResponse(json);
						// Every spin response updates the overlay first, whatever its action.
						spinHandler.updateFromEvent(ts);
						if (ts.getAction() == 7)
						{
							// bonusPanel exists only after a side button has opened it; an
							// exception here is caught below and skips just this message.
							bonusPanel.updateHistory(ts);
						}
						else if (ts.getAction() == 5)
						{
							GameBoard.getInstance().applyResult(ts, this);
						}
						else if (ts.getAction() == 8)
						{

						}
						else if (ts.getAction() == 12)
						{
							bonusPanel.updateSummary(ts);
						}
						else
						{
							// Action 0 also shows the server message, stops manual and auto
							// rotation and may add a badge. Every action not matched above, 0
							// included, then goes to the board and the overlay.
							if (ts.getAction() == 0)
							{
								showToast(ts.getMessage(), 0, 770, true);
								GameBoard.getInstance().getRotateButton().setSelected(false);
								GameBoard.getInstance().getRotateButton().setAutoRotate(false);
								if (ts.getEvent() != null && !ts.getEvent().equals(""))
								{
									RotatingBadge badge = new RotatingBadge(ts.getEvent());
									badge.setPosition(1700, 300);
									stage.addActor(badge);
									if (spinHandler != null)
									{
										// Keeps the overlay above the new badge.
										spinHandler.toFront();
									}
								}
							}
							GameBoard.getInstance().applyResult(ts, this);
							spinHandler.updateFromData(ts);
						}
						break;
					default:
						break;
					}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setButtonsEnabled(boolean enable)
	{
		Touchable touchable = Touchable.enabled;
		if (!enable)
		{
			touchable = Touchable.disabled;
		}
		winButton.setTouchable(touchable);
		historyButton.setTouchable(touchable);
		helpButton.setTouchable(touchable);
	}

	/**
	 * Each call adds a new popup to the stage.
	 */
	public void showEffect(int effectId)
	{
		LevelSelectPopup panel = new LevelSelectPopup(effectId);
		stage.addActor(panel);
	}

	public BonusScreen getBonusPanel()
	{
		return bonusPanel;
	}

	/**
	 * Shows the overlay, which clears the board, then clears the board again.
	 */
	public void resetScreen()
	{
		setReelsEnabled(true);
		GameBoard.getInstance().clear();
	}
}
