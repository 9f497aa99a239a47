/*
 * Shows a ranking image with a CounterBadge overlaid at (66, 66), starting from updateBadge(false,
 * 0); getMessageBadge hands the badge out so other code can update it.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.CounterBadge;

public class RankingPanel extends Group {
    private CounterBadge messageBadge;

    public RankingPanel() {
        Image content = Assets.newImage("trungrong/xephang");
        this.addActor(content);
        this.messageBadge = new CounterBadge("", "", "new_images/trungrong/new-msg", 2);
        this.messageBadge.setPosition(66.0F, 66.0F);
        this.messageBadge.updateBadge(false, 0);
        this.addActor(this.messageBadge);
    }

    public CounterBadge getMessageBadge() {
        return this.messageBadge;
    }
}
