/*
 * Builds and shows a full-screen tabbed popup window on the overlay stage, with a click-catching
 * backdrop placed on the underlying stage. show(true, ...) clears earlier backdrops and windows,
 * then calls buildWindow. buildWindow creates the tab strip and frame images and finally
 * updateTabs, which marks the selected tab and builds that tab's content panel. The static
 * selectedTab is shared with the click listeners, which change it and call showTabContent.
 * show(false, ...) tears the window down through dispose.
 */
package pl86.dovo.game.popup8;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.giftcode.GiftCodeContent;
import pl86.dovo.game.mail.MailPopup;
import pl86.dovo.game.popup9.MainTabsPanel;
import pl86.dovo.game.popup10.TabbedPanel;
import pl86.dovo.game.widgets.ImageGroup;

public class PopupDialog {
	public Window window;
	/**
	 * Position in tabs, which equals the tab's index because createTabs adds tabs 0 to 4 in order.
	 * Being static, every dialog and listener reads and writes the same value.
	 */
	public static int selectedTab = 0;
	/**
	 * Lives on the underlying stage rather than in the window; show finds it again by its
	 * ImageGroup type and removes it.
	 */
	private ImageGroup backdrop;
	private BaseGame resources;
	private GameScreen owner;
	private MainTabsPanel tab1Panel;
	private TabbedPanel tab2Panel;
	private MailPopup tab3Panel;
	private GiftCodeContent tab4Panel;
	private pl86.dovo.game.popup11.TabbedPanel tab5Panel;

	private Image closeButton;
	/**
	 * Only the tabs whose GameState flags allow them; these are the ones placed on screen and
	 * given click listeners.
	 */
	private ArrayList<PopupTab> visibleTabs;

	/**
	 * All five tabs in index order, including hidden ones, so list position and tab index always
	 * match.
	 */
	ArrayList<PopupTab> tabs;

	private Stage stage;
	private Stage overlayStage;

