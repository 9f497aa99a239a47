/*
 * Shows a settings dialog with four on/off rows (music, notifications, sound, effects) kept in
 * step with Settings2.INSTANCE. show clears earlier overlays and windows, calls buildWindow to
 * create every widget fresh, then syncSettings to load the stored values into the flags, buttons
 * and indicator positions. The package-private flags, buttons and indicators are shared with the
 * toggle and row listeners, which flip a flag, call saveSettings to write all four flags back, and
 * call animateToggle to slide the indicator. Close and done both go through show(false, true),
 * which removes the window and calls hide.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class SettingsPopup {


    /**
     * Reassigned by each buildWindow call; listeners read these fields at click time rather than
     * holding their own references.
     */
    NumberButton musicButton;
    NumberButton soundButton;
    NumberButton notificationButton;
    NumberButton animationButton;

    /**
     * Knobs that sit at x 1339 when their button is active and 1287 when not; created hidden and
     * shown by syncSettings.
     */
    Image musicIndicator;
    Image notificationIndicator;
    Image soundIndicator;
    Image animationIndicator;

    /**
     * Working copies of the stored settings: syncSettings overwrites them from Settings2 on each
     * show, and saveSettings writes all four back on each tap.
     */
    boolean musicOn = false;
    boolean notificationOn = false;
    boolean soundOn = false;
    boolean animationOn = false;


    private Stage backStage;
    private Stage popupStage;
    BaseGame shareHandler;
    public Window popup;


    private ImageGroup overlay;

    public SettingsPopup(Stage backGroundStage, Stage popupStage, BaseGame shareHandler, GameScreen mgEggameScreen) {
        this.backStage = backGroundStage;
        this.popupStage = popupStage;

        this.shareHandler = shareHandler;
    }

    /**
     * Creates a new Window and a new overlay on every call; go through show, which removes the
     * previous ones first and then runs syncSettings so the indicators become visible.
     */
    public Window buildWindow() {

        popup = new Window("", Assets.INSTANCE.skin);

        overlay = new ImageGroup();
        overlay.addListener(new SettingsHideKeyboardListener(this));
        backStage.addActor(overlay);

        popup.setWidth(1920);
        popup.setHeight(1080);

        popup.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.dimBackground));

        Image imBg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        imBg.setWidth(1078);
        imBg.setHeight(784);
        imBg.setPosition(421, 148);
        popup.addActor(imBg);

        Label titleLabel = new Label("CÀI ĐẶT GAME", Assets.INSTANCE.skin, "azuki-font", new Color(0xffe968ff));
        titleLabel.setWidth(398);
        titleLabel.setHeight(66);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(753, 789);
        titleLabel.setFontScale(1.3f);
        popup.addActor(titleLabel);

        Image imBgMusic = Assets.newNewImagesNinePatchImage("popup-item-bg");
        imBgMusic.setWidth(988);
        imBgMusic.setHeight(105);
        imBgMusic.setPosition(466, 568);
        popup.addActor(imBgMusic);

        Image imBgNotification = Assets.newNewImagesNinePatchImage("popup-item-bg");
        imBgNotification.setWidth(988);
        imBgNotification.setHeight(105);
        imBgNotification.setPosition(466, 353);
        popup.addActor(imBgNotification);

        Image closeIcon = Assets.newImage("popup/ic-close");
        closeIcon.addListener(new CloseButtonListener(this));
        closeIcon.setPosition(1425, 844);
        popup.addActor(closeIcon);

        Image musicIcon = Assets.newImage("popup/ic-setting-music");
        Image notificationIcon = Assets.newImage("popup/ic-setting-notification");
        Image soundIcon = Assets.newImage("popup/ic-setting-sound");
        Image animationIcon = Assets.newImage("popup/ic-setting-animation");

        // Rows run top to bottom as music, notification, sound, animation; the labels, buttons and
        // indicators below keep that order at y values near 694, 590, 481 and 371.
        musicIcon.setPosition(490, 682);
        notificationIcon.setPosition(490, 583);
        soundIcon.setPosition(490, 474);
        animationIcon.setPosition(490, 363);

        popup.addActor(musicIcon);
        popup.addActor(notificationIcon);
        popup.addActor(soundIcon);
        popup.addActor(animationIcon);


        Label musicLabel = new Label("NHẠC NỀN", Assets.INSTANCE.skin, "azuki-font", new Color(0xf7abaeff));
        Label soundLabel = new Label("ÂM THANH TRONG GAME", Assets.INSTANCE.skin, "azuki-font", new Color(0xf7abaeff));
        Label notificationLabel = new Label("THÔNG BÁO MỜI CHƠI", Assets.INSTANCE.skin, "azuki-font", new Color(0xf7abaeff));
        Label animationLabel = new Label("HIỆU ỨNG", Assets.INSTANCE.skin, "azuki-font", new Color(0xf7abaeff));

        musicLabel.setFontScale(0.9f);
        soundLabel.setFontScale(0.9f);
        notificationLabel.setFontScale(0.9f);
        animationLabel.setFontScale(0.9f);

        musicLabel.setPosition(601, 694);
        notificationLabel.setPosition(601, 595);
        soundLabel.setPosition(601, 485);
        animationLabel.setPosition(601, 375);

        popup.addActor(musicLabel);
        popup.addActor(soundLabel);
        popup.addActor(notificationLabel);
        popup.addActor(animationLabel);


        musicButton = new NumberButton("btn-off", "btn-on",true);
        musicButton.addListener(new MusicToggleListener(this));
        notificationButton = new NumberButton("btn-off", "btn-on", true);
        notificationButton.addListener(new NotificationToggleListener(this));
        soundButton = new NumberButton("btn-off", "btn-on", true);
        soundButton.addListener(new SoundToggleListener(this));
        animationButton = new NumberButton("btn-off", "btn-on", true);
        animationButton.addListener(new AnimationToggleListener(this));

        musicButton.setPosition(1284, 696);
        notificationButton.setPosition(1284, 592);
        soundButton.setPosition(1284, 483);
        animationButton.setPosition(1284, 373);

        popup.addActor(musicButton);
        popup.addActor(soundButton);
        popup.addActor(notificationButton);
        popup.addActor(animationButton);


        // Indicators start hidden at the default position until syncSettings places them; their
        // own listeners handle taps that land on the knob rather than on the button.
        musicIndicator = new Image(Assets.INSTANCE.skin.getDrawable("setting-on"));
        musicIndicator.setVisible(false);
        musicIndicator.addListener(new MusicRowListener(this));
        popup.addActor(musicIndicator);

        notificationIndicator = new Image(Assets.INSTANCE.skin.getDrawable("setting-on"));
        notificationIndicator.setVisible(false);
        notificationIndicator.addListener(new NotificationRowListener(this));
        popup.addActor(notificationIndicator);

        soundIndicator = new Image(Assets.INSTANCE.skin.getDrawable("setting-on"));
        soundIndicator.setVisible(false);
        soundIndicator.addListener(new SoundRowListener(this));
        popup.addActor(soundIndicator);

        animationIndicator = new Image(Assets.INSTANCE.skin.getDrawable("setting-on"));
        animationIndicator.setVisible(false);
        animationIndicator.addListener(new AnimationRowListener(this));
        popup.addActor(animationIndicator);

        // The share line is added only when footerText is non-null and non-empty; its text is the
        // "textfix1" asset string, a space, then the footer text.
        if (GameState.footerText != null && !GameState.footerText.equals("")) {

            Label shareLabel = new Label(Assets.getText("textfix1") + " " + GameState.footerText, Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff));
            shareLabel.addListener(new ShareListener(this));
            shareLabel.setFontScale(1.1f);
            shareLabel.setWidth(420);
            shareLabel.setHeight(40);
            shareLabel.setAlignment(Align.left | Align.center);
            shareLabel.setPosition(474, 135);
            popup.addActor(shareLabel);
        }

        LabeledButton doneBtn = new LabeledButton("XONG", "new_images/popup/btn-done", 400, "azuki-font", 0.9f, 0x7F5202FF , 0, 0);
        doneBtn.setPosition(727, 218);
        doneBtn.addListener(new DoneButtonListener(this));
        popup.addActor(doneBtn);

        return popup;
    }

    /**
     * isShow false only tears down; isAnim picks a 0.2 s or an instant scale-in.
     */
    public void show(boolean isShow, boolean isAnim) {

        // Overlays are hidden at once and removed later by a removeActor action, so this loop does
        // not change the array it walks.
        for (Actor a : backStage.getActors()) {
            if (a instanceof ImageGroup) {
                a.setVisible(false);
                a.addAction(Actions.removeActor(a));
            }
        }
        // Iterates a toArray copy because remove() takes the window out of the live actor array,
        // which would otherwise shift entries mid-loop.
        for (Actor a : popupStage.getActors().toArray(Actor.class)) {
            if (a instanceof Window) {
                a.remove();
            }
        }

        if (isShow) {
            // buildWindow must come before syncSettings, which uses the buttons and indicators it
            // creates.
            popup = buildWindow();
            syncSettings();
            popup.setVisible(true);
            popupStage.addActor(popup);
            float duration = isAnim ? 0.2f : 0f;
            // This branch runs only with isShow true, so the popup is made touchable first and
            // then scales from 0.8 to 1 around (960, 540), the centre of its 1920×1080 size.
            Touchable finalInput = isShow ? Touchable.enabled : Touchable.disabled;
            com.badlogic.gdx.math.Interpolation interpolation = Interpolation.swingOut;
            popup.setOrigin(960, 540);
            popup.setScale(0.8f);
            ScaleToAction act = Actions.scaleTo(1f, 1f, duration, interpolation);
            popup.addAction(Actions.sequence(Actions.touchable(finalInput), act));
        } else {
            hide();
        }
    }

    /**
     * Needs popup non-null or it throws NullPointerException; show has already detached the
     * window, so this only clears its children and actions, drops the reference and requests a
     * garbage collection.
     */
    public void hide() {
        popup.clear();
        popup.clearChildren();
        popup.clearActions();
        popup = null;
        System.gc();
    }


    /**
     * Copies all four flags, not only the changed one, into Settings2, mirrors the invite flag
     * into GameState, persists, then calls AudioManager.resumeMusic; listeners flip their flag
     * before calling this, so the new value is the one stored.
     */
    public void saveSettings() {
        Settings2 settings = Settings2.INSTANCE;
        settings.inviteOn = notificationOn;
        GameState.setInitialized(settings.inviteOn);
        settings.soundOn = soundOn;
        settings.musicOn = musicOn;
        settings.effectsOn = animationOn;
        settings.saveSettings();
        AudioManager.INSTANCE.resumeMusic();
    }

    // A row touch also flips the button state; a button touch only moves the indicator to match it.
    public void animateToggle(NumberButton button, Image indicator, boolean isRowTouch, float pos1, float pos2, float posY) {

        Interpolation interpolation = Interpolation.swingOut;

        // Row touch: the caller has flipped the flag, and here the button follows. Example: music
        // off, button not active, knob tapped: musicOn becomes true, the knob slides to (1339,
        // 694) over 0.1 s, and setAlternate(true) is applied.
        if (isRowTouch) {
            if (button.isActive()) {
                indicator.addAction(Actions.moveTo(pos1, posY, 0.1f, interpolation));
                button.setAlternate(false);
            } else {
                indicator.addAction(Actions.moveTo(pos2, posY, 0.1f, interpolation));
                button.setAlternate(true);
            }
        } else {
            // Button touch: the caller has already set the button, so this branch only reads
            // isActive() and slides the knob to pos2 when active, pos1 otherwise, leaving the
            // button as it is.
            if (button.isActive()) {
                indicator.addAction(Actions.moveTo(pos2, posY, 0.1f, interpolation));
            } else {
                indicator.addAction(Actions.moveTo(pos1, posY, 0.1f, interpolation));
            }
        }
    }

    /**
     * Reloads from storage first, so the rows show what Settings2 holds now, not the popup's last
     * flags; each row then sets its button and places its knob at 1339 if active or 1287 if not,
     * visible either way.
     */
    public void syncSettings() {
        Settings2 settings2 = Settings2.INSTANCE;
        settings2.loadSettings();

        notificationOn = settings2.inviteOn;
        notificationButton.setAlternate(notificationOn);
        if (notificationButton.isActive()) {
            notificationIndicator.setPosition(1339, 590);
            notificationIndicator.setVisible(true);
        } else {
            notificationIndicator.setPosition(1287, 590);
            notificationIndicator.setVisible(true);
        }
        // Mirrors the invite flag into GameState, as saveSettings does.
        GameState.setInitialized(settings2.inviteOn);

        soundOn = settings2.soundOn;
        soundButton.setAlternate(soundOn);
        if (soundButton.isActive()) {
            soundIndicator.setPosition(1339, 481);
            soundIndicator.setVisible(true);
        } else {
            soundIndicator.setPosition(1287, 481);
            soundIndicator.setVisible(true);
        }

        musicOn = settings2.musicOn;
        musicButton.setAlternate(musicOn);
        if (musicButton.isActive()) {
            musicIndicator.setPosition(1339, 694);
            musicIndicator.setVisible(true);
        } else {
            musicIndicator.setPosition(1287, 694);
            musicIndicator.setVisible(true);
        }

        animationOn = settings2.effectsOn;
        animationButton.setAlternate(animationOn);
        if (animationButton.isActive()) {
            animationIndicator.setPosition(1339, 371);
            animationIndicator.setVisible(true);
        } else {
            animationIndicator.setPosition(1287, 371);
            animationIndicator.setVisible(true);
        }

    }
}
