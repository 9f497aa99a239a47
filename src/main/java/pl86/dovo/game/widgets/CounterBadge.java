/*
 * Displays a count next to icons in one of three fixed layouts chosen by type, and for types 1 and
 * 3 moves itself on or off screen when its active flag changes. setActive only marks the badge
 * dirty; the move happens on a later draw, once the badge's x lies outside 1050 to 1128.
 * updateBadge accumulates counts and toggles the icon and number, and setCount picks a font scale
 * by digit count.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

public class CounterBadge extends Group {
    private int count = 0;
    /**
     * Set by setActive and cleared when draw applies the matching position.
     */
    private boolean dirty = false;
    private boolean active = true;
    private int type;
    private Image background;
    private Image leftIcon;
    private Image icon;
    private Label countLabel;

    public CounterBadge(String backgroudIcon, String leftIconName, String iconName, int type) {
        this.type = type;

        // Types 1 and 3 share one layout, with the icon and number placed 6 px further right and
        // up for type 3. Type 2 has only the icon and the number. Any other type adds nothing and
        // leaves icon and countLabel null, so updateBadge and setCount would then throw.
        switch (type) {
            case 1:
                background = new Image(Assets.INSTANCE.skin.getDrawable(backgroudIcon));
                addActor(background);

                leftIcon = new Image(Assets.INSTANCE.skin.getDrawable(leftIconName));
                leftIcon.setPosition(69, 13);
                addActor(leftIcon);

                icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
                icon.setPosition(133, 73);
                addActor(icon);


                countLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xFFFFFFFF));
                countLabel.setWidth(19);
                countLabel.setHeight(19);
                countLabel.setPosition(137, 77);
                countLabel.setAlignment(Align.center);
                countLabel.setFontScale(0.6f);

                addActor(countLabel);
                break;
            case 2:
                icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
                icon.setPosition(0, 0);
                addActor(icon);


                countLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xFFFFFFFF));
                countLabel.setWidth(19);
                countLabel.setHeight(19);
                countLabel.setPosition(10, 10);
                countLabel.setAlignment(Align.center);
                // This 0.9 scale lasts only until the first setCount, which sets 0.6 or 0.5.
                countLabel.setFontScale(0.9f);

                addActor(countLabel);
                break;
            case 3:
                background = new Image(Assets.INSTANCE.skin.getDrawable(backgroudIcon));
                addActor(background);

                leftIcon = new Image(Assets.INSTANCE.skin.getDrawable(leftIconName));
                leftIcon.setPosition(69, 13);
                addActor(leftIcon);

                icon = new Image(Assets.INSTANCE.skin.getDrawable(iconName));
                icon.setPosition(139, 79);
                addActor(icon);


                countLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xFFFFFFFF));
                countLabel.setWidth(19);
                countLabel.setHeight(19);
                countLabel.setPosition(143, 83);
                countLabel.setAlignment(Align.center);
                countLabel.setFontScale(0.6f);

                addActor(countLabel);
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        switch (type) {
            case 1:
                // While x is between 1050 and 1128 inclusive, the move is postponed and dirty
                // stays set, so it is retried every frame. An inactive badge goes to 3920, 3080,
                // far from the active position. Type 2 has no case here and never moves.
                if (dirty && (getX() < 1050 || getX() > 1128)) {
                    dirty = false;
                    if (isActive()) {
                        setPosition(1300, 693);
                    } else {
                        setPosition(3920, 3080);
                    }
                }
                break;
            case 3:
                if (dirty && (getX() < 1050 || getX() > 1128)) {
                    dirty = false;
                    if (isActive()) {
                        setPosition(1245, 590);
                    } else {
                        setPosition(3920, 3080);
                    }
                }

                break;
        }
    }

    /**
     * With a count of 3, updateBadge(true, 2) shows 5. updateBadge(false, n) hides both and resets
     * the count to 0 whatever n is.
     */
    public void updateBadge(boolean showBadge, int count) {
        getIcon().setVisible(showBadge);
        getCountLabel().setVisible(showBadge);

        if (showBadge) {
            setCount(getCount() + count);
        } else {
            setCount(0);
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        dirty = true;
        this.active = active;
    }

    public Image getIcon() {
        return icon;
    }

    public Label getCountLabel() {
        return countLabel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;

        // Single digits and negatives use scale 0.6, and two digits use 0.5 to fit the 19 px
        // label. A count of 100 or more is stored but leaves the text and scale as they were.
        if (this.count < 10) {
            getCountLabel().setFontScale(0.6f);
            getCountLabel().setText(count + "");
        } else if (count >= 10 && count < 100) {
            getCountLabel().setFontScale(0.5f);
            getCountLabel().setText(count + "");
        }
    }
}
