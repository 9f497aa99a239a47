/*
 * Lays out a bottom strip: a stretched nine-patch background with a single-row table on top
 * holding six icon cells and one wider button cell. The constructor picks the group's X and the
 * table's position from two switches keyed on expanded and slot. Both of those fields are read
 * only during construction. The overridden setX and setY keep the position in posX and posY.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class BottomMenu extends Group {

    /**
     * Position stored by the overridden getters and setters
     */
    private float posX = 0;
    private float posY = 0;

    /**
     * Slot that selects the menu and table position
     */
    private int slot = 0;

    /**
     * Define the state of the menu is expanded or not
     */
    private boolean expanded = false;

    private int selection = 0;

    private Image rankIcon;
    private Image storeIcon;
    private Image cashFlowIcon;
    private Image supportIcon;
    private Image otpAppIcon;
    private Image rechargeIcon;
    private Image agencyButton;

    public BottomMenu() {
        // Both calls go through the overridden setters below. The value 789 is replaced by the
        // switch further down whenever slot is 0 to 6.
        setX(789);
        setY(0);

        // The panel is stretched to 1131 wide and added before the table, so it draws beneath the
        // icons.
        Image panel = Assets.newNewImagesNinePatchImage("home-bottom-menu-bg");
        panel.setWidth(1131);
        addActor(panel);

        rankIcon = Assets.newImage("home/ic-rank");
        // Centering the origin makes any scale or rotation on the icon pivot around its middle
        // rather than its lower-left corner.
        rankIcon.setOrigin(Align.center);

        storeIcon = Assets.newImage("home/ic-store");
        storeIcon.setOrigin(Align.center);

        cashFlowIcon = Assets.newImage("home/ic-cash-flow");
        cashFlowIcon.setOrigin(Align.center);

        supportIcon = Assets.newImage("home/ic-support");
        supportIcon.setOrigin(Align.center);

        otpAppIcon = Assets.newImage("home/ic-otp-app");
        otpAppIcon.setOrigin(Align.center);

        rechargeIcon = Assets.newImage("home/ic-recharge");
        rechargeIcon.setOrigin(Align.center);

        agencyButton = Assets.newImage("home/btn-agency");
        agencyButton.setOrigin(Align.center);

        final Table table = new Table();
        // The six icon cells are 125 wide each, which is 750 units. The button cell adds 30
        // padding and 428 width, giving a 1208-wide row.
        table.add(rankIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(storeIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(cashFlowIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(supportIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(otpAppIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(rechargeIcon).width(125).height(87).padTop(10).padBottom(20);
        table.add(agencyButton).width(428).height(117).padLeft(30).padTop(8);

        // The field initializers leave expanded false and slot 0 when this runs. So only the
        // collapsed case 0 applies: X becomes 800 and the table sits at (680, 38).
        if (expanded) {
            // For slots 0 to 5, X steps by 125 (one icon cell width): 1090, 1215, and on up to
            // 1715. Slot 6 jumps to 1920. A slot outside 0 to 6 matches no case, so X stays 789
            // and the table keeps its default position.
            switch (slot) {
                case 0:
                    setX(1090);
                    table.setPosition(450, 38);
                    break;
                case 1:
                    setX(1215);
                    table.setPosition(390, 38);
                    break;
                case 2:
                    setX(1340);
                    table.setPosition(320, 38);
                    break;
                case 3:
                    setX(1465);
                    table.setPosition(260, 38);
                    break;
                case 4:
                    setX(1590);
                    table.setPosition(200, 38);
                    break;
                case 5:
                    setX(1715);
                    table.setPosition(140, 38);
                    break;
                case 6:
                    setX(1920);
                    table.setPosition(80, 38);
                    break;
            }
        } else {
            // X uses the same 125 step starting from 800; for example, slot 3 gives 800 + 3 × 125
            // = 1175. The table's x drops by 60 per slot from 680, and slot 6 uses 1520 instead of
            // continuing the step.
            switch (slot) {
                case 0:
                    setX(800);
                    table.setPosition(680, 38);
                    break;
                case 1:
                    setX(925);
                    table.setPosition(620, 38);
                    break;
                case 2:
                    setX(1050);
                    table.setPosition(560, 38);
                    break;
                case 3:
                    setX(1175);
                    table.setPosition(500, 38);
                    break;
                case 4:
                    setX(1300);
                    table.setPosition(440, 38);
                    break;
                case 5:
                    setX(1425);
                    table.setPosition(380, 38);
                    break;
                case 6:
                    setX(1520);
                    table.setPosition(320, 38);
                    break;
            }
        }

        addActor(table);
    }

    @Override
    public float getX() {
        return posX;
    }

    @Override
    public void setX(float x) {
        this.posX = x;
    }

    @Override
    public float getY() {
        return posY;
    }

    @Override
    public void setY(float y) {
        this.posY = y;
    }

}
