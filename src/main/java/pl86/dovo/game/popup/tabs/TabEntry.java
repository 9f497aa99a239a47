/*
 * Holds one selectable tab: an index and three strings kept for callers, plus a NumberButton that
 * is the group's only child. The button is built from an inactive and an active LabeledButton that
 * share the same image. It starts inactive, and callers reach it through getToggle to change its
 * state.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TabEntry extends Group {
    public TabEntry(int i, String imageUrl, String title, String subtitle, String detail) {
        // These setters only store values and run before the toggle exists, so they never touch
        // the button.
        setIndex(i);
        setTitle(title);
        setSubtitle(subtitle);
        setDetail(detail);

        // The two states differ only in background path and text colour; width 374, font, scale
        // and the final 3 are the same for both.
        toggle = new NumberButton(
            new LabeledButton(imageUrl, "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
            new LabeledButton(imageUrl, "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
            true);
        toggle.setActive(false);
        addActor(toggle);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public NumberButton getToggle() {
        return toggle;
    }

    private String title;
    private String subtitle;
    private String detail;
    private int index;
    private NumberButton toggle;
}
