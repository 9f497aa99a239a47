/*
 * Popup showing the winners list, shared as one instance. GameSelector and BetSelector pick the
 * filter. Their listeners, and the page arrows, disable input and call sendRequest. The reply is
 * handed to showHistory, which rebuilds the page strip and row table and re-enables input. The
 * loading spinner is visible from build until the first showHistory and reappears on each
 * sendRequest.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.LoadingSpinner;
import pl86.dovo.game.widgets.NumberButton;

public class MiniPokerPopup extends Group {
	/**
	 * Created by getInstance and reset to null by clear, so the next getInstance builds a new
	 * popup.
	 */
	private static MiniPokerPopup instance;
	private NumberButton tabs;
	private GameSelector gameSelector;
	private BetSelector betSelector;
	private PopupHeader pageBar;
	/**
	 * Holds the page count passed to the last showHistory; 0 hides the page controls and a change
	 * triggers a new SlotStrip.
	 */
	private int selectedGame;
	private Table rowTable;
	private Table scrollHolder;
	private ScrollPane rowScroll;
	SlotStrip pagination;
	private Image paginationBg;
	Image previousButton;
	Image nextButton;
	private LoadingSpinner actionButton;
	/**
	 * Game id from the last icon click, passed to every HistoryRow and to BetSelector captions;
	 * clear resets it to 0.
	 */
	private int betLevel = 0;

	public MiniPokerPopup() {
		build();
	}

	public static MiniPokerPopup getInstance() {
		if (instance == null)
			instance = new MiniPokerPopup();
		return instance;
	}

	/**
	 * Fixed layout on the 1882 by 1061 background. The pagination controls are left to showHistory
	 * because their page count is not known until data arrives.
	 */
	private void build() {
		// Setup background
		Image bg = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
		bg.setWidth(1882f);
		bg.setHeight(1061f);
		addActor(bg);

		tabs = new NumberButton(new LabeledButton(
				Assets.getText("slot-text15"),
				"new_images/popup/tab-content-unactive", 374f, "azuki-font",
				0.9f, 0xffc7afff, 3f), new LabeledButton(
				Assets.getText("slot-text15"),
				"new_images/popup/tab-content-active", 374f, "azuki-font",
				0.9f, 0xffd200ff, 3f), true);
		tabs.setPosition(795f, 992f);
		addActor(tabs);
		gameSelector = new GameSelector();
		gameSelector.setPosition(36f, 28f);
		addActor(gameSelector);

		Image contentBg = Assets
				.newNewImagesNinePatchImage("all-vinhdanh-popup-content-bg");
		contentBg.setWidth(1611f);
		contentBg.setHeight(962f);
		contentBg.setPosition(211f, 35f);
		addActor(contentBg);

		Image gameTitle = Assets.newImage("tophu/slot-game-text");
		gameTitle.setPosition(237f, 916f);
		addActor(gameTitle);

		/* Bet Selector */
		betSelector = new BetSelector();
		betSelector.setPosition(1048f, 904f);
		addActor(betSelector);

		tabs.setActive(true);

		pageBar = new PopupHeader(1);
		pageBar.setPosition(213f, 820);
		addActor(pageBar);
		// Visible from the start, so the popup shows loading until the first showHistory hides it.
		actionButton = new LoadingSpinner();
		actionButton.setPosition(807f, 314f);
		actionButton.setLoadingVisible(true);
		addActor(actionButton);
	}

	/**
	 * The background and arrows are created once and reused. The SlotStrip is re-added on every
	 * call because showHistory may have replaced it.
	 */
	private void setupPagination() {
		if (paginationBg == null) {
			paginationBg = Assets
					.newNewImagesNinePatchImage("cashflow-pagination-bg");
			paginationBg.setWidth(1081f);
			paginationBg.setHeight(45f);
			paginationBg.setPosition(456f, 10f);
			addActor(paginationBg);
		}

		if (previousButton == null) {
			previousButton = Assets.newImage("popup/cashflow-previous");
			previousButton.setPosition(490f, 22f);
			previousButton.setOrigin(Align.center);
			previousButton.addListener(new PreviousPageListener(this));
			addActor(previousButton);
		}

		pagination.setPosition(681f, 22f);
		addActor(pagination);

		if (nextButton == null) {
			nextButton = Assets.newImage("popup/cashflow-next");
			nextButton.setPosition(1341f, 22f);
			nextButton.setOrigin(Align.center);
			nextButton.addListener(new NextPageListener(this));
			addActor(nextButton);
		}

		// With zero pages the arrows and background are hidden; the strip itself is still added.
		if (selectedGame == 0) {
			previousButton.setVisible(false);
			nextButton.setVisible(false);
			paginationBg.setVisible(false);
		} else {
			previousButton.setVisible(true);
			nextButton.setVisible(true);
			paginationBg.setVisible(true);
		}
	}

	/**
	 * Example: 250 pages gives a strip of 100, and 40 pages gives 40. The strip is rebuilt only
	 * when the count differs from the last call, so paging within the same count keeps the strip
	 * and its current selection.
	 */
	public void showHistory(int totalPages, Vector<LinkSlotHistory> histories) {
		// Pagination shows at most 100 pages
		if (pagination == null) {
			if (totalPages <= 100) {
				pagination = new SlotStrip(totalPages);
			} else {
				pagination = new SlotStrip(100);
			}
		} else {
			if (selectedGame != totalPages) {
				pagination.remove();
				if (totalPages <= 100) {
					pagination = new SlotStrip(totalPages);
				} else {
					pagination = new SlotStrip(100);
				}
			}
		}
		selectedGame = totalPages;

		setupPagination();

		// Old row content is detached so each call shows only the new page.
		if (rowTable != null) {
			rowTable.remove();
		}
		if (scrollHolder != null) {
			scrollHolder.remove();
		}
		if (rowScroll != null) {
			rowScroll.remove();
		}

		rowTable = new Table();
		scrollHolder = new Table();
		for (LinkSlotHistory historyPage : histories) {
			// The row's index in the list sets its stripe, so alternate rows get a background.
			HistoryRow row = new HistoryRow(histories.indexOf(historyPage),
					historyPage.getTime(), historyPage.getUsername(),
					historyPage.getBet(), historyPage.getBetAmount(),
					historyPage.getWinAmount(), historyPage.getGameName(), betLevel);
			rowTable.add(row).width(1605f).height(90f).align(Align.top);
			rowTable.row();
		}
		rowScroll = new ScrollPane(rowTable);
		scrollHolder.setWidth(1605f);
		scrollHolder.setHeight(735f);
		scrollHolder.setPosition(214f, 87f);
		scrollHolder.add(rowScroll).expand().align(Align.top);
		addActor(scrollHolder);

		// Unlocks the controls the listeners disabled before sending, and hides the spinner.
		setButtonsEnabled(true);
		actionButton.setLoadingVisible(false);
	}

	/**
	 * The listeners call this with false before each request, and showHistory calls it with true
	 * on reply. Together they stop a second request while one is pending.
	 */
	public void setButtonsEnabled(boolean enabled) {
		Touchable touchable = enabled ? Touchable.enabled : Touchable.disabled;
		betSelector.setTouchable(touchable);
		gameSelector.setTouchable(touchable);
		nextButton.setTouchable(touchable);
		previousButton.setTouchable(touchable);
		pagination.setTouchable(touchable);
	}

	/**
	 * The spinner is raised to the front so it covers the rows while loading.
	 */
	public void sendRequest() {
		actionButton.setLoadingVisible(true);
		actionButton.toFront();
		// Game 31 bets are sent scaled by 10
		BaseGame.session.send(PacketFactory.buildWinnersRequest(
				gameSelector.getSelectedGameId(), pagination.getSelectedIndex() + 1,
				gameSelector.getSelectedGameId() == 31 ? betSelector
						.getBetAmount() * 10 : betSelector.getBetAmount()));
	}

	/**
	 * Stores the level for later HistoryRow labels and updates the bet captions straight away.
	 */
	public void setBetLevel(int betLevel) {
		this.betLevel = betLevel;
		betSelector.updateLabels(betLevel);
	}

	@Override
	public void clear() {
		betLevel = 0;
		if (instance != null) {
			instance.remove();
		}
		instance = null;
	}

	/**
	 * -1 leaves the selector untouched; other values must be valid indexes into
	 * GameSelector.gameIds.
	 */
	public void selectGame(int index) {
		if (index != -1)
			gameSelector.selectIndex(index);
	}
}
