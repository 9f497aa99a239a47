/*
 * Shows a caption and a row of up to three provider filter buttons, and passes a chosen filter on
 * to the screen that owns the panel. A host sets the show flags and calls refreshOptions to
 * rebuild the row. The option listeners write the choice into the shared static currentMode and
 * then call notifyModeChanged, which picks the host to refresh by the selected tab. Because
 * currentMode is static, every panel instance reads and writes the same choice.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class FilterPanel extends Group {
    /**
     * These are the provider codes that the option listeners store in currentMode and that hosts
     * compare against each record's provider.
     */
    public static int MODE_FIRST = 0;
    public static int MODE_SECOND = 1;
    public static int MODE_THIRD = 2;
    /**
     * This is shared by all instances, and -1 means no option has been clicked yet, so a host
     * filtering on it matches none of the providers 0 to 2.
     */
    public static int currentMode = -1;
    /**
     * All three start false, so no button is laid out until a host sets them and calls
     * refreshOptions.
     */
    public boolean showFirst, showThird, showSecond;
    private Table optionTable;
    private ScrollPane scrollPane;
    private Table container;
    NumberButton firstOption;
    NumberButton thirdOption;
    NumberButton secondOption;
    /**
     * Only the field that matches the constructor used is set, and the other two stay null.
     */
    private SmsListPanel historyHost;
    private MainHistoryPopup popupHost;
    private HistoryPanel screenHost;

    public FilterPanel(HistoryPanel parent) {
        screenHost = parent;
        initOptions();
    }

    public FilterPanel(SmsListPanel parent) {
        historyHost = parent;
        initOptions();
    }

    public FilterPanel(MainHistoryPopup parent) {
        popupHost = parent;
        initOptions();
    }

    private void initOptions() {
        Label selectLabel = new Label(Assets.getText("popup-text81"), Assets.INSTANCE.skin, "azuki-font", new Color(0xE4B1ACFF));
        selectLabel.setFontScale(0.8f);
        selectLabel.setWidth(197f);
        selectLabel.setHeight(78f);
        selectLabel.setAlignment(Align.left);
        addActor(selectLabel);
        firstOption = new NumberButton(
                new LabeledButton(Assets.getText("cpvt"), "new_images/popup/nhamang-inactive", 242f, "roboto-font", 1f, 0xD9B3B3FF, 0),
                new LabeledButton(Assets.getText("cpvt"), "new_images/popup/nhamang-active", 242f, "roboto-font", 1f, 0xffffffff, 0),
                true);
        firstOption.addListener(new FirstOptionListener(this));

        secondOption = new NumberButton(
                new LabeledButton(Assets.getText("cpmb"), "new_images/popup/nhamang-inactive", 242f, "roboto-font", 1f, 0xD9B3B3FF, 0),
                new LabeledButton(Assets.getText("cpmb"), "new_images/popup/nhamang-active", 242f, "roboto-font", 1f, 0xffffffff, 0),
                true);
        secondOption.addListener(new SecondOptionListener(this));

        thirdOption = new NumberButton(
                new LabeledButton(Assets.getText("cpvn"), "new_images/popup/nhamang-inactive", 242f, "roboto-font", 1f, 0xD9B3B3FF, 0),
                new LabeledButton(Assets.getText("cpvn"), "new_images/popup/nhamang-active", 242f, "roboto-font", 1f, 0xffffffff, 0),
                true);
        thirdOption.addListener(new ThirdOptionListener(this));

        refreshOptions();
    }

    public void refreshOptions() {
        if (optionTable != null) {
            optionTable.remove();
        }
        if (scrollPane != null) {
            scrollPane.remove();
        }

        // Buttons go left to right in the fixed order first, second, third. Each slot takes 242
        // plus 10 padding per side, so all three together take 786 of the 1359-wide pane.
        optionTable = new Table();

        if (showFirst) {
            optionTable.add(firstOption).width(242).height(78f).padLeft(10).padRight(10);
        }

        if (showSecond) {
            optionTable.add(secondOption).width(242).height(78f).padLeft(10).padRight(10);
        }

        if (showThird) {
            optionTable.add(thirdOption).width(242).height(78f).padLeft(10).padRight(10);
        }

        scrollPane = new ScrollPane(optionTable, Assets.INSTANCE.skin);
        scrollPane.setWidth(1359f);
        scrollPane.setHeight(78f);

        container = new Table();
        container.add(scrollPane).expand().align(Align.left);
        container.setWidth(1359f);
        container.setHeight(78f);
        // An x of 197 places the row just right of the 197-wide caption.
        container.setPosition(197f, 0);
        addActor(container);
    }

    final void notifyModeChanged() {
        // Tab 0 goes to the history panel host, tab 1 to the popup host and tab 3 to the list
        // panel host, and any other tab does nothing. The selected tab has to match the host
        // passed to this panel's constructor, since the other host fields are null.
        switch (PopupTabs.selectedTab) {
            case 0:
                screenHost.showList(currentMode);
                break;
            case 1:
                popupHost.refreshList();
                break;
            case 3:
                historyHost.rebuildList();
                break;
        }
    }

}
