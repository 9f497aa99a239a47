/*
 * Draws one popup tab: stacked inactive and active background images, plus an icon and text label
 * chosen by index and centred together. setSelected, called by PopupController and
 * TabSelectListener, swaps which background is visible.
 */
package pl86.dovo.game.popup5;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class PopupTab extends Group {

    private boolean selected;
    private int index;
    private Image inactiveImage;
    private Image activeImage;
    private Label label;
    private Image icon;

    public PopupTab(int index) {
        this.index = index;

        inactiveImage = Assets.newImage("popup/tab-unactive");
        addActor(inactiveImage);
        activeImage = Assets.newImage("popup/tab-active");
        addActor(activeImage);

        // Starts unselected until refreshTabs or TabSelectListener sets its state.
        activeImage.setVisible(false);

        // Only indexes 0 to 4 set icon and label. Any other index leaves both null, so the try
        // block below throws, prints the error and leaves only the backgrounds.
        switch (index) {
            case 0:
                icon = Assets.newImage("popup/ic-tranfers");
                label = new Label(Assets.getText("popup-text45"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5c1e13ff));
                break;
            case 1:
                icon = Assets.newImage("popup/ic-cash-flow");
                label = new Label(Assets.getText("popup-text46"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5c1e13ff));
                break;
            case 2:
                icon = Assets.newImage("popup/ic-coin");
                label = new Label(Assets.getText("popup-text47"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5c1e13ff));
                break;
            case 3:
                icon = Assets.newImage("popup/ic-safe-box");
                label = new Label(Assets.getText("popup-text48"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5c1e13ff));
                break;
            case 4:
                icon = Assets.newImage("popup/ic-home");
                label = new Label(Assets.getText("popup-text49"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5c1e13ff));
                break;
            default:
                break;
        }

        try {
            // The label width is measured before setFontScale(0.9f), so it is scaled here by hand.
            // Icon and label sit 14 apart, centred on x 142. With a 40-wide icon and a 100-wide
            // label, combined is 144, the icon goes to x 70 and the label to 156 + 40 - 72 = 124,
            // which is 70 + 40 + 14.
            float combinedWidth = icon.getWidth() + 14 + label.getWidth()*0.9f;
            icon.setPosition(142f - combinedWidth/2, (94f - icon.getHeight()) / 2);
            icon.setColor(new Color(0x5c1e13ff));
            label.setPosition(156f + icon.getWidth() - combinedWidth/2, (94f - label.getHeight()) / 2);
            label.setFontScale(0.9f);
            addActor(icon);
            addActor(label);
        } catch(Exception e) {
            System.err.println(e);
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if(selected) showActive();
        else showInactive();
    }

    public int getIndex() {
        return index;
    }

    private void showInactive() {
        activeImage.setVisible(false);
        inactiveImage.setVisible(true);
    }

    private void showActive() {
        inactiveImage.setVisible(false);
        activeImage.setVisible(true);
    }
}
