/*
 * Tab content that lists transfer history. The constructor sends a history request with argument 5
 * and draws a five-column header bar. populateRows later fills a scrollable list of 1577-wide rows
 * under that bar.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.json.MessageException;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.TransferHistory;

public class HeaderListPanel extends Group{
	public HeaderListPanel(){
		// The request goes out before any row exists; rows appear only when populateRows is called
		// with the data.
		BaseGame.session.send(PacketFactory.buildTransferHistoryRequest(5));
		buildTopBar();
	}
	
	private void buildTopBar() {
		Image bg = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
		bg.setWidth(1577);
		bg.setHeight(65);
		bg.setPosition(23, 623);
		addActor(bg);
		
		// The separators sit at x 143, 492, 843 and 1114, each 16 wide, and they bound the five
		// columns.
		Image separator2=Assets.newImage("popup/top-bar-separator");
		separator2.setWidth(16);
		separator2.setHeight(71);
		separator2.setPosition(143,620);
		addActor(separator2);
		
		Image separator3=Assets.newImage("popup/top-bar-separator");
		separator3.setWidth(16);
		separator3.setHeight(71);
		separator3.setPosition(492,620);
		addActor(separator3);
		
		Image separator4=Assets.newImage("popup/top-bar-separator");
		separator4.setWidth(16);
		separator4.setHeight(71);
		separator4.setPosition(843,620);
		addActor(separator4);
		
		Image separator5=Assets.newImage("popup/top-bar-separator");
		separator5.setWidth(16);
		separator5.setHeight(71);
		separator5.setPosition(1114,620);
		addActor(separator5);
		
		// The first column spans x 23 to 143 and ends where the first separator starts.
		Label normal=new Label(Assets.getText("popup-slot18"),Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		normal.setHeight(65);
		normal.setWidth(120);
		normal.setAlignment(Align.center);
		normal.setPosition(23, 620);
		normal.setFontScale(0.7f);
		addActor(normal);
		
		Label followers=new Label(Assets.getText("popup-text151"),Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		followers.setHeight(65);
		followers.setWidth(333);
		followers.setAlignment(Align.center);
		// Written as 158+1, it begins just past the first separator (143 + 16 = 159), and its 333
		// width ends at 492, the next separator.
		followers.setPosition(158+1,620);
		followers.setFontScale(0.7f);
		addActor(followers);
		
		Label createdAt=new Label(Assets.getText("popup-text152"),Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		createdAt.setHeight(65);
		createdAt.setWidth(335);
		createdAt.setAlignment(Align.center);
		// 492 + 16 = 508, and the width of 335 reaches 843.
		createdAt.setPosition(508,620);
		createdAt.setFontScale(0.7f);
		addActor(createdAt);
		
		Label price=new Label(Assets.getText("popup-text153"),Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		price.setHeight(65);
		price.setWidth(255);
		price.setAlignment(Align.center);
		// 843 + 16 = 859, and the width of 255 ends at 1114.
		price.setPosition(859,620);
		price.setFontScale(0.7f);
		addActor(price);
		
		Label owner=new Label(Assets.getText("popup-slot1"),Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		owner.setHeight(65);
		owner.setWidth(468);
		owner.setAlignment(Align.center);
		// 1114 + 16 = 1130; the width of 468 ends at 1598, near the bar's right edge at 23 + 1577
		// = 1600.
		owner.setPosition(1130,620);
		owner.setFontScale(0.7f);
		addActor(owner);
	}
	
	public void populateRows(Vector<TransferHistory> datas){
		Table headerTable=new Table();
		// Each entry becomes one 1577×90 row in list order, starting at index 0.
		for(int i=0;i<datas.size();i++){
			try {
				HistoryRow row=new HistoryRow(i, datas.get(i).getResult(), datas.get(i).getReceiver(), datas.get(i).getMoney(), 
						datas.get(i).getFee(), datas.get(i).getTime());
				headerTable.add(row).width(1577).height(90).align(Align.top);
				headerTable.row();
			} catch (MessageException e) {
				e.printStackTrace();
			}
		}
		
		// The list area is 606 high from y 19, so it ends at y 625, meeting the header bar that
		// starts at 623. An empty vector still adds an empty scroll area.
		ScrollPane sp=new ScrollPane(headerTable,Assets.INSTANCE.skin);
		Table scrollerTable=new Table();
		scrollerTable.setWidth(1577);
		scrollerTable.setHeight(606);
		scrollerTable.setPosition(23, 19);
		scrollerTable.add(sp).expand().align(Align.top);
		addActor(scrollerTable);
	}
}
