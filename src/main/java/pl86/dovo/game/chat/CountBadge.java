/*
 * A scene2d group that stacks an icon image and a right-aligned count label in a table. setState
 * either adds to the running count and shows both actors, or resets the count to zero and hides
 * them. setCount keeps the label text in step with the stored count. The rate field is only stored
 * and returned.
 */
package pl86.dovo.game.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class CountBadge extends Group {
    private Table table = new Table();
    private Image icon;
    private Label label;
    private int count;
    private float rate;
    private boolean highlighted = false;

    public CountBadge() {
        icon = new Image(Assets.INSTANCE.skin.getDrawable("taixiu-btn-ntmoi"));
        table.addActor(icon);
        label = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xf1cf3eff));
        label.setWidth(60f);
        label.setHeight(30f);
        // The 60 by 30 label sits at (15, 11) on top of the icon, and its text is right-aligned
        // within that box.
        label.setPosition(15, 11);
        label.setFontScale(0.8f);
        label.setAlignment(Align.right);
        label.setWrap(true);
        table.addActor(label);
        addActor(table);
    }

    /**
     * Example: from a count of 3, setState(true, 2) shows 5. setState(false, n) sets the count to
     * 0 for any n and hides the icon and label.
     */
    public void setState(boolean isHighlight, int count) {

        if (isHighlight)
            setCount(getCount() + count);
        else
            setCount(0);
        getIcon().setVisible(isHighlight);
        getLabel().setVisible(isHighlight);
    }

    public Image getIcon() {
        return icon;
    }

    public Label getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    /**
     * The label is updated on every call, so the displayed number never lags behind the stored
     * count.
     */
    public void setCount(int count) {
        this.count = count;

        getLabel().setText(count+"");
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
