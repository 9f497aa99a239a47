/*
 * Static helpers that build skin-backed images and image buttons with click-feedback listeners
 * attached. createZoomImage builds on createImage, so a zoom image carries both the fixed press
 * listener and the configurable zoom listener.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ButtonFactory {

    /**
     * Seconds that the press and zoom listeners keep an image untouchable after a click. It is
     * static and read at each click, so a change applies to all later clicks.
     */
    static float clickDelay = 0.2f;

    public static Image createZoomImage(String drawable, float pressScale, float pressTime) {
        Image image = createImage(drawable);
        image.addListener(new ZoomClickListener(image, pressScale, pressTime));
        return image;
    }


    public static Image createImage(String drawable)
    {
        // The drawable is looked up by name in the shared skin.
        Image image = new Image(Assets.INSTANCE.skin.getDrawable(drawable));
        image.addListener(new PressClickListener(image));
        return image;
    }

    public static ImageButton createImageButton(String newDrawableSkinKey,String pressedDrawableSkinKey, String checkedDrawableSkinKey) {
        Drawable drawable = Assets.INSTANCE.skin.getDrawable(newDrawableSkinKey);
        Drawable pressedDrawable = Assets.INSTANCE.skin.getDrawable(pressedDrawableSkinKey);
        Drawable checkedDrawable = Assets.INSTANCE.skin.getDrawable(checkedDrawableSkinKey);
        // ImageButton takes the up, down and checked drawables in that order.
        ImageButton button = new ImageButton(drawable,pressedDrawable,checkedDrawable);
        // A centred origin makes the click pulse shrink around the middle of the image.
        button.getImage().setOrigin(Align.center);
        button.addListener(new ImageButtonClickListener(button));
        return button;
    }



}
