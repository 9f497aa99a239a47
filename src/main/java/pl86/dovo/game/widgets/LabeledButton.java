/*
 * Groups an icon with a label centred over it. The constructors differ in image source, label
 * font, size and offsets. In each one, label x is (icon width - label width) / 2 and y is (icon
 * height - 50) / 2 plus any offset. Only the four-argument constructor attaches ScaleClickListener
 * for a press animation, and the no-argument and two-icon constructors leave icon and label null.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

public class LabeledButton extends Group {
    /**
     * Public, and also returned by the getters. ScaleClickListener animates both icon and label.
     */
    public Image icon;
    public Label label;

    public Image getIcon() {
        return icon;
    }

    public Label getLabel() {
        return label;
    }

    public LabeledButton() {
    }

    /**
     * Stacks two skin drawables, the second at x 12 and vertically centred on the first; heights
     * 80 and 40 give y = 40 - 20 = 20. Neither image is stored in the fields, so getIcon,
     * getLabel, setText and addPressListener do not work with this constructor.
     */
    public LabeledButton(String icon1, String icon2) {
        Image iconA = new Image(Assets.INSTANCE.skin.getDrawable(icon1));
        iconA.setOrigin(Align.center);
        addActor(iconA);

        Image iconB = new Image(Assets.INSTANCE.skin.getDrawable(icon2));
        iconB.setOrigin(Align.center);
        iconB.setPosition(12, iconA.getHeight() / 2 - iconB.getHeight() / 2);
        addActor(iconB);
    }

    /**
     * flag is an RGBA8888 colour such as 0xFFFFFFFF, and the label is 50 high and wraps within
     * width. Example: an icon 300 wide with width 240 gives label x 30, and an icon 100 high gives
     * y 25 + yPosition.
     */
    public LabeledButton(String labelName, String iconName, float width, String spelName, float scale, int flag, float yPosition) {
        icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, spelName, new Color(flag));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + yPosition);
        addActor(label);
    }

    /**
     * Same layout as the constructor above, but the icon comes from Assets.newImage, the
     * parameters are in a different order, and yPosition is an int.
     */
    public LabeledButton(String labelName, String iconName, String spelName, float width, float scale, int flag, int yPosition) {
        icon = Assets.newImage(iconName);
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, spelName, new Color(flag));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + yPosition);
        addActor(label);
    }

    /**
     * Adds xPosition to the centred x as well as yPosition to y.
     */
    public LabeledButton(String labelName, String iconName, float width, String spelName, float scale, int flag, float xPosition, float yPosition) {
        icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, spelName, new Color(flag));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2 + xPosition, (icon.getHeight() - label.getHeight()) / 2 + yPosition);
        addActor(label);
    }

    /**
     * Uses "thanhpho-font" at width 240 with no offset, and is the only constructor that calls
     * addPressListener.
     */
    public LabeledButton(String labelName, String iconName, float scale, int flag) {
        icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, "thanhpho-font", new Color(flag));
        label.setAlignment(Align.center);
        label.setFontScale(scale);
        label.setWidth(240);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2);
        addActor(label);
        addPressListener();
    }

    /**
     * The icon is stretched to width x height before centring, so the label is centred on the
     * stretched size.
     */
    public LabeledButton(String iconName, float width, float height, String labelName, float labelWidth, String spelName, float scale, int flag, int yPosition) {
        icon = Assets.newNewImagesNinePatchImage(iconName);
        icon.setWidth(width);
        icon.setHeight(height);
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, spelName, new Color(flag));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        label.setWidth(labelWidth);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + yPosition);
        addActor(label);
    }

    /**
     * Like the constructor above, but with a different nine-patch source and no vertical offset.
     */
    public LabeledButton(String iconName, float width, float height, String labelName, float labelWidth, String spelName, float scale, int flag) {
        icon = Assets.newIosNinePatchImage(iconName);
        icon.setWidth(width);
        icon.setHeight(height);
        addActor(icon);

        label = new Label(labelName, Assets.INSTANCE.skin, spelName, new Color(flag));
        label.setFontScale(scale);
        label.setAlignment(Align.center);
        label.setWidth(labelWidth);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2);
        addActor(label);
    }

    /**
     * Requires icon and label to be set. One listener instance is shared, so clicking either one
     * runs the animation on both.
     */
    public void addPressListener() {
        ClickListener listener = new ScaleClickListener(this);
        getIcon().addListener(listener);
        getLabel().addListener(listener);
    }

    /**
     * Changes only the text; the label keeps the position and size computed at construction.
     */
    public void setText(String text) {
        this.label.setText(text);
    }
}
