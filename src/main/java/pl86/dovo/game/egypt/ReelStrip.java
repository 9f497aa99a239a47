/*
 * One reel column: a scroll pane whose table holds a vertical stack of WinningBadge symbols, which
 * act shifts down each frame while spinning. The first startSpin fills the strip with 7 random
 * symbols. Later calls drop the top three rows and append the three result symbols at the bottom.
 * Each spin then runs a move, pause and reverse cycle whose numbers come from
 * SlotScreen.stateHelper. The strip started with stripNum 5 switches SlotScreen to the result
 * state when its cycle ends.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import pl86.dovo.game.Assets;

public class ReelStrip extends Group {

	private ScrollPane scrollPane;
	private WinningBadge topItem, midItem, bottomItem;
	private boolean spinning = false;
	private boolean built = false;
	private Table content = new Table(); // table chứa các item theo hàng dọc.
	/**
	 * The badges that act moves each frame; rebuilt on every refreshStrip.
	 */
	private Vector<Actor> items = new Vector();
	/**
	 * Used as the per-frame shift applied to every badge in act, not as a running total.
	 */
	private int offset = 0; // giá trị vị trí hiện tại.
	private int stopOffset = 0; // là vị trí dừng trục quay
	private int pauseFrames = 0;
	private int minOffset = 0;
	private int frameCount = 0;
	private float scrollSpeed = 1; // tốc độ quay của trục.

	// 1 la dang tang vi tri len (quay xuong), 0 dang pause, -1 dang ha trục
	// xuống
	private int phase = 1;

	private boolean showResultOnStop = false;

	public void act(float delta) {
		super.act(delta);
		if (!spinning)
			return;
		// frameCount is reset to 0 on entering the pause, so the pause lasts until it exceeds
		// pauseFrames.
		++frameCount;
		switch (phase) {
		case 1: // đang quay xuống
			// offset is an int, so adding the float speed truncates: offset 3 with speed 2.5
			// becomes 5.
			offset += scrollSpeed;
			if (offset >= stopOffset) {
				phase = 0;
				frameCount = 0;
			}
			break;
		case 0: // đang pause
			if (frameCount > pauseFrames)
				phase = -1;
			break;
		case -1: // đang hạ trục lên
			offset -= scrollSpeed;
			if (offset <= minOffset) {
				phase = 0;
				// Only the strip started with stripNum 5 hands over to the result state; the
				// others just stop.
				spinning = false;
				if (showResultOnStop) {
					SlotScreen.getInstance().state = SpinState.STATE_SHOWRESULT;
					SlotScreen.getInstance().resultPending = true;
				}
			}
			break;
		}

		// Runs in every phase, including the pause, and moves each badge down by the current
		// offset.
		for (Actor p : items) {
			p.setPosition(p.getX(), p.getY() - offset);

			// logic di chuyển của các icon.
			if (p.getY() < -170) {
				// A badge that fell below -170 moves to the top of the stack: with a content
				// height of 1500, y -180 becomes 1320.
				p.setPosition(0, content.getHeight() + p.getY());
			}

		} // end for
	}

	/**
	 * The first call builds the strip. A later call keeps content rows from index 3 on, so after a
	 * 7-row build it keeps 4 rows, and placeItems appends 3 to bring it back to 7.
	 */
	public void refreshStrip(boolean force) {
		if (!built) {
			built = true;
			SnapshotArray<Actor> children = getChildren();
			for (Iterator<Actor> actorIterator = children.iterator(); actorIterator
					.hasNext();) {
				Actor a = actorIterator.next();
				// Clears leftovers from earlier layouts; each removal is queued as an action and
				// takes effect on a later act pass.
				if (a instanceof WinningBadge)
					a.addAction(Actions.removeActor(a));
				if (a instanceof Table)
					a.addAction(Actions.removeActor(a));
				if (a instanceof ScrollPane)
					a.addAction(Actions.removeActor(a));
			}

			if (content != null) {
				content.clearActions();
				content.clearChildren();
			}

			int[] pickingIndexes = pickSymbols();

			for (int index : pickingIndexes) {

				WinningBadge item = createItem(index);
				if (item != null) {
					items.add(item);
					content.add(item);
					content.row();
				}
			}

			Table highestTable = new Table();
			highestTable.add(content).align(Align.bottom);
			content.setPosition(0, 0);

			scrollPane = new ScrollPane(highestTable, Assets.INSTANCE.skin);
			scrollPane.setWidth(259.8f);
			scrollPane.setHeight(653f);
			scrollPane.setVisible(true);
			scrollPane.layout();
			scrollPane.getColor().a = 0;
			// Starts invisible and fades in over half a second, scrolled to a quarter of its
			// range.
			scrollPane.setScrollPercentY(0.25f);

			scrollPane.addAction(Actions.alpha(1, 0.5f));

			addActor(this.scrollPane);
		} else {
			
			items.clear();
			SnapshotArray<Actor> childs = content.getChildren();
			for (int i = 0; i < childs.size; i++) {
				if (i > 2) {
					items.add(childs.get(i));
				}
			}
			content.reset();
			for (Iterator<Actor> actorIterator = items.iterator(); actorIterator
					.hasNext();) {
				content.add(actorIterator.next());
				content.row();
			}
		}

	}
	
	public void startSpin(int bottom, int mid, int top, int stripNum) { 
		// layout ô quay, chuẩn bị rebuild , xóa các thành phần cụ thể.
		if (stripNum == 0)
			refreshStrip(false);
		else {
			refreshStrip(true);
			placeItems(bottom, mid, top);
		}

		if (stripNum == 0) { // 0 only lays out the strip, no spin
			spinning = false;
		} else {
			
			// With the bet selector on, one set of stateHelper values is used, and with it off,
			// the other; both fill the start shift, turning point, pause length, speed and end
			// point used by act.
			if(SlotScreen.getInstance().getBetSelector().getOn()){
				offset      = SlotScreen.stateHelper.maxWidth;
				stopOffset  = SlotScreen.stateHelper.gapSize;
				pauseFrames = SlotScreen.stateHelper.padding;
				scrollSpeed = SlotScreen.stateHelper.timeScale;
				minOffset   = SlotScreen.stateHelper.baseShift;
			}else{
				offset      = SlotScreen.stateHelper.rightOffset;
				stopOffset  = SlotScreen.stateHelper.leftOffset;
				pauseFrames = SlotScreen.stateHelper.bottomOffset;
				scrollSpeed = SlotScreen.stateHelper.columnCount;
				minOffset   = SlotScreen.stateHelper.rowOffset;
			}
		
			//cho nay la dang start 1 strip , phase=1, spin=true.
			phase = 1;
			
			spinning = true;
		}

		if (stripNum == 5)
			showResultOnStop = true;
		else
			showResultOnStop = false;
	}

	private void placeItems(int bottom, int mid, int top) {
		SnapshotArray<Actor> childs = getChildren();
		Iterator<Actor> childsIterator = childs.iterator();
		while (childsIterator.hasNext()) {
			Actor a = childsIterator.next();
			if (a != scrollPane)
				a.clearActions();
			if (a instanceof WinningBadge)
				a.addAction(Actions.removeActor(a));
		}

		bottomItem = createItem(bottom);
		midItem = createItem(mid);
		topItem = createItem(top);

		// content is stacked top, mid, bottom to match the three visible rows; items receives them
		// in reverse, and act does not depend on that order.
		content.add(topItem);
		content.row();
		content.add(midItem);
		content.row();
		content.add(bottomItem);

		items.add(bottomItem);
		items.add(midItem);
		items.add(topItem);
	}

	// tạo ra icon theo chuỗi livestrip.
	public WinningBadge createItem(int liveStripVar) {
		Image img = Assets.newImage("egypt/item" + liveStripVar);
		// 217.67 is 653 / 3, so three badges fill the 653-high scroll pane.
		WinningBadge badge = new WinningBadge(img, 250, 217.66667f, liveStripVar);

		return badge;
	}

	// lấy 7 giá trị icon ngẫu nhiên.
	public int[] pickSymbols(){
		int[] result = new int[7];
		ArrayList<Integer> liveStrip = randomSymbolList();
		for (int i = 0; i < 7; i++){
			result[i] =liveStrip.get(i);
		}
		return result;
	}

	public ArrayList<Integer> randomSymbolList() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		Random rand = new Random();
		for (int i = 0; i < 25; i++) {
			// nextInt(6) gives 0 to 5, so each symbol maps to an asset from egypt/item0 to
			// egypt/item5.
			list.add(rand.nextInt((5 - 0) + 1) + 0);
		}	
		return list;
	}

	/**
	 * topItem, midItem and bottomItem are set only by placeItems, so this needs a prior startSpin
	 * with a nonzero stripNum; any number other than 0, 1 or 2 does nothing.
	 */
	public void stopItem(int stripNum) {
		if (stripNum == 0)
			topItem.showWinning();
		else if (stripNum == 1)
			midItem.showWinning();
		else if (stripNum == 2)
			bottomItem.showWinning();
	}

}
