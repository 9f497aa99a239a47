/*
 * Lays out a fixed-coordinate screen of background, logo, back and settings icons, four pulsing
 * figures over their backdrops, a stats panel and four counter panels. Four transparent overlays
 * laid over the lower area then route taps to per-column listeners. Server responses drive the
 * counters through two update methods. updateFromData snaps panels 2 to 4 to table values and
 * fills the stats panel, while updateFromEvent moves only one panel's target value. Subclasses
 * supply onLevelSelected.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.PulsingImage;

public abstract class CharacterSelectScreen extends Group {

    private Image figureBg1;
    private Image figureBg2;
    private Image figureBg3;
    private PulsingImage nguyenFigure;
    private PulsingImage doanduFigure;
    private PulsingImage hutrucFigure;
    private PulsingImage kieuphongFigure;
    private BetPanel statsPanel;
    private JackpotCounter slotPanel1;
    private JackpotCounter slotPanel2;
    private JackpotCounter slotPanel3;
    private JackpotCounter slotPanel4;


    public CharacterSelectScreen(SlotScreen slotScreen, BaseGame game) {
        super();



        // Scene2d draws children in the order they are added, so the background must come first to
        // sit beneath everything.
        addActor(new Image(Assets.INSTANCE.textures.background));

        Image logo = Assets.newImage("thienlong/logo");
        logo.setPosition(749,881);
        addActor(logo);


        Image menuButton = Assets.newImage("thienlong/ic-back");
        // The back and settings icons are placed at y 969, above the overlays' 843-pixel height,
        // so the overlays never cover them.
        menuButton.addListener(new HomeClickListener(this,game));
        menuButton.setPosition(27,969);
        addActor(menuButton);

        Image settingsButton = Assets.newImage("thienlong/ic-setting");
        settingsButton.addListener(new ConfirmClickListener(this,slotScreen));
        settingsButton.setPosition(1804,969);
        addActor(settingsButton);


        // Three copies of the same backdrop sit at x 67, 539 and 1004, each drawn at double scale.
        figureBg1 = Assets.newImage("thienlong/figure-bg");
        figureBg1.setScale(2);
        figureBg1.setPosition(67,159);
        addActor(figureBg1);

        figureBg2 = Assets.newImage("thienlong/figure-bg");
        figureBg2.setScale(2);
        figureBg2.setPosition(539,159);
        addActor(figureBg2);

        figureBg3 = Assets.newImage("thienlong/figure-bg");
        figureBg3.setScale(2);
        figureBg3.setPosition(1004,159);
        addActor(figureBg3);


        nguyenFigure = new PulsingImage("new_images/thienlong/nguyen",2f,2.04f, 0.0006f);
        nguyenFigure.setPulsing(true);
        nguyenFigure.setPosition(109,254);
        addActor(nguyenFigure);

        // Each named backdrop is added just before its figure, so the figure draws on top of it.
        // The doandu, hutruc and kieuphong pairs all follow this order.
        Image doanduBg = Assets.newImage("thienlong/doandu-bg");
        doanduBg.setScale(2);
        doanduBg.setPosition(441,125);
        addActor(doanduBg);

        doanduFigure = new PulsingImage("new_images/thienlong/doandu",2f,2.04f, 0.0006f);
        doanduFigure.setPulsing(true);
        doanduFigure.setPosition(614,304);
        addActor(doanduFigure);

        Image hutrucBg = Assets.newImage("thienlong/hutruc-bg");
        hutrucBg.setScale(2);
        hutrucBg.setPosition(893,48);
        addActor(hutrucBg);

        hutrucFigure = new PulsingImage("new_images/thienlong/hutruc",2f,2.04f, 0.0006f);
        hutrucFigure.setPulsing(true);
        hutrucFigure.setPosition(1046,194);
        addActor(hutrucFigure);

        Image kieuphongBg = Assets.newImage("thienlong/kieuphong-bg");
        kieuphongBg.setScale(2);
        kieuphongBg.setPosition(1284,62);
        addActor(kieuphongBg);

        kieuphongFigure = new PulsingImage("new_images/thienlong/kieuphong",2f,2.04f,0.0006f);
        kieuphongFigure.setPulsing(true);
        kieuphongFigure.setPosition(1494,282);
        addActor(kieuphongFigure);

        statsPanel = new BetPanel(true);
        statsPanel.setPosition(0,760);
        addActor(statsPanel);

        // The four counters line up in a row at y 58 with x 1, 473, 948 and 1417, roughly matching
        // the overlay columns.
        slotPanel1 = new JackpotCounter(true);
        slotPanel1.setPosition(0+1,58);
        addActor(slotPanel1);

        slotPanel2 = new JackpotCounter(false);
        slotPanel2.setPosition(473+0,58);
        addActor(slotPanel2);

        slotPanel3 = new JackpotCounter(false);
        slotPanel3.setPosition(948+0,58);
        addActor(slotPanel3);

        slotPanel4 = new JackpotCounter(false);
        slotPanel4.setPosition(1417,58);
        addActor(slotPanel4);


        // invisible touch areas over the four slot columns
        Image slot0Overlay = Assets.newMiniPatchImage("tranferent");
        // The four widths 452 + 469 + 498 + 501 add up to 1920, so the columns start at x 0, 452,
        // 921 and 1419 and tile the full width without gaps. These overlays are added last, and
        // hit testing checks the last child first. A tap anywhere in that band therefore reaches
        // an overlay's listener, not the figures or panels underneath.
        slot0Overlay.setWidth(452);
        slot0Overlay.setHeight(843);
        slot0Overlay.setPosition(0,0);
        addActor(slot0Overlay);

        Image slot1Overlay = Assets.newMiniPatchImage("tranferent");
        slot1Overlay.setWidth(469);
        slot1Overlay.setHeight(843);
        slot1Overlay.setPosition(452,0);
        addActor(slot1Overlay);

        Image slot2Overlay = Assets.newMiniPatchImage("tranferent");
        slot2Overlay.setWidth(498);
        slot2Overlay.setHeight(843);
        slot2Overlay.setPosition(452+469,0);
        addActor(slot2Overlay);

        Image slot3Overlay = Assets.newMiniPatchImage("tranferent");
        slot3Overlay.setWidth(501);
        slot3Overlay.setHeight(843);
        slot3Overlay.setPosition(452+469+498,0);
        addActor(slot3Overlay);

        // Each column listener gets this screen and slotScreen. Column i is served by
        // ChooseSlot{i}Listener.
        slot0Overlay.addListener(new ChooseSlot0Listener(this,slotScreen));
        slot1Overlay.addListener(new ChooseSlot1Listener(this,slotScreen));
        slot2Overlay.addListener(new ChooseSlot2Listener(this,slotScreen));
        slot3Overlay.addListener(new ChooseSlot3Listener(this,slotScreen));


    }

    /**
     * This method applies only when action is 0 and tableValues is present; otherwise nothing
     * changes. Table entries 0, 1 and 2 feed panels 2, 3 and 4, and each panel gets the same
     * current and target value, so it shows the value directly. Panel 1 is not touched here.
     */
    public void updateFromData(ThienLongResponse response) {

        if (response.getAction() == 0) {


            if(response.getTableValues()!=null){
                slotPanel2.setCurrentValue(response.getTableValues().getLong(0));
                slotPanel2.setTargetValue(response.getTableValues().getLong(0));
                slotPanel3.setCurrentValue(response.getTableValues().getLong(1));
                slotPanel3.setTargetValue(response.getTableValues().getLong(1));

                slotPanel4.setCurrentValue(response.getTableValues().getLong(2));
                slotPanel4.setTargetValue(response.getTableValues().getLong(2));




                // Each text field is parsed with Long.parseLong. Null or non-numeric text throws
                // NumberFormatException after the three counters have already been updated.
                statsPanel.setAmounts(FormatUtil.formatGrouped(Long.parseLong(response.getText1())),FormatUtil.formatGrouped(Long.parseLong(response.getText2())),FormatUtil.formatGrouped(Long.parseLong(response.getText3())));

            }

        }
    }

    public void updateFromEvent(ThienLongResponse response) {

        // The bet amount is cast to int, which truncates, so 21.0 selects panel 3. The values 20,
        // 21 and 22 map to panels 2, 3 and 4, and any other value is ignored. Only the target
        // value changes.
        switch ((int)response.getBetMoney()){
            case 20:
                slotPanel2.setTargetValue(response.getJackpot());
                break;
            case 21:
                slotPanel3.setTargetValue(response.getJackpot());
                break;
            case 22:
                slotPanel4.setTargetValue(response.getJackpot());
                break;
        }
    }

    public PulsingImage getNguyen() {
        return nguyenFigure;
    }
    public PulsingImage getDoanDu(){
        return doanduFigure;
    }

    public PulsingImage getHuTruc() {
        return hutrucFigure;
    }

    /**
     * Subclasses decide what a given index triggers; this class never calls the method itself.
     */
    public abstract void onLevelSelected(int i);
}
