package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

/**
 * This is the number button, a widget that represents a button with a number label on it.
 *
 */
public class NumberButton extends Group {
    /**
     * <p>
     * The index of the button.
     * </p>
     */
    private int index = -1;

    /**
     * <p>
     * The value of the button.
     * </p>
     */
    private int value;

    /**
     * <p>
     * The image button.
     * </p>
     */
    ImageButton button;

    /**
     * <p>
     * The text label.
     * </p>
     */
    private Label label;

    /**
     * <p>
     * The enabled status of the button.
     * </p>
     */
    private boolean enabled;

    /**
     * <p>
     * The color of the label.
     * </p>
     */
    private int color;

    /**
     * <p>
     * The normal image of the button.
     * </p>
     */
    Image normalImage;

    /**
     * <p>
     * The hover image of the button.
     * </p>
     */
    Image hoverImage;

    /**
     * <p>
     * The primary labeled button.
     * </p>
     */
    LabeledButton primary;
    /**
     * <p>
     * The secondary labeled button.
     * </p>
     */
    LabeledButton secondary;

    /**
     * <p>
     * The highlighted status of the button.
     * </p>
     */
    private boolean highlighted;


    /**
     * <p>
     * Creates new number button.
     * </p>
     *
     * @param before     the graphic used in the default state.
     * @param after      the graphic used when pressed or checked.
     * @param index      the number shown on the label; the stored index is one less.
     * @param x          the font scale of the label.
     * @param y          not used.
     * @param labelY     the y position of the label.
     */
    public NumberButton(String before, String after, int index, float x, float y, float labelY) {
        // The label shows the number as given while the stored index is one lower, so passing 3
        // displays "3" and getIndex returns 2.
        this.index = index - 1;
        Drawable image = Assets.INSTANCE.skin.getDrawable(before);
        Drawable imagePressed = Assets.INSTANCE.skin.getDrawable(after);
        // Pressed and checked share the after drawable, so a checked button looks held down.
        Drawable imageChecked = Assets.INSTANCE.skin.getDrawable(after);
        button = new ImageButton(image, imagePressed, imageChecked);
        // A centered origin lets the click listeners shrink the image around its middle.
        button.getImage().setOrigin(Align.center);
        button.addListener(new ButtonPressListener(this));
        // -1 is opaque white in RGBA8888
        label = new Label(index + "", Assets.INSTANCE.skin, "azuki-font", new Color(-1));
        label.setFontScale(x);
        label.setAlignment(Align.center);
        label.setWrap(true);
        // Centers the label across the button: a 100-wide button and a 40-wide label give x = 30.
        label.setPosition(button.getWidth() / 2 - label.getWidth() / 2, labelY);
        // Tapping the label also animates the button image and plays the sound, so the number acts
        // as part of the button.
        label.addListener(new LabelPressListener(this));
        // This overrides the white passed to the Label and matches what setSelected(true) gives a
        // button built without a color.
        label.setColor(new Color(824249855));
        enabled = true;
        addActor(button);
        addActor(label);
    }

    /**
     * <p>
     * Creates new number button.
     * </p>
     *
     * @param before     the graphic used in the default state.
     * @param after      the graphic used when pressed or checked.
     * @param index      the number shown on the label; the stored index is one less.
     * @param x          the font scale of the label.
     * @param y          not used.
     * @param labelY     the y position of the label.
     * @param color      the color of the label.
     */
    public NumberButton(String before, String after, int index, float x, float y, float labelY, int color) {
        this.index = index - 1;
        // A nonzero color is the label color setSelected(true) restores; 0 makes setSelected treat
        // the button as built without a color.
        this.color = color;
        Drawable image = Assets.INSTANCE.skin.getDrawable(before);
        Drawable imagePressed = Assets.INSTANCE.skin.getDrawable(after);
        Drawable imageChecked = Assets.INSTANCE.skin.getDrawable(after);
        button = new ImageButton(image, imagePressed, imageChecked);
        button.getImage().setOrigin(Align.center);
        button.addListener(new ImagePressListener(this));
        label = new Label(index + "", Assets.INSTANCE.skin, "azuki-font", new Color(color));
        label.setFontScale(x);
        label.setAlignment(Align.center);
        label.setWrap(true);
        label.setPosition(button.getWidth() / 2 - label.getWidth() / 2, labelY);
        label.addListener(new NumberPressListener(this));
        enabled = true;
        addActor(button);
        addActor(label);
    }

    /**
     * <p>
     * Creates new number button.
     * </p>
     *
     * @param before     the graphic used in the default state.
     * @param after      the graphic used when pressed or checked.
     * @param index      the number shown on the label; the stored index is one less.
     * @param x          the font scale of the label.
     * @param y          not used.
     * @param labelY     the y position of the label.
     * @param color      the color of the label.
     * @param font       the label style name in the skin.
     */
    public NumberButton(String before, String after, int index, float x, float y, float labelY, int color, String font) {
        this.index = index - 1;
        this.color = color;
        Drawable image = Assets.INSTANCE.skin.getDrawable(before);
        Drawable imagePressed = Assets.INSTANCE.skin.getDrawable(after);
        Drawable imageChecked = Assets.INSTANCE.skin.getDrawable(after);
        button = new ImageButton(image, imagePressed, imageChecked);
        button.getImage().setOrigin(Align.center);
        button.addListener(new TextPressListener(this));
        label = new Label(index + "", Assets.INSTANCE.skin, font, new Color(color));
        label.setFontScale(x);
        label.setAlignment(Align.center);
        label.setWrap(true);
        label.setPosition(button.getWidth() / 2 - label.getWidth() / 2, labelY);
        label.addListener(new TitlePressListener(this));
        enabled = true;
        addActor(button);
        addActor(label);
    }

