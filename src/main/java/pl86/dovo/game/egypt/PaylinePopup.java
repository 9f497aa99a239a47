/*
 * Builds the modal payline picker over the slot screen: a dimmed full-screen backdrop, a framed
 * window, twenty line previews in a four-column table and four tabs (all, odd, even, none). The
 * previews start from the slot screen's board symbols, and each tab or preview listener then
 * writes selections back to those symbols through the shared items list, whose order must match
 * the board's. The backdrop and close icon both hide and detach the popup. The constructor
 * argument only decides which tab is shown active; it does not change any selection.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PaylinePopup extends Group {
	/**
	 * Each pattern has 15 entries of 0 or 1 and is handed to its LineItem's grid; the numeric
	 * suffix is the line number shown on that item.
	 */
	private Integer[] linePattern1 = {0,0,0,0,0,1,1,1,1,1,0,0,0,0,0};
	private Integer[] linePattern2 = {1,1,1,1,1,0,0,0,0,0,0,0,0,0,0};
	private Integer[] linePattern3 = {0,0,0,0,0,0,0,0,0,0,1,1,1,1,1};
	
	private Integer[] linePattern4 = {1,0,0,0,1,0,1,0,1,0,0,0,1,0,0};
	private Integer[] linePattern5 = {0,0,1,0,0,0,1,0,1,0,1,0,0,0,1};
	
	private Integer[] linePattern6 = {0,1,0,1,0,1,0,1,0,1,0,0,0,0,0};
	private Integer[] linePattern7 = {0,0,0,0,0,1,0,1,0,1,0,1,0,1,0};
	
	private Integer[] linePattern8 = {1,1,0,0,0,0,0,1,0,0,0,0,0,1,1};
	private Integer[] linePattern9 = {0,0,0,1,1,0,0,1,0,0,1,1,0,0,0};
	
	private Integer[] linePattern10 = {0,0,0,1,0,1,0,1,0,1,0,1,0,0,0};
	private Integer[] linePattern11 = {0,1,0,0,0,1,0,1,0,1,0,0,0,1,0};
	
	private Integer[] linePattern12 = {1,0,0,0,1,0,1,1,1,0,0,0,0,0,0};
	private Integer[] linePattern13 = {0,0,0,0,0,0,1,1,1,0,1,0,0,0,1};
	
	private Integer[] linePattern14 = {1,0,1,0,1,0,1,0,1,0,0,0,0,0,0};
	private Integer[] linePattern15 = {0,0,0,0,0,0,1,0,1,0,1,0,1,0,1};
	
	private Integer[] linePattern16 = {0,0,1,0,0,1,1,0,1,1,0,0,0,0,0};
	private Integer[] linePattern17 = {0,0,0,0,0,1,1,0,1,1,0,0,1,0,0};
	
	private Integer[] linePattern18 = {1,1,0,1,1,0,0,0,0,0,0,0,1,0,0};
	private Integer[] linePattern19 = {0,0,1,0,0,0,0,0,0,0,1,1,0,1,1};
	
	private Integer[] linePattern20 = {1,0,0,0,1,0,0,0,0,0,0,1,1,1,0};
	
	
	private ArrayList<Integer[]> patterns = new ArrayList<Integer[]>();
	
	ArrayList<LineItem> items;
	
	private LineItem currentItem;
	
	/**
	 * Tab widgets touched directly by the four tab listeners, each of which sets one tab active
	 * and the other three inactive.
	 */
	NumberButton noneTab;
	NumberButton allTab;
	NumberButton oddTab;
	NumberButton evenTab;
	
	
	public PaylinePopup(int currentTab) {
		patterns.add(linePattern1);
		patterns.add(linePattern2);
		patterns.add(linePattern3);
		
		patterns.add(linePattern4);
		patterns.add(linePattern5);
		
		patterns.add(linePattern6);
		patterns.add(linePattern7);
		
		patterns.add(linePattern8);
		patterns.add(linePattern9);
		
		patterns.add(linePattern10);
		patterns.add(linePattern11);
		
		patterns.add(linePattern12);
		patterns.add(linePattern13);
		
		patterns.add(linePattern14);
		patterns.add(linePattern15);
		
		patterns.add(linePattern16);
		patterns.add(linePattern17);
		
		patterns.add(linePattern18);
		patterns.add(linePattern19);
		
		patterns.add(linePattern20);
		
		
		items = new ArrayList<LineItem>();
		
		// The backdrop spans the whole virtual screen at 70% opacity; the window and other actors
		// added after it are hit first, so only clicks outside them reach its close listener.
		Image bg = new Image(Assets.getNinePatch("blackbg"));
		bg.addListener(new BackdropCloseListener(this));
		bg.getColor().a=0.7f;
		bg.setPosition(0, 0);
		bg.setZIndex(10);
		bg.setWidth(GameConfig.virtualWidth);
		bg.setHeight(GameConfig.virtualHeight);
		addActor(bg);

		Image window = Assets.newNewImagesNinePatchImage("egypt-play-bg");
		window.setWidth(1045);
		window.setHeight(948);
		window.setPosition(438, 43);
		addActor(window);
		
		PopupFrame frame = new PopupFrame(2);
		frame.setScaleY(1.0323974f);
		frame.setPosition(436, 35);
		addActor(frame);

		Image header = Assets.newImage("egypt/popup-header");
		header.setPosition(696, 990);
		addActor(header);

		Image headerLine = Assets.newImage("egypt/popup-header-select-line");
		headerLine.setPosition(870,1018);
		addActor(headerLine);

		Image close = Assets.newImage("popup/ic-close");
		close.setPosition(1438,942);
		close.addListener(new CloseButtonListener(this));
		addActor(close);
		
		Image line = Assets.newImage("egypt/popup-line");
		line.setRotation(270);
		line.setPosition(452,125);
		line.setHeight(1018);
		addActor(line);
		
		Table lineTable = new Table();
		lineTable.setWidth(973);
		lineTable.setHeight(818);
		// four line items per table row
		int k=0;
		for (int i=1;i<=20;i++){
			k++;
			currentItem = new LineItem(patterns.get(i-1),i);
			currentItem.setPosition(163, 98);
			
			lineTable.add(currentItem).width(178).height(143).padTop(10).padBottom(10).padLeft(32).padRight(32);
			items.add(currentItem);
			// Every fourth item ends a row, giving five rows of four for twenty items.
			if (k==4){
				lineTable.row();
				k=0;
			}
		}
		lineTable.setPosition(468,178);
		addActor(lineTable);
		
		int i=0;
		for (final LineItem item : items){
			// Selection is copied from the board symbol at the same index, so the popup shows the
			// board's current state whichever tab is active.
			item.setSelected(SlotScreen.getInstance().getSymbolBoard().getSymbols().get(i).isActive());
			
			item.addListener(new ItemToggleListener(this,item));
			i++;
		}
		
		// Each tab is built from two labelled looks sharing the same text, a transparent one and
		// one on the active button background.
		noneTab = new NumberButton(
				new LabeledButton("transparent", 203, 52,
						 Assets.getText("slot-text5"), 203, "avobold-font", 0.8f, 0xfff0c233, 0),
				new LabeledButton("egypt-line-button-active", 203, 52,
						Assets.getText("slot-text5"), 203, "avobold-font", 0.8f, 0xff, 0),
				true);
		noneTab.setPosition(1223, 61);	
		noneTab.addListener(new NoneTabListener(this));
		
		allTab = new NumberButton(
				new LabeledButton("transparent", 203, 52,
						 Assets.getText("slot-text6"), 203, "avobold-font", 0.8f, 0xfff0c233, 0),
				new LabeledButton("egypt-line-button-active", 203, 52,
						Assets.getText("slot-text6"), 203, "avobold-font", 0.8f, 0xff, 0),
				true);
		allTab.setPosition(485, 61);
		allTab.addListener(new AllTabListener(this));
		oddTab = new NumberButton(
				new LabeledButton("transparent", 203, 52,
						 Assets.getText("slot-text7"), 203, "avobold-font", 0.8f, 0xfff0c233, 0),
				new LabeledButton("egypt-line-button-active", 203, 52,
						Assets.getText("slot-text7"), 203, "avobold-font", 0.8f, 0xff, 0),
				true);
		oddTab.setPosition(739, 61);
		oddTab.addListener(new OddTabListener(this));
			
			evenTab = new NumberButton(
				new LabeledButton("transparent", 203, 52,
					 Assets.getText("slot-text8"), 203, "avobold-font", 0.8f, 0xfff0c233, 0),
				new LabeledButton("egypt-line-button-active", 203, 52,
						Assets.getText("slot-text8"), 203, "avobold-font", 0.8f, 0xff, 0),
				true);
		evenTab.setPosition(982, 61);
		evenTab.addListener(new EvenTabListener(this));

		
		addActor(allTab);
		addActor(evenTab);
		addActor(oddTab);
		addActor(close);
		addActor(noneTab);

		// Values 1 to 4 match the choices the all, odd, even and none listeners record on the slot
		// screen; any other value leaves the tabs as built.
		switch(currentTab)
		{
			case 1:
			{
				allTab.setActive(true);	
				break;
			}
			case 2:
			{
				oddTab.setActive(true);
				break;
			}
			case 3:
			{
				evenTab.setActive(true);
				break;
			}
			case 4:
			{
				noneTab.setActive(true);
				break;
			}	
		}		
	}
}
