/*
 * Shows popup images side by side in a scroll pane and pages through them on a timer. setPopups
 * rebuilds the pane from the letters whose tab name matches the static popupType. act restarts a
 * timer and calls nextPage once two seconds or more have passed and there are items. nextPage
 * moves the static pageIndex on and scrolls to it through updateScroll. Because popupType and
 * pageIndex are static, every instance shares them.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.response.BinThongbao;
import pl86.dovo.game.response.LetterResponse;

public class PopupList extends Group {

    private ScrollPane scrollPane;
    private Table table;
    private ImageWithFallback currentItem;
    private ArrayList<ImageWithFallback> items = new ArrayList<ImageWithFallback>();
    /**
     * Shared by all instances. setPopups reads it to choose the tab, and pageIndex is not reset
     * when the popups are replaced.
     */
    public static int popupType = 0;
    public static int pageIndex = 0;
    private long startTime = 0;
    private long elapsedTime = 0;
    private boolean firstFrame = true;

    @Override
    public void act(float delta) {
        super.act(delta);
        // Pages advance automatically once two seconds have passed
        if (firstFrame) {
            startTime = TimeUtil.nowSeconds();
            firstFrame = false;
        } else {
            elapsedTime = TimeUtil.secondsSince(startTime);
            // Advancing happens only on a frame where TimeUtil reports 2 seconds or more since the
            // restart.
            if (elapsedTime >= 2) {
                // With no items the timer is not restarted. The first frame after items arrive can
                // therefore advance at once.
                if (items.size() != 0) {
                    firstFrame = true;
                    nextPage();
                }
            }
        }
    }

    public void setPopups(Vector<LetterResponse> popups) {
        if (popups != null) {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor(scrollPane));
            items.clear();
            table = new Table();
            if (popups != null) {
                try {
                    for (LetterResponse bin : popups) {
                        // popupType 0 matches the popup-text2 tab, 2 matches popup-text3, and 1
                        // matches popup-text4. Every image in a matching letter becomes one 412 by
                        // 683 cell in a single row.
                        if (popupType == 0 && bin.getTabName().equals(Assets.getText("popup-text2"))
                                || popupType == 2 && bin.getTabName().equals(Assets.getText("popup-text3"))
                                || popupType == 1 && bin.getTabName().equals(Assets.getText("popup-text4"))
                                ) {
                            for (BinThongbao itemBin : bin.getData()) {
                                currentItem = new ImageWithFallback(itemBin.getImage(), GameState.defaultImg);
                                table.add(currentItem).width(412).height(683);
                                items.add(currentItem);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception ends the loop, but the items added before it stay in the table.
                    e.printStackTrace();
                }
            }
            scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
            scrollPane.setWidth(412);
            scrollPane.setHeight(684);
            addActor(scrollPane);
            Image bgImage = Assets.newNewImagesNinePatchImage("transparent");
            bgImage.setWidth(412);
            bgImage.setHeight(683);
            addActor(bgImage);
        }
    }

    public void nextPage() {
        int last = items.size();
        // Wraps back to 0 from the last page. With 3 items, page 2 goes to 0. With no items, last
        // - 1 is -1, so the index becomes 0.
        if (pageIndex >= last - 1) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        updateScroll();
    }

    public void updateScroll() {
        // Maps the page to a scroll fraction. With 5 items, page 2 gives 1/4 × 2 = 0.5. One item
        // or none gives 0.
        scrollPane.setScrollPercentX(items.size() <= 1 ? 0f : 1f / ((float) items.size() - 1f) * (float) pageIndex);
    }
}
