/*
 * Builds the SMS top-up tab, with a title, a hint, a provider filter panel, a history button and a
 * scrolling list of SMS offers. setRecords stores the records and shows only the filter buttons
 * for providers that appear in them. A filter click sets FilterPanel.currentMode and, while tab 1
 * is selected, calls refreshList. refreshList rebuilds the list from the stored records and keeps
 * only those of that provider. setRecords must run before refreshList, because records starts
 * null.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;

public class MainHistoryPopup extends Group {

    private Table rowTable;
    private Table container;
    private ScrollPane scrollPane;
    private Vector<SmsRecord> records;
    /**
     * Passed to every SmsTopupPanel row that refreshList builds.
     */
    private BaseGame dataSource;

    public PopupTabs screen;
    private FilterPanel filterPanel;

    public MainHistoryPopup(BaseGame dataSource, final PopupTabs screen) {
        this.dataSource = dataSource;
        this.screen = screen;
        {
            Label tabTitleLabel = new Label(Assets.getText("popup-text82"), Assets.INSTANCE.skin, "azuki-font", new Color(0xF1B700FF));
            tabTitleLabel.setWidth(721f);
            tabTitleLabel.setHeight(59f);
            tabTitleLabel.setAlignment(Align.center | Align.left);
            tabTitleLabel.setPosition(56f, 611f);
            tabTitleLabel.setFontScale(1.1f);
            addActor(tabTitleLabel);

            String hintKey = "popup-text83";
            Label tabHintLabel = new Label(Assets.getText(hintKey), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFBABC80));
            tabHintLabel.setFontScale(0.8f);
            tabHintLabel.setWidth(1065f);
            tabHintLabel.setHeight(39f);
            tabHintLabel.setAlignment(Align.center | Align.left);
            tabHintLabel.setPosition(53f, 562f);
            addActor(tabHintLabel);
        }
        {
            // The panel is built with this popup as its host, so the panel's notifyModeChanged
            // reaches refreshList.
            filterPanel = new FilterPanel(this);
            filterPanel.setPosition(59f, 450f);
            addActor(filterPanel);
        }

        // Tab history button
        {
            final Image tabHistoryButton = Assets.newImage("popup/btn-history");
            tabHistoryButton.setPosition(1244f, 579f);
            // A centre origin makes any scale action on the image work about its middle.
            tabHistoryButton.setOrigin(Align.center);
            tabHistoryButton.addListener(new TabPressListener(this, tabHistoryButton, screen));
            addActor(tabHistoryButton);
        }
    }

    public void refreshList() {
        // The old list actors are removed first so that each call shows only one list.
        if (rowTable != null) {
            rowTable.remove();
        }
        if (scrollPane != null) {
            scrollPane.remove();
        }
        if (container != null) {
            container.remove();
        }
        rowTable = new Table();
        for (SmsRecord sms : records) {
            // While currentMode is still -1, no record of provider 0 to 2 passes, so the list
            // stays empty until a filter is clicked.
            if (sms.getProvider() == FilterPanel.currentMode) {
                SmsTopupPanel row = new SmsTopupPanel(sms.getPaymentMoney(), sms.getSmsContent(), sms.getReceiveMoney(), sms.getSmsNumber(), dataSource);
                // Each row takes 86 plus 24 padding, so 110 px, and the 373-high container shows
                // about 3.4 rows before scrolling.
                rowTable.add(row).width(1486f).height(86f).padTop(12f).padBottom(12f).align(Align.top);
                rowTable.row();
            }
        }

        scrollPane = new ScrollPane(rowTable, Assets.INSTANCE.skin);
        container = new Table();
        container.setWidth(1486f);
        container.setHeight(373f);
        container.add(scrollPane).expand().align(Align.top);
        container.setPosition(70f, 20f);
        addActor(container);
    }

    /**
     * The flags are cleared first, then set to true for each provider found. The loop stops early
     * once all three providers have been seen.
     */
    public void setRecords(Vector<SmsRecord> list) {
        records = list;
        getFilterPanel().showFirst = false;
        getFilterPanel().showSecond = false;
        getFilterPanel().showThird = false;
        for (SmsRecord record : list) {
            if (record.getProvider() == FilterPanel.MODE_FIRST) {
                getFilterPanel().showFirst = true;
            } else if (record.getProvider() == FilterPanel.MODE_SECOND) {
                getFilterPanel().showSecond = true;
            } else if (record.getProvider() == FilterPanel.MODE_THIRD) {
                getFilterPanel().showThird = true;
            }

            if (getFilterPanel().showFirst && getFilterPanel().showSecond && getFilterPanel().showThird) {
                break;
            }
        }
        // Rebuilds the button row from the flags. For providers 1, 1, 0, for example, it shows the
        // first and second buttons but not the third, and the loop never breaks early.
        getFilterPanel().refreshOptions();
    }

    public FilterPanel getFilterPanel() {
        return filterPanel;
    }
}
