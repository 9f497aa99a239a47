/*
 * Builds one row of the results table: time, player name, bet and win amounts, and an effect text,
 * each in a fixed-width centred label. The row also draws four vertical separators and a
 * horizontal line. The column layout matches ResultPanel's headers shifted left by 16 units.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ResultRow extends Group {
	private Label lblRow1, lblRow2, lblRow3, lblRow4, lblRow5;
	
	/**
	 * ResultPanel passes the bet money as amin and the win money as amount. Both are formatted the
	 * same way with FormatUtil.formatGrouped.
	 */
	public ResultRow(String time, String name, long amin,
	 		 long amount, int type) {
		// column separator
		Image image_column1 = Assets.newImage("egypt/popup-line");
		Image image_column2 = Assets.newImage("egypt/popup-line");
		Image image_column3 = Assets.newImage("egypt/popup-line");
		Image image_column4 = Assets.newImage("egypt/popup-line");
		image_column1.setHeight(91);
		image_column2.setHeight(91);
		image_column3.setHeight(91);
		image_column4.setHeight(91);
		// Separators sit at x = 254, 445, 606 and 837. Each following label starts 2 or 3 units to
		// the right (257, 447, 609, 840), so the text never overlaps a line.
		image_column1.setPosition(254, 0);
		image_column2.setPosition(445, 0);
		image_column3.setPosition(606, 0);
		image_column4.setPosition(837, 0);
		// side line
		Image image_sideLeft = Assets.newImage("egypt/popup-line");
		// As in ResultPanel, the 270-degree rotation lays the 1018-long line horizontally, here
		// along the row's bottom edge at y = 0.
		image_sideLeft.setRotation(270);
		image_sideLeft.setHeight(1018);
		
		lblRow1 = new Label(time,
				Assets.INSTANCE.skin, "roboto-font",
				new Color(0xe7e7e7ff));
		lblRow1.setFontScale(.9f);
		lblRow1.setWidth(254);
		lblRow1.setHeight(88);
		lblRow1.setAlignment(Align.center);
		lblRow1.setPosition(0, 3);
		addActor(lblRow1);

		String name2 = "";
		// Names longer than 11 characters are cut to their first 11, so a 14-character name keeps
		// 11. Null and shorter names pass through unchanged.
		if(name != null && name.length() > 11){
			name2 = name.substring(0, 11);
		}else{
			name2 = name;
		}
		lblRow2 = new Label(name2, Assets.INSTANCE.skin, "roboto-font",
				new Color(0xf5c439ff));
		lblRow2.setWidth(188);
		lblRow2.setHeight(88);
		lblRow2.setAlignment(Align.center);
		lblRow2.setPosition(257, 3);
		addActor(lblRow2);

		lblRow3 = new Label(FormatUtil.formatGrouped(amin), Assets.INSTANCE.skin,
				"roboto-font", new Color(0xe7e7e7ff));
		lblRow3.setWidth(158);
		lblRow3.setHeight(88);
		lblRow3.setAlignment(Align.center);
		lblRow3.setPosition(447, 3);
		addActor(lblRow3);

		lblRow4 = new Label(FormatUtil.formatGrouped(amount), Assets.INSTANCE.skin,
				"roboto-font", new Color(0xf5c439ff));
		lblRow4.setWidth(228);
		lblRow4.setHeight(88);
		lblRow4.setAlignment(Align.center);
		lblRow4.setPosition(609, 3);
		addActor(lblRow4);
		
		// effect text depends on the type
		if (type == -1) {
			lblRow5 = new Label(Assets.getText("slot-effect1"),
					Assets.INSTANCE.skin, "roboto-font",
					new Color(0xe7e7e7ff));
		} else {
			lblRow5 = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin,
					"roboto-font", new Color(0xe7e7e7ff));
		}
		lblRow5.setWidth(178);
		lblRow5.setHeight(88);
		lblRow5.setAlignment(Align.center);
		lblRow5.setPosition(840, 3);
		addActor(lblRow5);

		// The lines are added after the labels, so they draw on top of them.
		addActor(image_column1);
		addActor(image_column2);
		addActor(image_column3);
		addActor(image_column4);
		addActor(image_sideLeft);
	}
}
