/*
 * Shows one tai xiu result as one of two images scaled to 1.3. showResult picks which image is
 * visible from a result string, and update also stores the betIndex that TaiXiuClickListener uses
 * for its history request.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class TaiXiuView extends Group {
    int betIndex;
    private Image taiImage;
    private Image xiuImage;

    /**
     * result must be non-null here, because showResult calls equals on it; update is the path that
     * tolerates null.
     */
    public TaiXiuView(String result) {
        taiImage = Assets.newImage("taixiu/taixiu-tai");
        xiuImage = Assets.newImage("taixiu/taixiu-xiu");
        taiImage.setScale(1.3f);
        xiuImage.setScale(1.3f);

        taiImage.addListener(new TaiXiuClickListener(this));
        xiuImage.addListener(new ItemClickListener(this));
        showResult(result);

        taiImage.setOrigin(Align.center);
        xiuImage.setOrigin(Align.center);
        addActor(taiImage);
        addActor(xiuImage);
    }

    public void showResult(String result) {
        // Starting with both images visible means any string other than "1", "0", "-1" or "-"
        // leaves both shown.
        showBoth();

        if (result.equals("1")) {
            xiuImage.setVisible(false);
            taiImage.setVisible(true);
        } else if (result.equals("0")) {
            taiImage.setVisible(false);
            xiuImage.setVisible(true);
        } else if (result.equals("-1") || result.equals("-")) {
            taiImage.setVisible(false);
            xiuImage.setVisible(false);
        }
    }

    /**
     * betIndex is stored even when result is null, and in that case the images keep their last
     * state.
     */
    public void update(String result, int index) {
        betIndex = index;
        if (result!=null) showResult(result);
    }

    public void showBoth() {
        taiImage.setVisible(true);
        xiuImage.setVisible(true);
    }
}