    /**
     * <p>
     * Constructs a new number button.
     * </p>
     *
     * @param before      the name of the normal image drawable.
     * @param after       the name of the hover image drawable.
     * @param regularFirst whether the normal image is added before the hover image.
     */
    public NumberButton(String before, String after, boolean regularFirst) {
        normalImage = new Image(Assets.INSTANCE.skin.getDrawable(before));
        hoverImage = new Image(Assets.INSTANCE.skin.getDrawable(after));
        normalImage.setOrigin(Align.center);
        hoverImage.setOrigin(Align.center);

        // Only the normal image plays the sound. Both listeners scale both images, so they stay in
        // step whichever one is visible.
        hoverImage.addListener(new ImagePairScaleListener(this));
        normalImage.addListener(new ImagePairSoundListener(this));
        // The enabled flag is still false at this point, so this always hides the hover image.
        if (!enabled) {
            hoverImage.setVisible(false);
        } else {
            hoverImage.setVisible(true);
        }

        // The actor added last is drawn on top.
        if (regularFirst) {
            addActor(normalImage);
            addActor(hoverImage);
        } else {
            addActor(hoverImage);
            addActor(normalImage);
        }

        // The hover image always starts hidden, whatever the branch above did.
        hoverImage.setVisible(false);
        normalImage.setOrigin(Align.center);
        hoverImage.setOrigin(Align.center);
    }

    /**
     * Constructs a new number button.
     *
     * @param primary     the primary labeled button.
     * @param secondary   the secondary labeled button.
     * @param primaryFirst whether the primary button is added before the secondary one.
     */
    public NumberButton(LabeledButton primary, LabeledButton secondary, boolean primaryFirst) {
        this.primary = primary;
        this.secondary = secondary;
        this.primary.setOrigin(Align.center);
        this.secondary.setOrigin(Align.center);

        // Only the primary button plays the sound. Both listeners scale both buttons, so they stay
        // in step.
        this.secondary.addListener(new PairScaleListener(this));
        this.primary.addListener(new PairSoundListener(this));
        // The enabled flag is still false at this point, so this always hides the secondary
        // button.
        if (!enabled) {
            this.secondary.setVisible(false);
        } else {
            this.secondary.setVisible(true);
        }
        if (primaryFirst) {
            addActor(this.primary);
            addActor(this.secondary);
        } else {
            addActor(this.secondary);
            addActor(this.primary);
        }
        // The secondary button always starts hidden, whatever the branch above did.
        this.secondary.setVisible(false);
        this.primary.setOrigin(Align.center);
        this.secondary.setOrigin(Align.center);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public LabeledButton getPrimary() {
        return primary;
    }

    public LabeledButton getSecondary() {
        return secondary;
    }

    /**
     * Needs the primary/secondary constructor, since the others leave both null. Active shows both
     * buttons; inactive shows only the primary.
     */
    public void setActive(boolean active) {
        if (active) {
            primary.setVisible(active);
            secondary.setVisible(active);
        } else {
            primary.setVisible(!active);
            secondary.setVisible(active);
        }
        enabled = active;
    }
    /**
     * isEnabled and isActive read the same flag, which setActive, setAlternate and setSelected all
     * write.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Needs the two-drawable constructor. Exactly one image shows: the hover image when alternate
     * is true, otherwise the normal one.
     */
    public void setAlternate(boolean alternate) {
        normalImage.setVisible(!alternate);
        hoverImage.setVisible(alternate);
        enabled = alternate;
    }

    public Image getNormalImage() {
        return normalImage;
    }

    public boolean isActive() {
        return enabled;
    }

    /**
     * Both buttons get the same text, so swapping between them in setActive never changes the text
     * shown.
     */
    public void setTexture(String tex) {
        primary.setText(tex);
        secondary.setText(tex);
    }


    /**
     * This method sets the selected state of the button.
     *
     * @param selected true for the selected state and false for deselected.
     */
    public void setSelected(boolean selected) {
        // Needs one of the first three constructors, which create the button and the label.
        this.enabled = selected;
        // With color 0 the label is opaque white when deselected and the fixed color when
        // selected. With a label color the fixed color shows when deselected and the label color
        // when selected.
        if (!selected) {
            button.setChecked(false);
            label.setColor(new Color(this.color == 0 ? -1 : 824249855));
        } else {
            button.setChecked(true);
            label.setColor(new Color(this.color != 0 ? this.color : 824249855));
        }
    }

    /**
     * This method sets the index of the button.
     *
     * @param index the index value.
     */
    public void setIndex(int index) {
        // Stored as given, without the minus one the constructors apply.
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * <p>
     * Gets the highlighted status of the button.
     * </p>
     *
     * @return true if the button is highlighted, false otherwise.
     */
    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * <p>
     * Sets the highlighted status of the button.
     * </p>
     *
     * @param highlighted true if the button is highlighted, false otherwise.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