	/**
	 * Needs the stages passed to the constructor. Every call creates a new window, backdrop and
	 * tab set, which is why show first removes earlier ones.
	 */
	public Window buildWindow() {
		window = new Window("", Assets.INSTANCE.skin);

		backdrop = new ImageGroup();
		backdrop.setPosition(-300, -100);
		backdrop.addListener(new KeyboardHidingListener(this));
		stage.addActor(backdrop);

		window.setWidth(1920);
		window.setHeight(1080);

		window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.popupBackground));

		// Runs after the window exists because it adds the tab actors straight to the window.
		createTabs();

		Image bg = Assets.newNewImagesNinePatchImage("popup-bg");
		bg.setWidth(1695);
		bg.setHeight(840);
		bg.setPosition(131, 23);

		window.addActor(bg);

		Image borderTop = Assets.newImage("popup/header-frame");
		// Made untouchable so the frame does not take clicks meant for the actors under it.
		borderTop.setTouchable(Touchable.disabled);
		borderTop.setPosition(65, 731);
		window.addActor(borderTop);

		Image borderBottom = Assets.newImage("popup/bottom-frame");
		borderBottom.setPosition(76, 12);
		window.addActor(borderBottom);

		// CLOSE button
		closeButton = Assets.newImage("popup/ic-close");
		closeButton.addListener(new CloseClickListener(this));
		closeButton.setPosition(1790, 858);
		window.addActor(closeButton);

		// Runs last, so the content panel is added after the frame images and is drawn above them.
		updateTabs();

		return window;
	}

	/**
	 * Compares each tab's list position with selectedTab. Hidden tabs get their state set too, and
	 * the content is rebuilt at the end.
	 */
	public void updateTabs() {
		for (PopupTab tab : tabs) {
			if (tabs.indexOf(tab) == selectedTab) {
				tab.setSelected(true);
			} else {
				tab.setSelected(false);
			}
		}
		showTabContent();
	}

	private void createTabs() {
		visibleTabs = new ArrayList<>();
		tabs = new ArrayList<>();
		PopupTab tab = new PopupTab(0);
		visibleTabs.add(tab);
		tabs.add(tab);

		tab = new PopupTab(1);
		tabs.add(tab);
		// Tabs 1 to 4 are shown only when their GameState flag equals "1" and the paired text
		// equals ""; tab 0 is always shown.
		if (GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals(""))
			visibleTabs.add(tab);

		tab = new PopupTab(2);
		tabs.add(tab);
		if (GameState.allowInboxBtn.equals("1") && GameState.allowInboxBtnNote.equals(""))
			visibleTabs.add(tab);

		tab = new PopupTab(3);
		tabs.add(tab);
		if (GameState.ticketAmount.equals("1") && GameState.ticketLabel.equals(""))
			visibleTabs.add(tab);

		tab = new PopupTab(4);
		tabs.add(tab);
		if (GameState.allowGiftcode.equals("1") && GameState.allowGiftcodeNote.equals(""))
			visibleTabs.add(tab);

		int tabWidth = 284;
		int tabMargin = 23;
		// Centres the visible tabs in a 1513-wide strip. With all five tabs: 5*284 + 4*23 = 1512,
		// so tabSpace = 0.5 and the first tab starts at x 222.5. With one tab: (1513 - 284) / 2 =
		// 614.5, so it starts at 836.5.
		float tabSpace = (1513 - (visibleTabs.size() * tabWidth + (visibleTabs.size() - 1) * tabMargin)) / 2.0f;

		float left = 222 + tabSpace;
		for (PopupTab t : visibleTabs) {
			t.setPosition(left, 870);

			t.addListener(new TabClickListener(this, t));

			// Half of the 284 by 94 tab size, so the press-scale in TabClickListener shrinks
			// toward the tab's centre.
			t.setOrigin(142, 47);
			window.addActor(t);

			left += tabWidth + tabMargin;
		}
	}

	/**
	 * Removes any shown panel and constructs a new one on every call, so panels are not cached
	 * between tab switches. Tab index 3 builds the popup11 panel kept in tab5Panel, and index 4
	 * builds GiftCodeContent kept in tab4Panel. Any other selectedTab leaves the content area
	 * empty.
	 */
	final void showTabContent() {
		removeTabContent();

		switch (selectedTab) {
		case 0:
			tab1Panel = new MainTabsPanel(window, resources, stage, overlayStage, owner, this);
			tab1Panel.setPosition(162, 56);
			window.addActor(tab1Panel);
			break;
		case 1:
			tab2Panel = new TabbedPanel(window, resources, stage, overlayStage, owner, this);
			tab2Panel.setPosition(162, 56);
			window.addActor(tab2Panel);
			break;
		case 2:
			tab3Panel = new MailPopup(window, resources, stage, overlayStage, owner, this);
			tab3Panel.setPosition(162, 56);
			window.addActor(tab3Panel);
			break;
		case 3:
			tab5Panel = new pl86.dovo.game.popup11.TabbedPanel(owner);
			tab5Panel.setPosition(162, 56);
			window.addActor(tab5Panel);
			break;
		case 4:
			tab4Panel = new GiftCodeContent(window, resources, stage, overlayStage, owner, this);
			tab4Panel.setPosition(162, 56);
			window.addActor(tab4Panel);
			break;
		}
	}

	/**
	 * The fields keep their references after removal, so a getter can still return a panel that is
	 * no longer on screen.
	 */
	private void removeTabContent() {
		if (tab1Panel != null)
			tab1Panel.remove();
		if (tab2Panel != null)
			tab2Panel.remove();
		if (tab3Panel != null)
			tab3Panel.remove();
		if (tab4Panel != null)
			tab4Panel.remove();
		if (tab5Panel != null)
			tab5Panel.remove();
	}

	/**
	 * Leaves window null, so the next use has to go through show(true, ...), which builds a fresh
	 * window.
	 */
	public void dispose() {
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		System.gc();
	}

	/**
	 * Both branches first clear earlier popups: backdrops on the underlying stage and every Window
	 * on the overlay stage. When showing, the new window starts at 0.8 scale and eases back to 1.
	 */
	public void show(boolean show, boolean animated) {
		for (Actor actor : stage.getActors()) {
			if (actor instanceof ImageGroup) {
				actor.setVisible(false);
				// Hiding takes effect at once, while the removeActor action removes the actor only
				// when the stage next acts.
				actor.addAction(Actions.removeActor(actor));
			}
		}
		// Walks backwards because remove() shrinks the actor array being indexed.
		for (int i = overlayStage.getActors().size - 1; i >= 0; i--) {
			Actor actor = overlayStage.getActors().get(i);
			if (actor instanceof Window) {
				actor.remove();
			}
		}

		if (show) {
			window = buildWindow();
			window.setVisible(true);
			overlayStage.addActor(window);

			// A duration of 0 lets the scale action finish on its first act, so the window appears
			// at full size right away.
			float time = (animated ? 0.2f : 0);
			Touchable touchable = (show ? Touchable.enabled : Touchable.disabled);
			Interpolation ease = Interpolation.swingOut;

			// Centre of the 1920 by 1080 window, so the scale grows outward from the middle.
			window.setOrigin(960, 540);
			window.setScale(0.8f);

			ScaleToAction scaleTo = Actions.scaleTo(1, 1, time, ease);

			window.addAction(Actions.sequence(Actions.touchable(touchable), scaleTo));
		} else {
			dispose();
		}
	}

	/**
	 * Sends the user-info request right away. Nothing is built until show(true, ...).
	 */
	public PopupDialog(int selectedTabArg, Stage parent, Stage overlay, BaseGame resources, GameScreen owner) {
		this.owner = owner;
		this.stage = parent;
		this.overlayStage = overlay;
		// Sets the shared static index, which also changes what any other live dialog or listener
		// sees.
		selectedTab = selectedTabArg;
		this.resources = resources;
		BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
	}

	/**
	 * Last tab-0 panel built by showTabContent, or null if that tab has not been shown yet.
	 */
	public MainTabsPanel getTab1Panel() {
		return tab1Panel;
	}

	public MailPopup getTab3Panel() {
		return tab3Panel;
	}

	/**
	 * Holds the panel for tab index 4, not index 3.
	 */
	public GiftCodeContent getTab4Panel() {
		return tab4Panel;
	}

	public TabbedPanel getTab2Panel() {
		return tab2Panel;
	}

	/**
	 * Holds the panel for tab index 3.
	 */
	public pl86.dovo.game.popup11.TabbedPanel getTab5Panel() {
		return tab5Panel;
	}

}
