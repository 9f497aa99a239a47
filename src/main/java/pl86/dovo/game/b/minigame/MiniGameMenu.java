/*
 * Builds the fan-out grid of mini-game shortcuts that TaiXiuWidget shows and hides. It holds a
 * background image and eight HomeMiniIcon actors, each at fixed coordinates inside the group. Five
 * icons get listeners that hold both this menu and the owning widget, so a click is routed back to
 * one of the widget's open or toggle methods. The other three get no listener. The owner creates
 * the menu at scale 0 and animates its scale and rotation to open it.
 */
package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

public class MiniGameMenu extends Group {

    private HomeMiniIcon trungRong;

    private HomeMiniIcon xocDia;

    private HomeMiniIcon taiXiu;

    private HomeMiniIcon miniPoker;

    private HomeMiniIcon sieuHu;

    private HomeMiniIcon hoaQua;

    private HomeMiniIcon sailor;

    private HomeMiniIcon theFox;

    public MiniGameMenu(TaiXiuWidget owner) {
        // Added first so it is drawn behind every icon added after it.
        addActor(Assets.newImage("home/open-minigame-bg"));
        // Build each grid button with its icon and position itself
        trungRong = new HomeMiniIcon("mini-trungrong", new Vector2(7.0F, 6.0F), new Vector2(8.0F, 5.0F), GameState.eventList.get(33).getStatus());
        trungRong.setPosition(34.0F, 196.0F);
        // Each click toggles the owner's menu and then opens its baccarat window.
        trungRong.addListener(new MiniGameClickListener(this, owner));
        addActor(trungRong);
        // No listener here, and the last argument is the literal 2 rather than an event status;
        // hoaQua and theFox follow the same pattern.
        xocDia = new HomeMiniIcon("mini-xocdia", new Vector2(8.0F, 7.0F), new Vector2(8.0F, 7.0F), 2);
        xocDia.setPosition(192.0F, 40.0F);
        addActor(xocDia);
        taiXiu = new HomeMiniIcon("mini-taixiu", new Vector2(6.0F, 5.0F), new Vector2(8.0F, 6.0F), GameState.eventList.get(30).getStatus());
        taiXiu.setPosition(416.0F, 43.0F);
        taiXiu.addListener(new FirstButtonListener(this, owner));
        addActor(taiXiu);
        miniPoker = new HomeMiniIcon("mini-minipoker", new Vector2(6.0F, 5.0F), new Vector2(8.0F, 7.0F), GameState.eventList.get(31).getStatus());
        miniPoker.setPosition(587.0F, 198.0F);
        miniPoker.addListener(new SecondButtonListener(this, owner));
        addActor(miniPoker);
        // This status comes from the sound setting instead of the event list, giving 1 when sound
        // is enabled and 0 otherwise.
        sieuHu = new HomeMiniIcon("mini-sieuhu", new Vector2(6.0F, 5.0F), new Vector2(6.0F, 5.0F), GameState.soundEnabled ? 1 : 0);
        sieuHu.setPosition(580.0F, 418.0F);
        sieuHu.addListener(new ThirdButtonListener(this, owner));
        addActor(sieuHu);
        hoaQua = new HomeMiniIcon("mini-hoaqua", new Vector2(6.0F, 5.0F), new Vector2(6.0F, 4.0F), 2);
        hoaQua.setPosition(416.0F, 581.0F);
        addActor(hoaQua);
        sailor = new HomeMiniIcon("mini-sailor", new Vector2(6.0F, 5.0F), new Vector2(7.0F, 5.0F), GameState.eventList.get(40).getStatus());
        sailor.setPosition(195.0F, 590.0F);
        sailor.addListener(new FourthButtonListener(this, owner));
        addActor(sailor);
        theFox = new HomeMiniIcon("mini-thefox", new Vector2(6.0F, 5.0F), new Vector2(6.0F, 4.0F), 2);
        theFox.setPosition(26.0F, 423.0F);
        addActor(theFox);
    }
}
