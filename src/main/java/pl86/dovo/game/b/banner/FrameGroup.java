/*
 * Assembles a border from four fixed-position images. The left edge sits at x 0 and the right at x
 * 1230, both from y 47 up. The top at y 741 and the bottom at y 0 both start at x 121.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class FrameGroup extends Group {

    public FrameGroup() {
        Image frameLeft = Assets.newImage("tamquoc/frame-left");
        frameLeft.setPosition(0, 47);
        addActor(frameLeft);

        Image frameTop = Assets.newImage("tamquoc/frame-top");
        frameTop.setPosition(121, 741);
        addActor(frameTop);

        Image frameRight = Assets.newImage("tamquoc/frame-right");
        frameRight.setPosition(1230, 47);
        addActor(frameRight);

        Image frameBottom = Assets.newImage("tamquoc/frame-bottom");
        frameBottom.setPosition(121, 0);
        addActor(frameBottom);
    }
}
