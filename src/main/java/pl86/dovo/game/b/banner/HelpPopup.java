/*
 * Builds the help popup: a 1151 by 957 nine-patch background, a header image with title text, the
 * paytable inset at (115, 87), and a close button whose listener hands closing to the owning
 * ResultPanel.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class HelpPopup extends Group {
	
	public HelpPopup(ResultPanel owner) {
		Image background = Assets.newNewImagesNinePatchImage("tamquoc-popup-bg");
		background.setWidth(1151);
		background.setHeight(957);
		addActor(background);
		
		Image header = Assets.newImage("tamquoc/popup-header");
		header.setPosition(351, 904);
		addActor(header);
		
		Image headerText = Assets.newImage("tamquoc/help-text");
		headerText.setPosition(438, 923);
		addActor(headerText);
		
		HelpPaytable helpPaytable = new HelpPaytable();
		helpPaytable.setPosition(115, 87);
		addActor(helpPaytable);
		
		// The popup does not remove itself; closing goes through owner.dismiss() in the listener.
		Image closeButton = Assets.newImage("popup/ic-close");
		closeButton.setPosition(1050, 870);
		closeButton.addListener(new HelpPopupCloseListener(this, owner));
		addActor(closeButton);
	}

}
