/*
 * Holds two fixed-width number labels in one group, each set from a long and formatted with
 * formatGrouped. The setters also pick the font scale from the value, so callers only pass
 * numbers.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

/**
 * Two 401-wide labels at scale 1.5. The primary label sits at y 139, left-aligned, and
 * the secondary at y 0, right-aligned.
 */
public class JackpotLabels extends Group {
    private Label primaryLabel;
    private Label secondaryLabel;

    public JackpotLabels() {
        this.primaryLabel = new Label("",
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(-23041));
        this.primaryLabel.setWidth(401.0F);
        this.primaryLabel.setHeight(62.0F);
        this.primaryLabel.setAlignment(Align.left);
        this.primaryLabel.setFontScale(1.5F);
        this.primaryLabel.setWrap(true);
        this.primaryLabel.setPosition(0.0F, 139.0F);
        this.addActor(getPrimaryLabel());

        this.secondaryLabel = new Label("",
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(-522133249));
        this.secondaryLabel.setWidth(401.0F);
        this.secondaryLabel.setHeight(62.0F);
        this.secondaryLabel.setAlignment(Align.right);
        this.secondaryLabel.setFontScale(1.5F);
        this.secondaryLabel.setWrap(true);
        this.secondaryLabel.setPosition(0.0F, 0.0F);
        this.addActor(getSecondaryLabel());
    }

    /**
     * Above one billion the scale drops from 1.5 to 1.1, shrinking the longer grouped text inside
     * the 401 width. Exactly 1,000,000,000 keeps 1.5, while 1,000,000,001 gets 1.1. Every call
     * sets the scale again, so a later value at or below the limit brings back 1.5.
     */
    public void setPrimaryValue(long value) {
        getPrimaryLabel().setText(FormatUtil.formatGrouped(value));

        if (value > 1000000000L) {
            getPrimaryLabel().setFontScale(1.1f);
        } else {
            getPrimaryLabel().setFontScale(1.5f);
        }

    }

    /**
     * Uses the same value-to-scale rule as setPrimaryValue, applied to the secondary label.
     */
    public void setSecondaryValue(long value) {
        getSecondaryLabel().setText(FormatUtil.formatGrouped(value));

        if (value > 1000000000L) {
            getSecondaryLabel().setFontScale(1.1f);
        } else {
            getSecondaryLabel().setFontScale(1.5f);
        }
    }

    public Label getPrimaryLabel() {
        return this.primaryLabel;
    }

    public Label getSecondaryLabel() {
        return this.secondaryLabel;
    }

}
