/*
 * Builds a history panel with a fixed header bar, column separators and a header row, plus a
 * scrollable table of result rows that setResults rebuilds from a list of player results. Each
 * setResults call replaces the previous scroll pane and refills the same content table.
 * setInfoVisible can show a loading spinner over the content.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LoadingSpinner;

public class ResultPopup extends Group {
	
	private ScrollPane scrollPane = null;
	/**
	 * Created in buildLayout but added to the group only when setInfoVisible is called.
	 */
	private LoadingSpinner infoPanel = null;
	private Table content = new Table();
	
	public ResultPopup() {
		buildLayout();
	}
	
	public void buildLayout() {
		infoPanel = new LoadingSpinner();
		
		Image patch1 = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
		patch1.setWidth(1697.0f);
		patch1.setHeight(65.0f);
		patch1.setPosition(36, 763);
		addActor(patch1);
		
		Image separator = Assets.newImage("popup/top-bar-separator");
		separator.setWidth(16);
		separator.setHeight(71);
		// The separators at x 400, 705, 935 and 1313 line up with ResultRow's column edges at 362,
		// 666, 896 and 1274, shifted by the bar's x of 36.
		separator.setPosition(400, 760);
		addActor(separator);
		
		separator = Assets.newImage("popup/top-bar-separator");
		separator.setWidth(16);
		separator.setHeight(71);
		separator.setPosition(705, 760);
		addActor(separator);
		
		separator = Assets.newImage("popup/top-bar-separator");
		separator.setWidth(16);
		separator.setHeight(71);
		separator.setPosition(935, 760);
		addActor(separator);
		
		separator = Assets.newImage("popup/top-bar-separator");
		separator.setWidth(16);
		separator.setHeight(71);
		separator.setPosition(1313, 760);
		addActor(separator);
		
		ResultRow header = new ResultRow();
		// The no-argument ResultRow gives the header its column titles.
		header.setPosition(36, 763);
		addActor(header);
	}
	
	public void setResults(Vector<MinigamePlayer> results) {
		// A null list leaves the current table in place.
		if (results != null) {
			
			if (scrollPane != null) {
				// The old pane is removed through an action, so it disappears on the next act.
				scrollPane.addAction(Actions.removeActor());
			}
			
			Table tb = new Table();
			tb.setHeight(525);
			
			for (MinigamePlayer rs : results) {
				try {
					// While the wheel is rotating and locked, the newest result stays hidden
					if (SlotScreen.getInstance().state == SlotState.STATE_ROTATE && SlotScreen.getInstance().isLocked()){
						// Compared by reference, so only the list's first object is left out.
						if (rs != results.firstElement()){
							// The index from indexOf decides ResultRow's alternate row shading.
							tb.add(new ResultRow(results.indexOf(rs), rs.getBetTime(), rs.getWinMoney(), rs.getBetMoney(), rs.getBets(), rs.getDice())).width(1697.0f).height(65).align(Align.top);
							tb.row();						}					
					} else {
						tb.add(new ResultRow(results.indexOf(rs), rs.getBetTime(), rs.getWinMoney(), rs.getBetMoney(), rs.getBets(), rs.getDice())).width(1697.0f).height(65).align(Align.top);
						tb.row();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			scrollPane = new ScrollPane(tb);
			scrollPane.setZIndex(1);
			// Asks the pane to start scrolled to the bottom.
			scrollPane.setScrollPercentY(100);
			scrollPane.setWidth(1697.0f);
			scrollPane.setHeight(730.0f);
			
			content.setWidth(1697.0f);
			content.setHeight(730.0f);
			content.setPosition(40, 30);
			// Cleared first so that repeated calls keep a single pane in the content table.
			content.clearChildren();
			content.add(scrollPane).expand().align(Align.top);
			
			addActor(content);
		}
	}
	
	public void setInfoVisible(boolean visible) {
		infoPanel.setPosition(840, 400);
		addActor(infoPanel);
		
		infoPanel.setLoadingVisible(visible);
		infoPanel.setVisible(visible);
		// Raised so the spinner draws above the results table added by setResults.
		infoPanel.toFront();
	}

}
