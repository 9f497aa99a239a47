/*
 * A single digit picker: ten WheelItems, 9 down to 0, share one resting spot, and the selected one
 * is moved down to y = -90 inside a 150 x 180 scroll pane. selectItem and selectItemAnimated move
 * the chosen item into that spot and send every other item back to rest with fade actions;
 * selectedItem and selectedIndex carry the previous choice between calls, and the animation chosen
 * depends on it.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;

public class NumberWheel extends Group {

    private int selectedIndex;

    private Vector<WheelItem> items = new Vector<>();

    private boolean animating = false;
    private Table itemTable = new Table();
    private Table wrapTable = new Table();
    private WheelItem selectedItem;
    private ScrollPane scrollPane;

    public NumberWheel() {

        // Items are added with addActor, not as cells, so the table does not lay them out; each
        // keeps the (-75, 90) spot stored in its position vector, and only item 0 starts lowered
        // to -90 as the selection.
        for (int i = 9; i >= 0; i--) {
            WheelItem item = new WheelItem(i, -75.0f, 90.0f);
            this.itemTable.addActor(item);
            if (item.getValue() == 0) {
                item.setPosition(item.getPosition().x, -90.0f);
                this.selectedItem = item;
                setSelectedIndex(0);
            } else {
                item.setPosition(item.getPosition().x, item.getPosition().y);
            }

            item.setOrigin(Align.center);
            this.itemTable.row();
            this.items.add(item);
        }

        this.wrapTable.add(this.itemTable);
        this.scrollPane = new ScrollPane(this.wrapTable, Assets.INSTANCE.skin);
        this.scrollPane.setWidth(150.0f);
        this.scrollPane.setHeight(180.0f);
        this.scrollPane.setScrollPercentY(1.0f);
        this.scrollPane.layout();
        addActor(this.scrollPane);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void selectItem(int index) {
        for (WheelItem item : this.items) {
            item.setOrigin(Align.center);
            if (item.getValue() == index) {
                if (getSelectedIndex() != index) {
                    // On a change, the previous item fades out over 0.6s, jumps back to the shared
                    // resting spot (every item stores (-75, 90)) and is made opaque again; the new
                    // item starts transparent and fades in while swinging down to -90 over 0.3s.
                    this.selectedItem.addAction(
                            Actions.sequence(
                                    Actions.alpha(0.0f, 0.6f),
                                    Actions.moveTo(item.getPosition().x, item.getPosition().y),
                                    Actions.alpha(1.0f)));
                    item.addAction(
                            Actions.sequence(Actions.alpha(0.0f),
                                    Actions.parallel(
                                            Actions.alpha(1.0f, 0.3f),
                                            Actions.moveTo(item.getX(), -90.0f, 0.3f, Interpolation.swingOut))));
                } else {
                    // Reselecting the same digit just places it at -90 with no animation.
                    item.setPosition(item.getX(), -90.0f);
                }
                this.selectedItem = item;
            } else {
                // Every other item fades out, returns to rest and becomes opaque again.
                item.addAction(
                        Actions.sequence(
                                Actions.alpha(0.0f, 0.6f),
                                Actions.moveTo(item.getPosition().x, item.getPosition().y),
                                Actions.alpha(1.0f)));
            }
        }
        // Stored even when index matches no item (outside 0 to 9); then every item returns to rest
        // and selectedItem keeps the old item.
        setSelectedIndex(index);
    }

    public void selectItemAnimated(int index) {
        for (WheelItem item : this.items) {
            item.setOrigin(Align.center);
            if (item.getValue() == index) {
                if (getSelectedIndex() != index) {
                    this.selectedItem.addAction(
                            Actions.sequence(
                                    Actions.alpha(0.0f, 0.6f),
                                    Actions.moveTo(item.getPosition().x, item.getPosition().y),
                                    Actions.alpha(1.0f)));
                    // getSelectedIndex still holds the previous digit here: coming from 7, 8 or 9
                    // the new item swings in as in selectItem, while from 0 to 6 it jumps to -90
                    // at once without fading, e.g. 8 -> 3 swings, 2 -> 5 jumps.
                    if (getSelectedIndex() > 6) {
                        item.addAction(
                                Actions.sequence(Actions.alpha(0.0f),
                                        Actions.parallel(
                                                Actions.alpha(1.0f, 0.3f),
                                                Actions.moveTo(item.getX(), -90.0f, 0.3f, Interpolation.swingOut))));
                    } else {
                        item.addAction(Actions.moveTo(item.getX(), -90.0f));
                    }
                } else {
                    item.setPosition(item.getX(), -90.0f);
                }
                this.selectedItem = item;
            } else {
                item.addAction(
                        Actions.sequence(
                                Actions.alpha(0.0f, 0.6f),
                                Actions.moveTo(item.getPosition().x, item.getPosition().y),
                                Actions.alpha(1.0f)));
            }
        }
        setSelectedIndex(index);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
