/*
 * A Scene2D group that builds a support popup with a Facebook row and a Telegram row, both drawn
 * from GameState links, and starts collapsed at scale zero. show grows it to full size over 0.2
 * seconds, and hide shrinks it and then removes it through RemoveActorTask. Clicks are routed by
 * invisible layers: an oversized backdrop closes the popup, and two row-sized layers added on top
 * open the matching link through FacebookListener or TelegramListener.
 */
package pl86.dovo.game.popup12;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

public class SupportPopup extends Group {

    public SupportPopup() {
        buildLayout();

        applyInitialState();
    }

    /**
     * Scale zero keeps the popup invisible until show is called. The origin (430, 13) lies inside
     * the 559 by 321 background near its lower edge, so growing and shrinking pivot on that point.
     */
    private void applyInitialState() {
        setOrigin(430.0f, 13.0f);
        setScale(0.0f);
    }

    private void buildLayout() {
        // Only the last '/'-separated segment of each link is shown. For example, "a/b/mypage"
        // becomes "@mypage", and because split drops trailing empty strings, "a/mypage/" also
        // yields "mypage".
        String strings[] = GameState.fbFanpage.split("/");
        String strings2[] = GameState.telegramSupport.split("/");

        System.out.println(GameState.fbFanpage);
        Image bg = Assets.newNewImagesNinePatchImage("support-bg");
        bg.setWidth(559f);
        bg.setHeight(321f);
        addActor(bg);

        Image fb = Assets.newImage("popup/ic-fb-support");
        fb.setPosition(41, 197);
        addActor(fb);

        Image tele = Assets.newImage("popup/ic-tele-support");
        tele.setPosition(41, 61);
        addActor(tele);

        Image imageComingSoon = Assets.newImage("popup/support-separator");
        imageComingSoon.setWidth(469);
        imageComingSoon.setPosition(41, 171);
        addActor(imageComingSoon);

        // Full-screen transparent layer: tapping outside the popup closes it
        Image dimmContent = Assets.newNewImagesNinePatchImage("transparent");
        // The layer is three screens of 1920 by 1080 wide and tall, offset one screen left and
        // down, so it covers the view wherever the popup sits. It is added after the background
        // and icons, so clicks on the background outside the two rows land here and close the
        // popup.
        dimmContent.setWidth(5760);
        dimmContent.setHeight(3240);
        dimmContent.setPosition(-1920, -1080);
        dimmContent.addListener(new CloseListener(this));
        addActor(dimmContent);

        Label textC = new Label(Assets.getText("popup-text282"), Assets.INSTANCE.skin, "azuki-font", new Color(-119874561));
        textC.setWidth(235);
        textC.setHeight(32);
        textC.setPosition(151, 243);
        textC.setFontScale(0.7f);
        addActor(textC);

        // An empty link shows the popup-text284 text instead of an @ handle, and either value is
        // prefixed with a color tag.
        MarqueeLabel titleTextFB = new MarqueeLabel("[#ffcd34ff]"+ (GameState.fbFanpage.equals("") ? Assets.getText("popup-text284") : "@" + strings[strings.length - 1]),
                "azuki-font", 0.7f, new Vector2( 370, 33 ),
                new Vector2( 370, 33 ), new Vector2( 400, 0 ) , 1);

        titleTextFB.setPosition(151, 199);
        addActor(titleTextFB);

        Label textD = new Label(Assets.getText("popup-text283"), Assets.INSTANCE.skin, "azuki-font", new Color(-119874561));
        textD.setWidth(235);
        textD.setHeight(32);
        textD.setPosition(151, 108);
        textD.setFontScale(0.7f);
        addActor(textD);

        MarqueeLabel titleTextTele = new MarqueeLabel("[#ffcd34ff]" +(GameState.telegramSupport.equals("") ? Assets.getText("popup-text284") : "@" + strings2[strings2.length - 1]),
                "azuki-font", 0.7f, new Vector2( 370, 33  ),
                new Vector2( 370, 33 ), new Vector2( 400, 0 ) , 1);

        titleTextTele.setPosition(151, 63);
        addActor(titleTextTele);

        // These layers are added last, so they lie above the labels and the backdrop and catch
        // clicks in their rows first. The first spans y 171 to 303 and the second y 34 to 172,
        // which together cover both rows.
        Image dimmContent1 = Assets.newNewImagesNinePatchImage("transparent");
        dimmContent1.setSize(526, 132);
        dimmContent1.setPosition(18, 171);
        dimmContent1.addListener(new FacebookListener(this));
        addActor(dimmContent1);

        Image dimmContent2 = Assets.newNewImagesNinePatchImage("transparent");
        dimmContent2.setSize(526, 138);
        dimmContent2.setPosition(18, 34);
        dimmContent2.addListener(new TelegramListener(this));
        addActor(dimmContent2);
    }

    /**
     * Scales to zero over 0.2 seconds, and only then removes the group from its parent, because
     * the run action is the second step of the sequence. After this, the popup must be added to a
     * stage again before show can display it.
     */
    public void hide() {
        addAction(Actions.sequence(Actions.scaleTo(0.00f, 0f, 0.2f), Actions.run(new RemoveActorTask(this))));
    }

    /**
     * Only animates scale from the zero set in the constructor, so the caller must already have
     * added the popup to a stage.
     */
    public void show() {
        addAction(Actions.scaleTo(1.0f, 1.0f, 0.2f));
    }
}
