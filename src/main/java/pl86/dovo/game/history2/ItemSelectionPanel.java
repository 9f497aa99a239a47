/*
 * Shows a caption and a scrolling row of amount buttons, one per SMS record of the given provider,
 * and tracks which one is picked. Each ToggleEntry's listener clears every entry through
 * clearSelection, selects its own entry, and stores that entry's amount with setSelectedIndex.
 * After such a click exactly one entry is selected.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;

public class ItemSelectionPanel extends Group {
    /**
     * Holds every entry built, in record order; hasSelection and clearSelection walk this list.
     */
    private ArrayList<ToggleEntry> entries = new ArrayList<>();
    /**
     * Holds the payment amount of the last clicked entry, not its position, and stays 0 until a
     * click.
     */
    private int selectedIndex = 0;
    /**
     * Ends up as the last entry built, or stays null when no record matches the provider.
     */
    private ToggleEntry selectedEntry;
    private Table container;

    public ItemSelectionPanel(Vector<SmsRecord> list, int provider) {
        {
            Label selectLabel = new Label(Assets.getText("popup-text80"), Assets.INSTANCE.skin, "azuki-font", new Color(0xE4B1ACFF));
            selectLabel.setWidth(197f);
            selectLabel.setHeight(78f);
            selectLabel.setFontScale(0.8f);
            selectLabel.setAlignment(Align.left);
            addActor(selectLabel);
        }

        Table innerTable = new Table();
        for (SmsRecord sms : list) {
            // Records of any other provider are skipped, so if none match the row of buttons stays
            // blank.
            if (sms.getProvider() == provider) {
                selectedEntry = new ToggleEntry(this, sms.getPaymentMoney());
                innerTable.add(selectedEntry).width(152f).height(77f).padLeft(10f).padRight(10f);
                entries.add(selectedEntry);
            }
        }

        ScrollPane itemScrollPane = new ScrollPane(innerTable, Assets.INSTANCE.skin);
        itemScrollPane.setWidth(1330f);
        itemScrollPane.setHeight(78f);

        container = new Table();
        container.add(itemScrollPane).expand().align(Align.left);
        container.setWidth(1330f);
        container.setHeight(78f);
        container.setPosition(200f, 0f);
        addActor(container);
    }

    public boolean hasSelection() {
        boolean result = false;
        // The scan does not stop at the first hit and returns true if any entry is selected.
        for (ToggleEntry item : entries) {
            if (item.isSelected()) {
                result = true;
            }
        }
        return result;
    }

    public void clearSelection() {
        try {
            for (ToggleEntry item : entries) {
                item.setSelected(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
