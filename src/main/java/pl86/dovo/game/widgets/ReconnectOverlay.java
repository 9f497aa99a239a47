/*
 * Builds a full-screen overlay of a 70% black dimmer, a panel with a heading and subheading, a
 * spinning circle, and a CountdownTimer placed on the circle. The constructor starts the timer at
 * four seconds. Each time it reaches zero it calls the screen's scheduleDeferredInit and later
 * restarts, so the cycle repeats while the overlay stays on stage. statusLabel starts empty and is
 * not changed here.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.menu2.GameScreen;

public class ReconnectOverlay extends Group {
    private GameScreen connection;
    private CountdownTimer countdown;
    private Label statusLabel;
    private Image background;

    public ReconnectOverlay(GameScreen connection, boolean authenticationStatus) {
        this.connection = connection;

        // Sized to the virtual resolution so it covers the whole view and dims whatever is behind
        // it.
        background = new Image(Assets.getNinePatch("blackbg"));
        background.setWidth(GameConfig.virtualWidth);
        background.setHeight(GameConfig.virtualHeight);
        background.getColor().a = 0.7f;
        background.setPosition(0, 0);

        addActor(background);

        Image bg = Assets.newImage("effect/reconnect-bg");
        bg.setPosition(505, 459);
        addActor(bg);

        Label headingLabel = new Label("MẤT KẾT NỐI", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFC600FF));
        headingLabel.setWidth(357);
        headingLabel.setHeight(74);
        headingLabel.setAlignment(Align.left | Align.center);
        headingLabel.setFontScale(1.3f);
        headingLabel.setPosition(605, 568);
        addActor(headingLabel);

        Label subHeadingLabel = new Label("Vui lòng kiên nhẫn chờ kết nối lại", Assets.INSTANCE.skin, "azuki-font", new Color(0xD77272FF));
        subHeadingLabel.setWidth(485);
        subHeadingLabel.setHeight(42);
        subHeadingLabel.setAlignment(Align.left | Align.center);
        subHeadingLabel.setFontScale(0.9f);
        subHeadingLabel.setPosition(570, 522);
        addActor(subHeadingLabel);

        Image timeLeftCircle = Assets.newImage("effect/loading-circle");
        timeLeftCircle.setPosition(1170, 496);
        timeLeftCircle.setOrigin(Align.center);
        // In libGDX a positive angle turns counterclockwise, so this turns the circle clockwise
        // through 360 degrees every 2 seconds, forever.
        timeLeftCircle.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
        addActor(timeLeftCircle);

        // Placed at the same point as the circle, so the timer's 169 px centred label sits over
        // it.
        countdown = new CountdownTimer(this.connection, 0, connection.camera);
        countdown.setVisible(true);
        countdown.setPosition(1170, 496);
        addActor(countdown);
        // Starting here sets duration and seconds to 4. Without it the timer keeps its default of
        // 20 with seconds 0, and the number never shows.
        countdown.start(4);

        statusLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFFFFF));
        statusLabel.setWidth(485);
        statusLabel.setHeight(42);
        statusLabel.setAlignment(Align.left | Align.center);
        statusLabel.setFontScale(1);
        statusLabel.setPosition(300, 300);
        addActor(statusLabel);
    }
}
