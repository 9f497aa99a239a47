/*
 * Builds the coin purchase tab, with a title, a hint that depends on the platform, a history
 * button that opens result view 2, and a scrolling list of purchase rows. The constructor lays out
 * the fixed parts. setEntries can be called again whenever a new list arrives, and each call
 * replaces the previous list.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.PackagesIap;

public class HistoryPopup extends Group {

    private Table rows;
    private Table container;
    private ScrollPane scrollPane;

    public HistoryPopup(final PopupTabs screen) {
        {
            Label tabTitleLabel = new Label(Assets.getText("popup-text66"), Assets.INSTANCE.skin, "azuki-font", new Color(0xF1B700FF));
            tabTitleLabel.setWidth(721f);
            tabTitleLabel.setHeight(59f);
            tabTitleLabel.setAlignment(Align.center | Align.left);
            tabTitleLabel.setPosition(56f, 611f);
            tabTitleLabel.setFontScale(1.1f);
            addActor(tabTitleLabel);
        }

        // Tab hint label
        {
            Assets.getText("popup-text67");
            // iOS gets the popup-text68 hint, and every other platform gets popup-text69.
            String hintText = Gdx.app.getType() == Application.ApplicationType.iOS ?
                    Assets.getText("popup-text68") : Assets.getText("popup-text69");
            Label tabHintLabel = new Label(hintText, Assets.INSTANCE.skin, "azuki-font", new Color(0xFFBABC80));
            tabHintLabel.setFontScale(0.8f);
            tabHintLabel.setWidth(1065f);
            tabHintLabel.setHeight(39f);
            tabHintLabel.setAlignment(Align.center | Align.left);
            tabHintLabel.setPosition(53f, 562f);
            addActor(tabHintLabel);
        }

        {
            final Image tabHistoryButton = Assets.newImage("popup/btn-history");
            tabHistoryButton.setPosition(1244f, 579f);
            tabHistoryButton.addListener(new HistoryButtonListener(this, tabHistoryButton, screen));
            addActor(tabHistoryButton);
        }
    }

    public void setEntries(Vector<PackagesIap> listHistory) {
        // Removing the old row table, scroll pane and container first keeps repeated calls from
        // stacking one list on top of another.
        if (rows != null) {
            rows.remove();
        }
        if (scrollPane != null) {
            scrollPane.remove();
        }
        if (container != null) {
            container.remove();
        }
        rows = new Table();
        // One CoinSmsRow is added per entry, in vector order. Each row takes 86 plus 12 above and
        // 12 below, so 110 px, and the 506-high container shows about 4.6 rows before scrolling.
        // An empty vector still adds an empty scroll pane.
        for (PackagesIap packagesIap : listHistory) {
            CoinSmsRow row = new CoinSmsRow(packagesIap);
            rows.add(row).width(1486f).height(86f).padTop(12f).padBottom(12f).align(Align.top);
            rows.row();
        }

        scrollPane = new ScrollPane(rows, Assets.INSTANCE.skin);
        container = new Table();
        container.setWidth(1486f);
        container.setHeight(506f);
        container.add(scrollPane).expand().align(Align.top);
        // At (70, 20) the container's top sits at 526, below the hint label at 562.
        container.setPosition(70f, 20f);
        addActor(container);
    }

}
