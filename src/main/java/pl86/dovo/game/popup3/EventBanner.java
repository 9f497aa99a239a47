/*
 * Builds a clickable banner: a background image with a gold caption on top, plus an
 * EventBannerListener that sends an event-table request whenever the banner is clicked.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class EventBanner extends Group {
    public EventBanner(String text) {
        Image background = Assets.newImage("minipoker/sukien_background");
        background.setPosition(0, 0);
        addActor(background);
        addListener(new EventBannerListener(this));

        Label label = new Label(text, Assets.INSTANCE.skin, "helvet-font", Color.GOLD);
        label.setWidth(300);
        label.setAlignment(Align.center);
        // With width 300 starting at x 103, the caption is centred within the span from 103 to
        // 403.
        label.setPosition(103, 30);
        addActor(label);
    }
}
