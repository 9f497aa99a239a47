/*
 * Builds the strip above the message list, with two delete images and a select-all toggle. Each
 * control is wired to a listener that holds both this bar and the list panel. The controls are
 * package-private fields because those listeners read them to animate the pressed image or flip
 * the toggle.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

/**
 * Bar with delete actions (all/selected).
 */
public class DeleteBar extends Group {
    Image deleteAllButton;
    Image deleteChooseButton;
    SelectAllToggle selectAllBox;
    /**
     * Kept apart from selectAllBox's own selected state. Only setAllSelected changes it, and the
     * select-all listener does not touch it.
     */
    private boolean allSelected = false;

    public DeleteBar(MessageListPanel panel) {
        Image bgImg = Assets.newNewImagesNinePatchImage("bgchoosedelete-pp");
        bgImg.setWidth(1576.0f);
        bgImg.setHeight(120.0f);
        addActor(bgImg);
        deleteAllButton = Assets.newImage("popup/delete-allmessage-pp");
        deleteAllButton.addListener(new DeleteAllListener(this, panel));
        deleteAllButton.setPosition(16.0f, 16.0f);
        // The origin is centred, so the press animation scales around the button's middle.
        deleteAllButton.setOrigin(Align.center);
        addActor(deleteAllButton);
        deleteChooseButton = Assets.newImage("popup/delete-choose-pp");
        deleteChooseButton.addListener(new DeleteChooseListener(this, panel));
        deleteChooseButton.setPosition(980.0f, 16.0f);
        deleteChooseButton.setOrigin(Align.center);
        addActor(deleteChooseButton);
        selectAllBox = new SelectAllToggle();
        // The listener sits on the whole toggle group, so a click on either of its images bubbles
        // up to it.
        selectAllBox.addListener(new SelectAllClickListener(this, panel));
        selectAllBox.setPosition(1432.0f, 12.0f);
        addActor(selectAllBox);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean z) {
        allSelected = z;
    }

    public SelectAllToggle getSelectAllBox() {
        return selectAllBox;
    }
}
