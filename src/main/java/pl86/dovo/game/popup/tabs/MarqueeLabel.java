/*
 * Horizontal ticker: a label sits inside a non-touchable ScrollPane of the container's size. Each
 * draw shifts the label left by 2 units, and once it has gone fully past the left side it jumps
 * back to the right edge. The movement is tied to draw calls, so its speed follows the frame rate.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

public class MarqueeLabel extends Group {
    private Label label;
    private float resetX = 0;
    private ScrollPane scrollPane;

    public MarqueeLabel(String text, String labelStyle, float scale, int color, float labelWidth, float labelHeight, float containerWidth, float containerHeight) {
        this.resetX = containerWidth;
        label = new Label(text, Assets.INSTANCE.skin, labelStyle, new Color(color));
        label.setWidth(labelWidth);
        label.setHeight(labelHeight);
        label.setFontScale(scale);

        Table table = new Table();
        // The cell is as wide as the label's preferred width, so the text is laid out at its full
        // natural width.
        table.add(label).width(label.getPrefWidth()).height(containerHeight);

        scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
        // Touch is disabled so the user cannot drag or fling the pane.
        scrollPane.setTouchable(Touchable.disabled);
        scrollPane.setHeight(containerHeight);
        scrollPane.setWidth(containerWidth);
        addActor(scrollPane);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        scrollLabel();
    }

    public void scrollLabel() {
        // Example: with a preferred width of 300 and a container width of 500, the label moves
        // left until x < -400, then jumps to x = 500 and starts again.
        if (label.getX() < -label.getPrefWidth() - 100)
            label.setPosition(resetX, 0);
        else
            label.setPosition(label.getX() - 2, 0);

    }

}
