package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

/**
 * One 150x180 digit image of a NumberWheel. The stored position is separate from the actor's own x
 * and y, and it is where the wheel sends unselected items.
 */
public class WheelItem extends Group {

    /**
     * The numeric value represented by this wheel item (e.g. 0–9 for a digit picker).
     */
    private int value;
    /**
     * The (x, y) position of this item within the wheel.
     */
    private Vector2 position;

    /**
     * Creates a wheel item showing {@code value} at the given position.
     *
     * @param value digit to display (also used to build the drawable name)
     * @param x     x position of the item
     * @param y     y position of the item
     */
    public WheelItem(int value, float x, float y) {
        setValue(value);
        this.position = new Vector2(x, y);
        // The skin must hold a drawable for every value used; for example, 7 needs
        // "new_images/taixiu/plus7". Skin.getDrawable throws when the name is absent.
        Image image = new Image(Assets.INSTANCE.skin.getDrawable(buildImagePath(value)));
        image.setOrigin(Align.center);
        image.setWidth(150.0f);
        image.setHeight(180.0f);
        addActor(image);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Builds the skin drawable name for the digit image.
     *
     * @param value digit
     * @return the drawable name to load
     */
    public String buildImagePath(int value) {
        return "new_images/taixiu/plus" + value;
    }

    /**
     * Returns the field itself, so changes made through it alter where the wheel returns this
     * item.
     */
    public Vector2 getPosition() {
        return this.position;
    }
}
