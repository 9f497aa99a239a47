/*
 * Content of the first history tab: a streak board on top and a 100-result grid below, each with
 * Tai and Xiu counters. The constructor lays out fixed backgrounds, slot stripes and empty labels.
 * SoicauDialog then calls setHistoryList and setGridList with a result list, and each call
 * discards the chips from its previous call and rebuilds them. Both boards classify entries
 * through SoicauChip, so Tai means a total above 10.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Iterator;

import pl86.dovo.game.Assets;

public class SoicauPanel extends Group {
	private SoicauChip lastChip;
	private Table chipTable, chipWrapper, gridTable;
	private ScrollPane scrollPane;
	
	private Label topTaiLabel, topXiuLabel, gridTaiLabel, gridXiuLabel;
	
	public SoicauPanel(){
		
		Image whiteRect = Assets.newImage("popup/tab-unactive");
        whiteRect.setWidth(264);
        whiteRect.setHeight(65);
        whiteRect.setPosition(1231, 980);
        addActor(whiteRect);
        
        Image whiteRect2 = Assets.newImage("popup/tab-unactive");
        whiteRect2.setWidth(264);
        whiteRect2.setHeight(65);
        whiteRect2.setPosition(1231+286, 980);
        addActor(whiteRect2);
        
        Image taiImg = Assets.newImage("taixiu/lsp-tai");
        taiImg.setWidth(71);
        taiImg.setHeight(42);
        taiImg.setPosition(1244, 991);
        addActor(taiImg);
        
        Image xiuImg = Assets.newImage("taixiu/lsp-xiu");
        xiuImg.setWidth(69);
        xiuImg.setHeight(46);
        xiuImg.setPosition(1231+300, 991);
        addActor(xiuImg);
        
        // The counters are right-aligned within 247 px of each 264-px box, so the number clears
        // the icon on the left.
        topTaiLabel = new Label("", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffd200ff));
        topTaiLabel.setWidth(247);
        topTaiLabel.setHeight(65);
        topTaiLabel.setAlignment(Align.right | Align.center);
        topTaiLabel.setPosition(1231, 980);
        addActor(topTaiLabel);
        
        topXiuLabel = new Label("", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffd200ff));
        topXiuLabel.setWidth(247);
        topXiuLabel.setHeight(65);
        topXiuLabel.setAlignment(Align.right | Align.center);
        topXiuLabel.setPosition(1231+286, 980);
        addActor(topXiuLabel);
       
        
        Image table = Assets.newNewImagesNinePatchImage("soicau-table-bg");
        table.setWidth(1783);
        table.setHeight(466);
        table.setPosition(74, 516);
        addActor(table);
        //slot
        int start=148;
        for (int i = 0; i < 12; i++) {
        	Image slot= Assets.newNewImagesNinePatchImage("popup-item-bg");
        	slot.setWidth(71);
            slot.setHeight(460);
            slot.setPosition(start, 519);
            addActor(slot);
            start+=142;
		}
        
        Label chanLabel= new Label(Assets.getText("popup-text40"), Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffd200ff));
        chanLabel.setWidth(534);
        chanLabel.setHeight(43);
        chanLabel.setPosition(82, 446);
        chanLabel.setFontScale(0.87f);
        addActor(chanLabel);
        
        Image whiteRect3 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
        whiteRect3.setWidth(240);
        whiteRect3.setHeight(65);
        whiteRect3.setPosition(1372, 437);
        addActor(whiteRect3);
        
        Image whiteRect4 = Assets.newNewImagesNinePatchImage("soicau-nearest-type-bg");
        whiteRect4.setWidth(240);
        whiteRect4.setHeight(65);
        whiteRect4.setPosition(1372 + 257, 437);
        addActor(whiteRect4);
        
        Image taiImg2 = Assets.newImage("taixiu/lsp-tai");
        taiImg2.setWidth(65);
        taiImg2.setHeight(39);
        taiImg2.setPosition(1392, 450);
        addActor(taiImg2);
        
        Image xiuImg2 = Assets.newImage("taixiu/lsp-xiu");
        xiuImg2.setWidth(63);
        xiuImg2.setHeight(43);
        xiuImg2.setPosition(1392 + 259, 450);
        addActor(xiuImg2);
        
        gridTaiLabel = new Label("", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffd200ff));
        gridTaiLabel.setWidth(219);
        gridTaiLabel.setHeight(65);
        gridTaiLabel.setAlignment(Align.right | Align.center);
        gridTaiLabel.setPosition(1372, 437);
        addActor(gridTaiLabel);
        
        gridXiuLabel = new Label("", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffd200ff));
        gridXiuLabel.setWidth(219);
        gridXiuLabel.setHeight(55);
        gridXiuLabel.setAlignment(Align.right | Align.center);
        gridXiuLabel.setPosition(1372+257, 437);
        addActor(gridXiuLabel);
        
        Image table2 = Assets.newNewImagesNinePatchImage("soicau-table-bg");
        table2.setWidth(1816);
        table2.setHeight(384);
        table2.setPosition(60, 37);
        addActor(table2);
        //kẻ ranh giới
        Image matrixLine = Assets.newNewImagesNinePatchImage("soicau-nearest-line");
        matrixLine.setWidth(1799);
        matrixLine.setPosition(77, 91);
        addActor(matrixLine);

		
	}
	/**
	 * Counts for the streak board. setHistoryList calls this when its loop stops.
	 */
	public void setTopCounts(int taiCount, int xiuCount) {
        topTaiLabel.setText(taiCount + "");
        topXiuLabel.setText(xiuCount + "");
    }
	
	/**
	 * Draws results as columns of chips, starting at the right and moving left, with a new column
	 * each time the side flips between Tai and Xiu. The old chip table, wrapper and scroll pane
	 * get removeActor actions, so they leave on the next act while the new ones are already added.
	 */
	public void setHistoryList(ArrayList<SoicauResult> list){
		int maxRow = 0;
		if (chipTable!=null) {
			chipTable.addAction(Actions.removeActor());
		}
		if (chipWrapper!=null) {
			chipWrapper.addAction(Actions.removeActor());
		}
		
		
		if (scrollPane!=null) {
			scrollPane.addAction(Actions.removeActor());
		}
		chipTable= new Table();
		chipWrapper= new Table();
		int numberOfCol = 1;
        SoicauResult item = null;
		try {
			// This local shadows the lastChip field, which only setGridList writes.
			SoicauChip lastChip = null;
            int xiuCount = 0;
            int taiCount = 0;
            int numberOfRow = 1;
			for(Iterator<SoicauResult> iter = list.iterator(); iter.hasNext(); ) {
				item = iter.next();
				SoicauChip chip=new SoicauChip(item.getTotal());
				// Every chip first goes to the top of the rightmost column. The branch below moves
				// it only when there is a previous chip.
				chip.setPosition(1710, 390);
				chipTable.addActor(chip);
				if (lastChip!=null) {
					if ((chip.isTai() == lastChip.isTai())) {
	                    // A chip on the same side as the previous one stacks 65 px lower in the
	                    // same column.
	                    chip.setPosition(lastChip.getX(), lastChip.getY() - 65);
	                    numberOfRow++;
	            } else {
	                // maxRow is updated when a column closes; the final column is counted after
	                // the loop.
	                if (numberOfRow > maxRow){
	                	maxRow = numberOfRow;
	                }
	                
	                // A side change opens a column 71 px to the left at the top, for example from
	                // x 1710 to 1639.
	                chip.setPosition(lastChip.getX() - 71, 390);
	                numberOfRow = 1;
	                numberOfCol++;
	            }
				}
				if (chip.isTai()) {
	                taiCount++;
	            } else {
	                xiuCount++;
	            }
				 // The chip that opens column 25 is already added and counted, so that column
				 // holds one chip. The top counts are also set after the loop for a shorter list.
				 if (numberOfCol == 25) {
	                    setTopCounts(taiCount, xiuCount);
	                    break;
	                }
				 lastChip=chip;
			}
			if (numberOfRow > maxRow){
				maxRow = numberOfRow;
			}
			setTopCounts(taiCount, xiuCount);
		} catch (Exception e) {
	        e.printStackTrace();
	    }
		// Columns taller than the 460-px view grow the wrapper through bottom padding so the pane
		// can scroll. A 9-chip column needs 585 px, giving 585 - 460 + 20 = 145 of padding; 7
		// chips need 455 px, giving 0.
		chipWrapper.add(chipTable).width(1777).height(460).padBottom(maxRow*65 > 460? maxRow*65-460+20:0);
		scrollPane = new ScrollPane(chipWrapper, Assets.INSTANCE.skin);
        scrollPane.setWidth(1777);
        scrollPane.setHeight(460);
        scrollPane.setPosition(78, 519);
        addActor(scrollPane);
	}
	/**
	 * Lays out exactly the first 100 results in four rows of 25 with numbers hidden, then shows
	 * how many are Tai and Xiu; the two counts always add up to 100. A list shorter than 100
	 * throws from list.get before the new table is attached.
	 */
	public void setGridList(ArrayList<SoicauResult> list){
		if (gridTable!=null) {
			gridTable.addAction(Actions.removeActor());
        }
        gridTable = new Table();
        SoicauChip chip;
        int rowIndex = 0, colIndex = 0;
        int index = 0;
        int taiCount = 0, xiuCount = 0;
        // Row one, entries 0 to 24, fills right to left from x 1784 in 70-px steps, ending at 1784
        // - 24*70 = 104.
        for (int i = 0; i < 25; i++) {
            SoicauResult item = list.get(index++);
            chip = new SoicauChip(item.getTotal());
            chip.setLabelVisible(false);
            chip.setPosition(1784 - rowIndex++ * 70, 340);
            gridTable.addActor(chip);
            lastChip = chip;
           
            if (lastChip.isTai()) {
                taiCount++;
            } else {
                xiuCount++;
            }
        }
        // Row two, entries 25 to 49, runs left to right from x 99, ending at 99 + 24*70 = 1779.
        // The sequence therefore snakes back across the board.
        for (int i = 25; i < 50; i++) {
            SoicauResult item = list.get(index++);
            chip = new SoicauChip(item.getTotal());
            chip.setLabelVisible(false);
            chip.setPosition(99 + colIndex++ * 70, 249);
            gridTable.addActor(chip);
            lastChip = chip;
            if (lastChip.isTai()) {
                taiCount++;
            } else {
                xiuCount++;
            }
        }
        rowIndex = 0;
        // rowIndex is reset, so row three at y 157 starts again at the right, like row one.
        for (int i = 50; i < 75; i++) {
            SoicauResult item = list.get(index++);
            chip = new SoicauChip(item.getTotal());
            chip.setLabelVisible(false);
            chip.setPosition(1784 - rowIndex++ * 70, 157);
            gridTable.addActor(chip);
            lastChip = chip;
            if (lastChip.isTai()) {
                taiCount++;
            } else {
                xiuCount++;
            }
         }
        // Row four at y 66 restarts at x 99 and runs to the right, like row two.
        colIndex = 0;
        for (int i = 75; i < 100; i++) {
            SoicauResult item = list.get(index++);
            chip = new SoicauChip(item.getTotal());
            chip.setLabelVisible(false);
            chip.setPosition(99 + colIndex++ * 70, 66);
            gridTable.addActor(chip);
            lastChip = chip;
           
            if (lastChip.isTai()) {
                taiCount++;
            } else {
                xiuCount++;
            }
        }
        gridTable.layout();
        addActor(gridTable);
        setGridCounts(taiCount, xiuCount);
	}
	
	public void setGridCounts(int taiCount, int xiuCount) {
        gridTaiLabel.setText(taiCount + "");
        gridXiuLabel.setText(xiuCount + "");
    }
	
	
}
