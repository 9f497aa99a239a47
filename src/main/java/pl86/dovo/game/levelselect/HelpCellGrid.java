/*
 * Lays out thirteen ItemRewardPanel cells in one group at fixed offsets. Each panel gets its index
 * 0 to 12 and a row of numeric arguments, which are passed on unchanged. The first three rows hold
 * three cells each and the last two rows hold two, so any new cell must be given its own position
 * by hand.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HelpCellGrid extends Group {

    public HelpCellGrid() {
        // 1
        ItemRewardPanel cell01 = new ItemRewardPanel(0, 0.8505155f, 5, 10, 40, 27, 01);
        // Columns run right to left. Index 0 sits at x 848 (422*2+4), index 1 at 422 and index 2
        // at 0. The 01 above is an octal literal, which is still the value 1.
        cell01.setPosition(422 * 2 + 4, 0);
        addActor(cell01);

        // 2
        ItemRewardPanel cell02 = new ItemRewardPanel(1, 0.9005525f, 5, 10, 40, 17, -17);
        cell02.setPosition(422, 0);
        addActor(cell02);

        // 3
        ItemRewardPanel cell03 = new ItemRewardPanel(2, (float) 322 / 322, 10, 25, 100, -26, -16);
        cell03.setPosition(0, 0);
        addActor(cell03);

        // 4
        ItemRewardPanel cell04 = new ItemRewardPanel(3, (float) 330 / 418, 10, 25, 100, 15, 4);
        // Row y values are 0, 183 (175+8), 361 (175*2+11), 538 and 713, so the vertical gaps
        // shrink slightly from 183 to 175.
        cell04.setPosition(422 * 2 + 4, 175 + 8);
        addActor(cell04);

        // 5
        ItemRewardPanel cell05 = new ItemRewardPanel(4, (float) 318 / 414, 15, 50, 200, 15, 4);
        cell05.setPosition(422, 175 + 8);
        addActor(cell05);

        // 6
        ItemRewardPanel cell06 = new ItemRewardPanel(5, (float) 326 / 416, 15, 50, 200, 14, 3);
        cell06.setPosition(0, 175 + 8);
        addActor(cell06);

        // 7
        ItemRewardPanel cell07 = new ItemRewardPanel(6, 0.75598085f, 20, 75, 300, 18, 4);
        cell07.setPosition(422 * 2 + 4, 175 * 2 + 11);
        addActor(cell07);

        // 8
        ItemRewardPanel cell08 = new ItemRewardPanel(7, (float) 320 / 420, 20, 75, 300, 14, 4);
        cell08.setPosition(422, 175 * 2 + 11);
        addActor(cell08);

        // 9
        ItemRewardPanel cell09 = new ItemRewardPanel(8, (float) 328 / 420, 25, 125, 500, 14, 2);
        cell09.setPosition(0, 175 * 2 + 11);
        addActor(cell09);

        // 10
        ItemRewardPanel cell10 = new ItemRewardPanel(9, 0.7616823f, 25, 125, 500, 62, 2);
        // The upper two rows hold two cells each: one at x 635 (422+213), about halfway across,
        // and one at x 0.
        cell10.setPosition(422 + 213, 175 * 3 + 13);
        addActor(cell10);

        // 11
        ItemRewardPanel cell11 = new ItemRewardPanel(10, (float) 48 / 52, 0, 0, 0, 55, 3);
        cell11.setPosition(0, 175 * 3 + 13);
        addActor(cell11);

        // 12
        ItemRewardPanel cell12 = new ItemRewardPanel(11, (float) 80 / 87, 5, 10, 15, 70, 6);
        cell12.setPosition(422 + 213, 175 * 4 + 13);
        addActor(cell12);

        // 13
        ItemRewardPanel cell13 = new ItemRewardPanel(12, (float) 270 / 333, 25, 125, -1, 59, -18);
        cell13.setPosition(0, 175 * 4 + 13);
        addActor(cell13);

    }
}
