package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

/**
 * This is the pulse button, an icon with a pulsing badge on it.
 *
 */
public class PulseButton extends Group{
    /**
     * The icon button of the widget.
     */
    Image icon;

    /**
     * The pulse image of the widget.
     */
    private NotificationBadge pulse;
    
    /**
     * <p>
     * Constructs a new pulse button.
     * </p>
     *
     * @param tex the name of the icon drawable in the skin.
     */
    public PulseButton(String tex) {
        icon = new Image(Assets.INSTANCE.skin.getDrawable(tex));
        icon.addListener(new ZoomOnClickListener(this));
        icon.setOrigin(Align.center);
        addActor(icon);
        
        // Added after the icon so the badge draws over it, at (60, 60) in the group's local
        // coordinates.
        pulse = new NotificationBadge();
        pulse.setPosition(60, 60);
        // A centered origin keeps the pulse around the badge's middle.
        pulse.setOrigin(Align.center);
        // One cycle grows to full size over 0.5 s, pauses 0.1 s, shrinks to 90% over 0.5 s and
        // pauses 0.1 s, 1.2 s in all, repeated until removed.
        pulse.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions.delay(0.1f),
                Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.delay(0.1f))));
        addActor(pulse);
    }

    public NotificationBadge getPulse() {
        return pulse;
    }
}
