/*
 * Builds a clickable event banner from three layers: a background image spinning about its centre,
 * a zoom-style event image, and a gold label with the event name at (67, 82). A listener on the
 * group sends the event-table request.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ButtonFactory;

public class FlexibleEventGroup extends Group {

    private Image backgroundImage;
    private float rotation = 0;

    public FlexibleEventGroup(String eventName) {
        Image eventImage = ButtonFactory.createZoomImage("dragonball/flexible_event", .9f, .05f);

        backgroundImage = Assets.newDrawableImage("minigame/flexible_event_bg");
        backgroundImage.setOrigin(Align.center);
        addActor(backgroundImage);
        addActor(eventImage);

        addListener(new FlexibleEventClickListener(this));

        Label label = new Label(eventName, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
        label.setWidth(120);
        label.setHeight(30);
        label.setFontScale(0.75f);
        label.setAlignment(Align.center);
        label.setPosition(67, 82);
        addActor(label);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The angle drops by one degree per act call regardless of delta, so spin speed follows
        // the frame rate; at 60 calls a second that is one full turn every 6 seconds.
        rotation -= 1;
        backgroundImage.setRotation(rotation);
    }
}
