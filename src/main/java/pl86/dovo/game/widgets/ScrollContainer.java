/*
 * ScrollPane subclass that only passes the content actor and skin to ScrollPane, adding no
 * behaviour of its own.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScrollContainer extends ScrollPane {
    public ScrollContainer(Actor widget, Skin skin) {
        super(widget, skin);
    }
}
