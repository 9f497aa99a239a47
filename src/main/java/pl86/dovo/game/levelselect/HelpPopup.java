/*
 * Builds the help popup with a fixed size. It has a 1562 by 1040 nine-patch background, a header
 * and title image near the top edge, the cell grid, and a close image at the top right. Children
 * are added back to front, because scene2d draws later actors over earlier ones.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class HelpPopup extends Group {

    public HelpPopup(BonusScreen screen) {
        // popup background
        Image bgImage = Assets.newNewImagesNinePatchImage("thienlong-popup-bg");
        bgImage.setWidth(1562);
        bgImage.setHeight(1040);
        // The background is added first so that every later actor draws on top of it.
        addActor(bgImage);

        // popup header
        Image headerImage = Assets.newImage("thienlong/popup-header");
        headerImage.setPosition(571, 976);
        addActor(headerImage);

        Image titleImage = Assets.newImage("thienlong/popup-header-help");
        titleImage.setPosition(619, 994);
        addActor(titleImage);

        // Cell Grid
        HelpCellGrid cellGrid = new HelpCellGrid();
        cellGrid.setPosition(154, 86);
        addActor(cellGrid);

        //close button
        Image closeButton = Assets.newImage("popup/ic-close");
        closeButton.setPosition(1460, 956);
        // The popup does not remove itself; the listener asks the BonusScreen passed in to close.
        closeButton.addListener(new PopupCloseListener(this, screen));
        addActor(closeButton);
    }

}
