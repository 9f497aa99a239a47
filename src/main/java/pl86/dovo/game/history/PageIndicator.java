/*
 * Shows one page number of the pagination strip as a group holding two icon-and-label pairs, one
 * with the selected look and one with the unselected look. All four actors are always attached and
 * only their visibility changes, so switching state rebuilds nothing. The constructor and
 * setSelected follow the same rule: the pair matching the state is visible and the other is
 * hidden.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PageIndicator extends Group {
    private int pageNumber;
    private boolean selected;
    private Image selectedIcon;
    private Image unselectedIcon;
    private Label selectedLabel;
    private Label unselectedLabel;

    public PageIndicator(int page, boolean sSelected) {
        pageNumber = page;
        selected = sSelected;
        selectedIcon = Assets.newImage("popup/cashflow-page-selected");
        unselectedIcon = Assets.newImage("popup/cashflow-page-unselected");

        // Both labels are 108 by 56, centred at the group origin and stacked on each other. Which
        // one shows depends only on the state.
        selectedLabel = new Label("" + page, Assets.INSTANCE.skin, "roboto-font", new Color(-1));
        selectedLabel.setWidth(108.0f);
        selectedLabel.setHeight(56.0f);
        selectedLabel.setAlignment(Align.center);
        selectedLabel.setPosition(0.0f, 0.0f);

        unselectedLabel = new Label("" + page, Assets.INSTANCE.skin, "roboto-font", new Color(-629046785));
        unselectedLabel.setWidth(108.0f);
        unselectedLabel.setHeight(56.0f);
        unselectedLabel.setAlignment(Align.center);
        unselectedLabel.setPosition(0.0f, 0.0f);

        addActor(selectedIcon);
        addActor(unselectedIcon);
        addActor(selectedLabel);
        addActor(unselectedLabel);
        if (sSelected) {
            unselectedIcon.setVisible(false);
            unselectedLabel.setVisible(false);
        } else {
            selectedIcon.setVisible(false);
            selectedLabel.setVisible(false);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * All four visibilities are set every time, so the result does not depend on the previous
     * state, and calling it twice with the same value is harmless.
     */
    public void setSelected(boolean sSelected) {
        selected = sSelected;
        if (sSelected) {
            unselectedIcon.setVisible(false);
            unselectedLabel.setVisible(false);
            selectedIcon.setVisible(true);
            selectedLabel.setVisible(true);
            return;
        }
        unselectedIcon.setVisible(true);
        unselectedLabel.setVisible(true);
        selectedIcon.setVisible(false);
        selectedLabel.setVisible(false);
    }
}
