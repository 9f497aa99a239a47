/*
 * Draws the player's avatar inside a frame, with the full name below it in a scrolling
 * MarqueeLabel, all read from GameState.currentLevel at construction.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

public class PlayerAvatarCard extends Group {
    /**
     * This field initialiser runs before the constructor body, so the clamped value is ready for
     * the image path. Ids above 17 become 17, for example 20 loads avatar/17, and smaller values
     * pass through unchanged.
     */
    private int avatarIndex = GameState.currentLevel.avatarId <= 17 ? GameState.currentLevel.avatarId : 17;
    public PlayerAvatarCard() {

        Image avatarFrame= Assets.newImage("home/avatar-frame");
        addActor(avatarFrame);
        Image avatarImage=Assets.newImage("avatar/"+avatarIndex);
        avatarImage.setPosition(32,39);
        addActor(avatarImage);
        MarqueeLabel lblName = new MarqueeLabel("[#f1ef99ff]" + GameState.currentLevel.fullName, "azuki-font", 0.7f, new Vector2(164, 40), new Vector2(160, 40), new Vector2(250, 0), 1.5f);


        lblName.setPosition(15, 6);
        addActor(lblName);
    }
}
