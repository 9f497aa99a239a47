/*
 * Assembles the help dialog: a 1045x910 background, a frame, a header strip with its title, a
 * close icon and the grid of HelpItem cards. Actors are added back to front, so the item list
 * draws on top.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class HelpPopup extends Group{
    public HelpPopup(final ContentPanel screen) {
        final Image bg = Assets.newNewImagesNinePatchImage("egypt-play-bg");
        bg.setWidth(1045f);bg.setHeight(910f);
        bg.setPosition(2f,8f);
        this.addActor(bg);
        this.addActor(new PopupFrame(2));

        Image header = Assets.newImage("egypt/popup-header");
        header.setPosition(260,925);
        this.addActor(header);

        Image title  = Assets.newImage("egypt/popup-title-help");

        title.setPosition(434,953);
        this.addActor(title);


        Image close = Assets.newImage("popup/ic-close");
        close.setPosition(1002,877);
        // The close icon gets the ContentPanel, because closing the dialog goes through that
        // panel's dismiss.
        close.addListener(new HelpPopupCloseListener(this,screen));
        this.addActor(close);

        HelpItemList itemList = new HelpItemList();
        itemList.setPosition(50,55);
        this.addActor(itemList);
    }
}
