/*
 * Shows the VIP table. The constructor adds a header row at y 621 and sends a VIP-table request
 * over the session. Data rows appear only when setRows is called with a list of parsed entries,
 * placed in a 1574×602 scroll area beneath the header.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.BinParseVip;

public class RankListPanel extends Group {
	private ScrollPane scrollPane;
	private Table contentTable, wrapperTable;
	
	public RankListPanel() {
		RankRow row = new RankRow();
		row.setPosition(25, 623 - 2);
		addActor(row);
		
		BaseGame.session.send(PacketFactory.buildVipTableRequest());
	}
	
	public void setRows(Vector<BinParseVip> resp) {
		// The previous table, wrapper and scroll pane are removed first, so that each call
		// replaces the rows instead of stacking another list on top.
		if (contentTable != null)
			contentTable.remove();
		if (wrapperTable != null)
			wrapperTable.remove();
		if (scrollPane != null)
			scrollPane.remove();
		
		contentTable = new Table();
		for (BinParseVip m : resp) {
			// indexOf scans from the list's start for each entry. The resulting index drives
			// RankRow's odd/even striping.
			RankRow row = new RankRow(resp.indexOf(m), m.getVip(), m.getMoney(), m.getBenefit(), m.getNote());
			contentTable.add(row).width(1574).height(90);
			contentTable.row();
		}
		
		scrollPane = new ScrollPane(contentTable, Assets.INSTANCE.skin);
		scrollPane.setWidth(1574);
		scrollPane.setHeight(602);
		
		wrapperTable = new Table();
		wrapperTable.setWidth(1574);
		wrapperTable.setHeight(602);
		wrapperTable.setPosition(25, 20);
		// expand with top alignment keeps a short list pinned under the header instead of centred
		// in the 602-high area.
		wrapperTable.add(scrollPane).expand().align(Align.top);
		
		addActor(wrapperTable);
	}
}
