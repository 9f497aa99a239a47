/*
 * Builds a group holding the maintenance icon for positions 2 and 3. Any other position yields an
 * empty group.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class MaintenanceBadge extends Group {

    private Image icon;

    public MaintenanceBadge(int position, boolean isActive) {
        switch (position) {
            case 2:
                icon = Assets.newImage("home/ic-game-baotri");
                break;
            case 3:
                icon = Assets.newImage("home/ic-game-baotri");
                break;
            default:
                break;

        }

        // For other positions icon stays null, so nothing is added.
        if (icon != null) {
            addActor(icon);
        }

    }
}
