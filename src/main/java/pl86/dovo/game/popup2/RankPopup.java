/*
 * Shows a single ranking popup with one tab per table in the response. Selecting a tab clears the
 * old content and shows either the table's caption as scrolling text or its columns and rows as a
 * scrolling ranking. Only a closable popup gets the drag listener. hide removes the current
 * instance and clears the singleton, so the next getInstance builds a new popup from its
 * arguments.
 */
package pl86.dovo.game.popup2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.response.GameTable;
import pl86.dovo.game.response.TableListResponse;
import pl86.dovo.game.widgets.ButtonFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class RankPopup extends Group
{
	private static RankPopup instance = null;

	float dragOffsetX;
	float dragOffsetY;
	private Image rankBackground;
	private Image rankBar;
	private Image infoBackground;
	private boolean closable;

	private ArrayList<NumberButton> tabs = new ArrayList<NumberButton>();
	
	private TableListResponse data;
	
	private RankPopup(boolean closable, TableListResponse data)
	{
		this.closable = closable;
		if(this.closable) {
			addListener(new PopupDragListener(this));
		}
		
		this.data = data;
		build();
	}

	/**
	 * Once an instance exists, later calls return it and their closable and data arguments are not
	 * used.
	 */
	public static RankPopup getInstance(boolean closable, TableListResponse data)
	{
		if (instance == null)
		{
			instance = new RankPopup(closable, data);
		}
		return instance;
	}

	public void build()
	{
		Image closeButton = ButtonFactory.createImage("db-ic-close");
		closeButton.addListener(new PopupCloseListener(this));
		closeButton.setPosition(1551, 812);
		addActor(closeButton);
		
		float middleX = GameConfig.virtualWidth / 2f;
		
		int i = 0;
		for (GameTable gt : data.getTables())
		{
			NumberButton tab1 = new NumberButton(new LabeledButton(gt.getName(), "btn-usl", 233, "roboto-font", 1f, 0x8C80A4FF, 0.0f),
					new LabeledButton(gt.getName(), "btn-sl", 233, "roboto-font", 1f, 0xFEFFFFFF, 0.0f), true);
			tab1.setIndex(i);
			tabs.add(tab1);
			
			tab1.addListener(new TabClickListener(this, tab1));
			i++;
		}
		
		// Tabs are centered on the middle of the virtual width at 290 apart. With 3 tabs, startX
		// is middleX - 435 and the tabs sit at offsets 0, 290 and 580 from it.
		float startX = middleX - ((tabs.size() * 290) / 2f);
		
		for (NumberButton nb : tabs)
		{
			nb.setPosition(startX, 747);
			addActor(nb);
			
			startX += 290;
		}
		
		// With no tables there are no tabs, and the popup shows only the close button.
		if(tabs.size() > 0) {
			tabs.get(0).setActive(true);
			selectTab(tabs.get(0));
		}
	}

	/**
	 * Only deactivates the other tabs, so the caller must activate the chosen tab. The tab's index
	 * is used as the position in getTables().
	 */
	public void selectTab(NumberButton numberButton) {
		int index = numberButton.getIndex();
		
		for(NumberButton tab : tabs) {
			if(tab.getIndex() != index) {
				tab.setActive(false);
			}
		}
		
		GameTable table = data.getTables().get(index);
		
		// A non-null caption wins. A table shows its ranking only when its caption is null.
		if(table != null) {
			clear();
			
			if(table.getCaption() != null) {
				showInfo(table.getCaption());
			} else {
				showRanking(table);
			}
		}
	}

	public void showInfo(String caption) {
		infoBackground = new Image(Assets.getNinePatch("db-ung-bg1"));
		infoBackground.setWidth(1156);
		infoBackground.setHeight(500);
		infoBackground.setPosition(385, 214);
		addActor(infoBackground);
		
		Label captionLabel = new Label(caption, Assets.INSTANCE.skin, "roboto-font", new Color(0xA195B2FF));
		captionLabel.setWrap(true);
		
		Table outerTable = new Table();
		outerTable.defaults().expandX();
		outerTable.add(captionLabel).width(1100);
		
		ScrollPane scrollPane = new ScrollPane(outerTable, Assets.INSTANCE.skin);
		
		Table scrollTable = new Table();
		scrollTable.setWidth(1100);
		scrollTable.setHeight(467);
		scrollTable.setPosition(410, 225);
		scrollTable.add(scrollPane).expand().align(Align.top);
		
		addActor(scrollTable);
	}
	
	/**
	 * The removal runs on the popup's next act, but the instance is nulled at once, so a
	 * getInstance call in between already builds a new popup.
	 */
	public static void hide() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		
		instance = null;
	}
	
	/**
	 * Replaces Group.clear. Only Table children and the three tracked background images are
	 * removed, so the close button and tabs stay, and each removal happens when its action runs on
	 * the next act rather than at once.
	 */
	@Override
	public void clear() {
		for(Actor actor : getChildren()) {
			if(actor instanceof Table) {
				actor.addAction(Actions.removeActor(actor));
			}
		}
		
		if(rankBackground != null) {
			rankBackground.addAction(Actions.removeActor());
		}
		
		if(rankBar != null) {
			rankBar.addAction(Actions.removeActor());
		}
		
		if(infoBackground != null) {
			infoBackground.addAction(Actions.removeActor());
		}
	}

	public void showRanking(GameTable gt)
	{
		rankBackground = new Image(Assets.getNinePatch("db-tx-background-bxh"));
		rankBackground.setWidth(1145);
		rankBackground.setHeight(505);
		rankBackground.setPosition(390, 213);
		
		addActor(rankBackground);
		
		rankBar = new Image(Assets.INSTANCE.skin.getDrawable("db-tx-bar"));
		rankBar.setScale(0.94f);
		rankBar.setPosition(390, 620);
		addActor(rankBar);
		
		Table headerRow = new Table();
		
		for(int i = 0; i < gt.getColumns().size(); i++) {
			GameTable.Column column = gt.getColumns().get(i);
			
			Label label = new Label(column.getName(), Assets.INSTANCE.skin, "roboto-font", Color.WHITE);
			
			// Column width is given as a percentage of the table width
			int colWidth = column.getWidth() * 1145 / 100;
			
			label.setWidth(colWidth);
			label.setAlignment(Align.center);
			
			headerRow.add(label).width(colWidth).align(Align.center);
			
			// A 1-wide separator goes between columns only, so n columns get n-1 separators.
			if(i < gt.getColumns().size() - 1) {
				headerRow.add(new Image(Assets.INSTANCE.skin.getDrawable("db-tx-line-bar"))).width(1).height(90);
			}
		}
		
		headerRow.setPosition(963, 674);
		
		addActor(headerRow);
		
		Table outerTable = new Table();
		
		outerTable.setHeight(437);
		outerTable.defaults().expandX();
		
		for(GameTable.Row row : gt.getRows()) {
			outerTable.add(row).width(1145).height(60);
			outerTable.row();
		}
		
		ScrollPane scrollPane = new ScrollPane(outerTable, Assets.INSTANCE.skin);
		scrollPane.setZIndex(1);
		// Laying out first gives the pane its content size, so setting the scroll to 0 starts the
		// rows at the top.
		scrollPane.layout();
		scrollPane.setScrollPercentY(0);
		
		scrollPane.setWidth(1145);
		scrollPane.setHeight(407);
		
		Table scrollTable = new Table();
		scrollTable.setWidth(1145);
		scrollTable.setHeight(407);
		scrollTable.setPosition(390, 213);
		scrollTable.add(scrollPane).expand().align(Align.top);
		
		addActor(scrollTable);
	}
}
