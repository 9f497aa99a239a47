/*
 * Builds the fixed title row of a popup table: a 1606 x 65 bar, 16-wide separators and centred
 * upper-case column labels read from text keys. The constructor picks one of two hand-measured
 * layouts. In each layout every label starts right where the previous separator ends, and the last
 * label ends exactly at the bar's right edge, so the columns tile the bar with no gap or overlap.
 * Any layout change must keep that chain of positions and widths consistent.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PopupHeader extends Group {

    /** Builds the header for layout mode 2 (5 columns). */
    private void buildLayoutTwo() {
        final Image topBar = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        // 1606 is the right edge both layouts end on; in this layout the last label starts at 1146
        // and is 460 wide, and 1146 + 460 = 1606.
        topBar.setWidth(1606.0F);
        topBar.setHeight(65.0F);
        addActor(topBar);

        // Separator 1 after column 1
        final Image sepArrow = Assets.newImage("popup/top-bar-separator");
        sepArrow.setWidth(16.0F);
        sepArrow.setHeight(71.0F);
        // A 71-high separator placed at y = -3 spans -3 to 68, so it sticks out 3 units below and
        // above the 65-high bar.
        sepArrow.setPosition(370.0F, -3.0F);
        addActor(sepArrow);

        // Separator 2 after column 2
        final Image sepArrow2 = Assets.newImage("popup/top-bar-separator");
        sepArrow2.setWidth(16.0F);
        sepArrow2.setHeight(71.0F);
        // The position is the end of the second label: 386 + 237 = 623.
        sepArrow2.setPosition(623.0F, -3.0F);
        addActor(sepArrow2);

        // Separator 3 after column 3
        final Image sepArrow3 = Assets.newImage("popup/top-bar-separator");
        sepArrow3.setWidth(16.0F);
        sepArrow3.setHeight(71.0F);
        // The position is the end of the third label: 639 + 237 = 876.
        sepArrow3.setPosition(876.0F, -3.0F);
        addActor(sepArrow3);

        // Separator 4 after column 4
        final Image sepArrow4 = Assets.newImage("popup/top-bar-separator");
        sepArrow4.setWidth(16.0F);
        sepArrow4.setHeight(71.0F);
        // The fourth label is 238 wide rather than 237 so that it ends exactly here: 892 + 238 =
        // 1130.
        sepArrow4.setPosition(1130.0F, -3.0F);
        addActor(sepArrow4);

        // The Color int is a packed RGBA8888 value, shared by every label. The text is
        // centred within the 370 x 65 box.
        final Label col1Label = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col1Label.setHeight(65.0F);
        col1Label.setWidth(370.0F);
        col1Label.setAlignment(Align.center);
        col1Label.setPosition(0.0F, 0.0F);
        col1Label.setFontScale(0.7F);
        addActor(col1Label);

        final Label col2Label = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col2Label.setHeight(65.0F);
        col2Label.setWidth(237.0F);
        col2Label.setAlignment(Align.center);
        // Starts right after the first separator: 370 + 16 = 386. The same +16 step gives 639, 892
        // and 1146 for the later labels.
        col2Label.setPosition(386.0F, 0.0F);
        col2Label.setFontScale(0.7F);
        addActor(col2Label);

        final Label col3Label = new Label(Assets.getText("popup-slot3").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col3Label.setHeight(65.0F);
        col3Label.setWidth(237.0F);
        col3Label.setAlignment(Align.center);
        col3Label.setPosition(639.0F, 0.0F);
        col3Label.setFontScale(0.7F);
        addActor(col3Label);

        final Label col4Label = new Label(Assets.getText("popup-slot9").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col4Label.setHeight(65.0F);
        col4Label.setWidth(238.0F);
        col4Label.setAlignment(Align.center);
        col4Label.setPosition(892.0F, 0.0F);
        col4Label.setFontScale(0.7F);
        addActor(col4Label);

        final Label col5Label = new Label(Assets.getText("popup-slot10").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col5Label.setHeight(65.0F);
        // Takes all the remaining width from 1146 to the bar's end at 1606.
        col5Label.setWidth(460.0F);
        col5Label.setAlignment(Align.center);
        col5Label.setPosition(1146.0F, 0.0F);
        col5Label.setFontScale(0.7F);
        addActor(col5Label);
    }


    /** Builds the header for layout mode 1 (6 columns). */
    private void buildLayoutOne() {
        final Image topBar = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        topBar.setWidth(1606.0F);
        topBar.setHeight(65.0F);
        addActor(topBar);

        // Separator 1 after column 1
        final Image sepArrow = Assets.newImage("popup/top-bar-separator");
        sepArrow.setWidth(16.0F);
        sepArrow.setHeight(71.0F);
        // Separators in this layout sit at 340, 629, 822, 1040 and 1320, and each label begins 16
        // units after one of them.
        sepArrow.setPosition(340.0F, -3.0F);
        addActor(sepArrow);

        // Separator 2 after column 2
        final Image sepArrow2 = Assets.newImage("popup/top-bar-separator");
        sepArrow2.setWidth(16.0F);
        sepArrow2.setHeight(71.0F);
        sepArrow2.setPosition(629.0F, -3.0F);
        addActor(sepArrow2);

        // Separator 3 after column 3
        final Image sepArrow3 = Assets.newImage("popup/top-bar-separator");
        sepArrow3.setWidth(16.0F);
        sepArrow3.setHeight(71.0F);
        sepArrow3.setPosition(822.0F, -3.0F);
        addActor(sepArrow3);

        // Separator 4 after column 4
        final Image sepArrow4 = Assets.newImage("popup/top-bar-separator");
        sepArrow4.setWidth(16.0F);
        sepArrow4.setHeight(71.0F);
        sepArrow4.setPosition(1040.0F, -3.0F);
        addActor(sepArrow4);

        // Separator 5 after column 5
        final Image sepArrow5 = Assets.newImage("popup/top-bar-separator");
        sepArrow5.setWidth(16.0F);
        sepArrow5.setHeight(71.0F);
        sepArrow5.setPosition(1320.0F, -3.0F);
        addActor(sepArrow5);

        final Label col1Label = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col1Label.setHeight(65.0F);
        col1Label.setWidth(340.0F);
        col1Label.setAlignment(Align.center);
        col1Label.setPosition(0.0F, 0.0F);
        col1Label.setFontScale(0.7F);
        addActor(col1Label);

        // Key popup-slot11 is placed between popup-slot1 and popup-slot2, so on-screen column
        // order does not follow the key numbers. The span is 356 + 273 = 629, ending at the second
        // separator.
        final Label col11Label = new Label(Assets.getText("popup-slot11").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col11Label.setHeight(65.0F);
        col11Label.setWidth(273.0F);
        col11Label.setAlignment(Align.center);
        col11Label.setPosition(356.0F, 0.0F);
        col11Label.setFontScale(0.7F);
        addActor(col11Label);

        final Label col2Label = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col2Label.setHeight(65.0F);
        col2Label.setWidth(177.0F);
        col2Label.setAlignment(Align.center);
        // 645 is 629 + 16, and the label ends at 645 + 177 = 822.
        col2Label.setPosition(645.0F, 0.0F);
        col2Label.setFontScale(0.7F);
        addActor(col2Label);

        final Label col12Label = new Label(Assets.getText("popup-slot12").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col12Label.setHeight(65.0F);
        col12Label.setWidth(202.0F);
        col12Label.setAlignment(Align.center);
        col12Label.setPosition(838.0F, 0.0F);
        col12Label.setFontScale(0.7F);
        addActor(col12Label);

        final Label col13Label = new Label(Assets.getText("popup-slot13").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col13Label.setHeight(65.0F);
        col13Label.setWidth(264.0F);
        col13Label.setAlignment(Align.center);
        // Spans 1056 to 1320 (1056 + 264), ending at the fifth separator.
        col13Label.setPosition(1056.0F, 0.0F);
        col13Label.setFontScale(0.7F);
        addActor(col13Label);

        final Label col14Label = new Label(Assets.getText("popup-slot14").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        col14Label.setHeight(65.0F);
        col14Label.setWidth(270.0F);
        col14Label.setAlignment(Align.center);
        // The last column runs from 1336 to 1336 + 270 = 1606, closing the row at the bar's edge.
        col14Label.setPosition(1336.0F, 0.0F);
        col14Label.setFontScale(0.7F);
        addActor(col14Label);
    }

    public PopupHeader(int layoutMode) {
        // There is no default branch, so any mode other than 1 or 2 leaves the group empty, with
        // not even the background bar. The layout is built only once, here, and nothing in this
        // class rebuilds it later.
        switch (layoutMode) { // Select layout based on mode index
            case 1:
                buildLayoutOne();
                break;
            case 2:
                buildLayoutTwo();
                break;
        }
    }
}
