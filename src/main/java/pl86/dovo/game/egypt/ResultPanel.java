/*
 * Builds a results table inside a framed popup: a background, a title, a close icon and four
 * column headers with separator lines. setRows later fills a scrolling table with one ResultRow
 * per player entry below the headers. showToggle overlays a loading spinner while data is awaited.
 * The close icon dismisses the owning ContentPanel through ResultCloseListener.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LoadingSpinner;

public class ResultPanel extends Group {

	private ScrollPane scrollPane;
	private LoadingSpinner spinToggle;

	/**
	 * These two public flags are not read or written by this class.
	 */
	public boolean shown = true;
	public boolean animating = false;
	/**
	 * The same container is reused by every setRows call. Only its scroll pane is replaced.
	 */
	Table content = new Table();
	ContentPanel owner;

	public ResultPanel(ContentPanel parent) {
		super();
		owner = parent;
		buildLayout();
	}

	/**
	 * The header x positions line up with the separators. The first label spans 16 + 254 = 270,
	 * the second 273 + 188 = 461, the third 464 + 158 = 622 and the fourth 625 + 228 = 853, which
	 * are the four separator x values. ResultRow uses the same columns shifted left by 16.
	 */
	public void buildLayout() {
		spinToggle = new LoadingSpinner();

		// background
		Image image = Assets.newNewImagesNinePatchImage("egypt-play-bg");
		image.setWidth(1045);
		image.setHeight(910);
		image.setPosition(2, 8);
		addActor(image);

		// column separator
		Image image_column1 = Assets.newImage("egypt/popup-line");
		image_column1.setHeight(76);
		image_column1.setPosition(270, 831);
		addActor(image_column1);
		Image image_column2 = Assets.newImage("egypt/popup-line");
		image_column2.setPosition(461, 831);
		image_column2.setHeight(76);
		addActor(image_column2);
		Image image_column3 = Assets.newImage("egypt/popup-line");
		image_column3.setPosition(622, 831);
		image_column3.setHeight(76);
		addActor(image_column3);
		Image image_column4 = Assets.newImage("egypt/popup-line");
		image_column4.setPosition(853, 831);
		image_column4.setHeight(76);
		addActor(image_column4);
		// side line
		Image image_sideLeft = Assets.newImage("egypt/popup-line");
		// A rotation of 270 degrees about the default bottom-left origin turns the image's height
		// onto the +x axis. The 1018-long line therefore runs from x = 16 to 1034 along y = 831,
		// under the headers.
		image_sideLeft.setRotation(270);
		image_sideLeft.setPosition(16, 831);
		image_sideLeft.setHeight(1018);
		addActor(image_sideLeft);
		
		// panel frame
		addActor(new PopupFrame(2));
		
		// main title
		Image title = Assets.newImage("egypt/popup-header");
		title.setPosition(260, 925);
		addActor(title);
		
		// sub title
		Image subTitle = Assets.newImage("egypt/popup-title-win");
		subTitle.setPosition(434, 953);
		addActor(subTitle);

		// close icon
		Image closeIcon = Assets.newImage("popup/ic-close");
		closeIcon.setPosition(1002, 877);
		closeIcon.addListener(new ResultCloseListener(this));
		addActor(closeIcon);
		
		// column headers
		Label label_time = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font",
				new Color(0xf5c439ff));
		label_time.setWidth(254);
		label_time.setHeight(73);
		label_time.setAlignment(Align.center);
		label_time.setPosition(16, 831);
		label_time.setFontScale(.7f);
		addActor(label_time);
		
		Label label_user = new Label(Assets.getText("popup-slot7").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font",
				new Color(0xf5c439ff));
		label_user.setWidth(188);
		label_user.setHeight(73);
		label_user.setAlignment(Align.center);
		label_user.setPosition(273, 831);
		label_user.setFontScale(.7f);
		addActor(label_user);
		
		Label label_bet = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font",
				new Color(0xf5c439ff));
		label_bet.setWidth(158);
		label_bet.setHeight(73);
		label_bet.setAlignment(Align.center);
		label_bet.setPosition(464, 831);
		label_bet.setFontScale(.7f);
		addActor(label_bet);
	
		Label label_result = new Label(Assets.getText("popup-slot5").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font",
				new Color(0xf5c439ff));
		label_result.setWidth(228);
		label_result.setHeight(73);
		label_result.setAlignment(Align.center);
		label_result.setPosition(625, 831);
		label_result.setFontScale(.7f);
		addActor(label_result);
	}

	/**
	 * A null list leaves the panel as it is. Otherwise the old scroll pane and its cell are removed
	 * and a new one is built. If one row fails, the rows before it are kept. Each row is 1018
	 * by 91.
	 */
	public void setRows(Vector<MinigamePlayer> rows) {
		if (rows != null) {
			// The removal action only runs when the old pane next acts, but clearChildren below
			// detaches it at once in any case.
			if (scrollPane != null)
				scrollPane.addAction(Actions.removeActor());

			Table table = new Table();

			try {
				for (MinigamePlayer result : rows) {
					table.add(new ResultRow(result.getBetTime(), result.getUsername(), result.getBetMoney(), result.getWinMoney(), result.getType())).width(1018).height(91).align(Align.top);
					table.row();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			scrollPane = new ScrollPane(table);
			// The 811-high area starting at y = 18 ends at 829, just under the header line at 831,
			// and its width matches each row's 1018.
			content.setWidth(1018);
			content.setHeight(811);
			content.setPosition(16, 18);
			content.clearChildren();
			content.add(scrollPane).expand().align(Align.top);
			// Adding the container again moves it to the top of this group's children, so it draws
			// above the frame and headers.
			addActor(content);
		}
	}

	public void showToggle(boolean visible) {
		// The spinner is re-added on each call, which moves it rather than duplicating it. toFront
		// keeps it above rows that setRows added later.
		spinToggle.setPosition(500, 360);

		if (this != null) {
			addActor(spinToggle);
		}
		spinToggle.setLoadingVisible(visible);
		spinToggle.setVisible(visible);
		spinToggle.toFront();
	}

}
