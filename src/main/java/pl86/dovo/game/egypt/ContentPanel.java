/*
 * Overlay group that puts a 60% black backdrop over a 1920x1080 area and shows one of three
 * panels, picked by the mode given at construction: 0 for ResultPanel, 1 for HelpPopup, 2 for
 * HistoryPopup. The result and history panels start with their toggle or banner on. The matching
 * apply method later fills them from an EgyptGameResponse, turns that off and re-enables the
 * screen's icons. The help panel re-enables the icons as soon as it is shown.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.EgyptGameResponse;

public class ContentPanel extends Group {

	private HistoryPopup bonusPanel;
	private HelpPopup infoPanel;
	private ResultPanel freeGamePanel;
	private Image background;
	private EgyptGameScreen callback;
	private int mode;

	public ContentPanel(EgyptGameScreen callback, int mode) {
		this.callback = callback;
		this.mode = mode;
		rebuild();
	}

	/**
	 * Any mode other than 0, 1 or 2 leaves only the backdrop. The backdrop is built once and
	 * reused if rebuild runs again.
	 */
	private void rebuild() {
		clear();
		if (background == null) {
			background = Assets.newNewImagesNinePatchImage("blackbg");
			background.getColor().a = 0.6f;
			background.setWidth(1920);
			background.setHeight(1080);
		}
		addActor(background);

		switch (mode) {
		case 0:
			showFreeGamePanel();
			break;
		case 1:
			showInfoPanel();
			break;
		case 2:
			showBonusPanel();
			break;
		}
	}

	/**
	 * Hides each panel that exists at once and queues its removal as an action, so it leaves the
	 * group on a later act pass rather than immediately.
	 */
	@Override
	public void clear() {
		if (infoPanel != null) {
			infoPanel.setVisible(false);
			infoPanel.addAction(Actions.removeActor());
		}
		if (freeGamePanel != null) {
			freeGamePanel.setVisible(false);
			freeGamePanel.addAction(Actions.removeActor());
		}
		if (bonusPanel != null) {
			bonusPanel.setVisible(false);
			bonusPanel.addAction(Actions.removeActor());
		}
	}

	//hiển thị ra bảng lịch sử.
	public void showBonusPanel() {
		bonusPanel = new HistoryPopup(this);
		bonusPanel.setPosition(436, 35);
		addActor(bonusPanel);
		bonusPanel.setBannerVisible(true);
	}
	//nạp lịch sử vào bảng.
	public void applyBonusResult(EgyptGameResponse response) {
		if (bonusPanel != null) {
			bonusPanel.setHistory(response.getHistory());
			bonusPanel.setBannerVisible(false);
			callback.setIconsEnabled(true);
		}
	}

	public void showFreeGamePanel() {
		freeGamePanel = new ResultPanel(this);
		freeGamePanel.setPosition(436, 35);
		addActor(freeGamePanel);
		freeGamePanel.showToggle(true);
	}
	//nạp kết quả vào bảng.
	public void applyFreeGameResult(EgyptGameResponse response) {
		if (freeGamePanel != null) {
			freeGamePanel.setRows(response.getHistory());
			freeGamePanel.showToggle(false);
			callback.setIconsEnabled(true);
		}
	}

	//hiển thị ra thông tin tham khảo.
	public void showInfoPanel() {
		infoPanel = new HelpPopup(this);
		infoPanel.setPosition(436, 35);
		addActor(infoPanel);
		callback.setIconsEnabled(true);
	}

	public void dismiss() {
		remove();
	}
}
