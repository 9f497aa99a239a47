/*
 * An empty scene2d Group; its constructor adds no actors or settings.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;

public class BlankLayer extends Group {
    public BlankLayer() {
    }

}
