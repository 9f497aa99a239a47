/*
 * Scrolls a column of four shortcut icons whose click listeners pulse the icon and call the
 * matching HomeScreen shortcut. A forever action flips the scroll between its two ends every 4 s,
 * and any touch on the panel pauses the flipping for 5 s through ScrollPauseListener and
 * ScrollResumeRunnable, which share autoScrollEnabled.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ShortcutPanel extends Group {
    Image taiXiuIcon = Assets.newImage("home/ic-taixiu-shortcut");
    Image pokerIcon = Assets.newImage("home/ic-poker-shortcut");
    Image ngocRongIcon = Assets.newImage("home/ic-ngocrong-shortcut");
    Image thuyThuIcon = Assets.newImage("home/ic-thuythu-shortcut");
    private ScrollPane scrollPane;
    /**
     * Read by toggleScrollPosition; cleared on touch down and set again by the delayed resume.
     */
    boolean autoScrollEnabled = true;

    public ShortcutPanel(HomeScreen screen) {
        Table table = new Table();

        // Each row takes 118 plus 17 top and 17 bottom padding, 152 in all, so four rows make 608
        // against the 420-high pane, leaving 188 to scroll.
        table.add(taiXiuIcon).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
        table.row();
        table.add(pokerIcon).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
        table.row();
        table.add(ngocRongIcon).width(117).height(118).padTop(17).padBottom(17).align(Align.top);
        table.row();
        table.add(thuyThuIcon).width(117).height(118).padTop(17).padBottom(17).align(Align.top);

        scrollPane = new ScrollPane(table);
        scrollPane.setWidth(117);
        scrollPane.setHeight(420);
        addActor(scrollPane);

        // Centre origins make the 0.8 click pulse shrink each icon around its middle.
        taiXiuIcon.setOrigin(Align.center);
        taiXiuIcon.addListener(new TaiXiuClickListener(this, screen));

        pokerIcon.setOrigin(Align.center);
        pokerIcon.addListener(new PokerClickListener(this, screen));

        ngocRongIcon.setOrigin(Align.center);
        ngocRongIcon.addListener(new NgocRongClickListener(this, screen));

        thuyThuIcon.setOrigin(Align.center);
        thuyThuIcon.addListener(new ThuyThuClickListener(this, screen));

        addListener(new ScrollPauseListener(this));

        // Every 4 seconds the list jumps between its top and bottom end.
        addAction(Actions.forever(Actions.sequence(
                Actions.delay(4),
                Actions.run(new ScrollToggleRunnable(this))
        )));
    }

    final void toggleScrollPosition() {
        if (autoScrollEnabled) {
            // Only an exact top position jumps to the bottom; anywhere else, including partway
            // after a drag, jumps to the top.
            if (scrollPane.getScrollPercentY() == 0) {
                scrollPane.setScrollPercentY(1);
            } else {
                scrollPane.setScrollPercentY(0);
            }
        }
    }
}
