/*
 * Shows the loading screen: show() loads its own splash textures and fonts synchronously, then
 * each render draws them, eases the progress bar toward the shared Assets manager's progress and
 * polls pending server messages. A message whose mid is 99 is parsed as a config reply; its fields
 * are copied into GameState and loadState is set to 2. Once 1.5 seconds have passed, the shared
 * manager reports done, the shown percent is 99 and loadState is 2, startTransition zooms the logo
 * and runs LoadingScreenNavigationTask. A reconnect overlay is toggled every 2 seconds from
 * SocketClient.closed.
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.ClasspathFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.Iterator;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.ResourceKeys;
import pl86.dovo.game.input.GameInputProcessor;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.GameStatus;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.net.PushRegistrar;
import pl86.dovo.game.net.ServerConfig;
import pl86.dovo.game.net.SocketClient;
import pl86.dovo.game.response.LoadConfigResponse;
import pl86.dovo.game.response.PaymentInfo;
import pl86.dovo.game.widgets.ProgressBar;
import pl86.dovo.game.widgets.ReconnectOverlay;

public class SplashScreen extends GameScreen {
    /**
     * These fields are static so setLoadingText can reach them, but they are assigned only in
     * show().
     */
    private static Label titleLabel;
    private static Label subtitleLabel;
    private static Image hintImage;
    /**
     * Seconds that render has accumulated; completion of the shared assets is not checked until
     * this passes 1.5.
     */
    private float startDelayElapsed = 0.0F;
    /**
     * startTime and elapsedTime drive the 15-second timeout in render; when firstFrame is true,
     * the next frame restarts that clock.
     */
    private long startTime = 0L;
    private long elapsedTime = 0L;
    private boolean firstFrame = true;
    /**
     * Stays 0 until handleMessage applies a successful config reply, then becomes 2;
     * startTransition does nothing before that.
     */
    private int loadState = 0;
    /**
     * Set once the shared assets have finished loading; updateAlerts leaves the reconnect overlay
     * alone until then.
     */
    private boolean menuReady = false;
    /**
     * Holds only this screen's splash art, loaded from the classpath; it is separate from
     * Assets.INSTANCE.assetManager, whose progress the bar shows.
     */
    private AssetManager assets = new AssetManager(new ClasspathFileHandleResolver());
    /**
     * Smoothed fraction from 0 to 1 shown by the bar; each frame it moves a tenth of the way
     * toward the real progress.
     */
    private float loadProgress;
    /**
     * Keeps startTransition from starting the logo zoom twice.
     */
    private boolean transitionStarted;
    private BitmapFont largeFont;
    private BitmapFont mediumFont;
    private BitmapFont smallFont;
    private Image logoImage;
    private Image barBackground;
    private Label percentLabel;
    private Texture barFrameTexture;
    private Texture barFillTexture;
    private ProgressBar progressBar;

    public SplashScreen(BaseGame game) {
        super(game);
    }

    @Override
    public InputProcessor createInputProcessor() {
        InputProcessor inputProcessor = new GameInputProcessor(game);
        return new InputMultiplexer(overlayStage, stage, inputProcessor);
    }

    @Override
    public void show() {
        // Linear filtering keeps textures smooth when they are scaled, as the logo zoom and the
        // pulsing icon do.
        TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        this.assets.load(ResourceKeys.getSplashBackgroundPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getSplashOverlayPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getLogoPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getPulseIconPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getBarBackgroundPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getBarFramePath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getBarFillPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getHintPath(), Texture.class, parameter);
        this.assets.load(ResourceKeys.getLargeFontPath(), BitmapFont.class);
        this.assets.load(ResourceKeys.getMediumFontPath(), BitmapFont.class);
        this.assets.load(ResourceKeys.getSmallFontPath(), BitmapFont.class);
        // Blocks until every queued splash asset is loaded, so each get call below finds its
        // asset.
        this.assets.finishLoading();
        this.barFrameTexture = assets.get(ResourceKeys.getBarFramePath(), Texture.class);
        this.barFillTexture = assets.get(ResourceKeys.getBarFillPath(), Texture.class);
        this.largeFont = assets.get(ResourceKeys.getLargeFontPath(), BitmapFont.class);
        // Each font's page texture gets the same linear filtering as the images.
        this.largeFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.mediumFont = assets.get(ResourceKeys.getMediumFontPath(), BitmapFont.class);
        this.mediumFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.smallFont = assets.get(ResourceKeys.getSmallFontPath(), BitmapFont.class);
        this.smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.logoImage = new Image(this.assets.get(ResourceKeys.getLogoPath(), Texture.class));
        // The logo scales about this point when startTransition zooms it.
        this.logoImage.setOrigin(969.0F, 119.0F);
        this.stage.addActor(this.logoImage);
        this.barBackground = new Image(this.assets.get(ResourceKeys.getBarBackgroundPath(), Texture.class));


        this.progressBar = new ProgressBar(barFrameTexture, barFillTexture, barBackground);
        this.progressBar.setX(351.0F);
        this.progressBar.setY(141.0F);
        this.progressBar.setProgressSpan(1100.0F);
        this.stage.addActor(this.progressBar);
        Image image = new Image(this.assets.get(ResourceKeys.getPulseIconPath(), Texture.class));
        image.setScale(0.9F);
        image.setPosition(700.0F, 400.0F);
        this.stage.addActor(image);
        image.setOrigin(Align.center);
        // Pulses forever between scale 0.9 and 1.2, taking 0.9 seconds each way, so one cycle
        // lasts 1.8 seconds.
        image.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.9F), Actions.scaleTo(0.9F,
                                                                                                             0.9F,
                                                                                                             0.9F))));
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = this.largeFont;
        style.fontColor = new Color(1685764863);
        this.percentLabel = new Label("", style);
        this.percentLabel.setWidth(287.0F);
        this.percentLabel.setHeight(60.0F);
        this.percentLabel.setAlignment(Align.center);
        this.percentLabel.setPosition(825.0F, 81.0F);
        this.stage.addActor(this.percentLabel);
        this.hintImage = new Image(this.assets.get(ResourceKeys.getHintPath(), Texture.class));
        this.hintImage.setScale(1.6F);
        this.hintImage.setPosition(500.0F, 180.0F);
        // Stays hidden until setLoadingText first fills the labels.
        this.hintImage.setVisible(false);
        this.stage.addActor(this.hintImage);
        Label.LabelStyle style1 = new Label.LabelStyle();
        style1.fontColor = new Color(-105381377);
        style1.font = this.mediumFont;
        this.titleLabel = new Label("", style1);
        this.titleLabel.setWidth(700.0F);
        this.titleLabel.setHeight(40.0F);
        this.titleLabel.setAlignment(Align.left);
        this.titleLabel.setPosition(650.0F, 235.0F);
        this.stage.addActor(this.titleLabel);
        Label.LabelStyle style2 = new Label.LabelStyle();
        style2.font = this.largeFont;
        this.subtitleLabel = new Label("", style2);
        this.subtitleLabel.setWidth(700.0F);
        this.subtitleLabel.setHeight(40.0F);
        this.subtitleLabel.setAlignment(Align.left);
        this.subtitleLabel.setPosition(650.0F, 190.0F);
        this.stage.addActor(this.subtitleLabel);
        // The version check runs once, one second later, instead of during show().
        LoadingScreenTimerTask loadingTask = new LoadingScreenTimerTask(this);
        Timer.schedule(loadingTask, 1.0F);
        // Push registration happens only on iOS.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            PushRegistrar.registerPush(BaseGame.deviceId, BaseGame.pushToken);
        }

    }

    /**
     * Splits the tip at the first '#': "a#b#c" gives the title "a" and the subtitle
     * "b#c".
     */
    public static void setLoadingText(String tip) {
        // Throws if called before show() has assigned the static labels. An empty tip gives one
        // element, so the title and subtitle both become "".
        String[] loadingTexts = tip.split("#", 2);
        titleLabel.setText(loadingTexts[0]);
        subtitleLabel.setText(loadingTexts.length > 1 ? loadingTexts[1] : "");
        hintImage.setVisible(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        // This clears the frame to white.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(delta);
        this.stage.getViewport().apply();
        this.stage.draw();
        this.overlayStage.act(delta);
        this.overlayStage.getViewport().apply();
        this.overlayStage.draw();
        // Each frame closes 10% of the remaining gap: at 0.5 shown and 1.0 real, the value becomes
        // 0.55, so the bar eases instead of jumping.
        this.loadProgress = Interpolation.linear.apply(this.loadProgress, Assets.INSTANCE.assetManager.getProgress(), 0.1F);
        this.progressBar.setProgressRatio(this.loadProgress);
        // Truncates rather than rounds, so 0.999 shows as 99.
        int progressPercentage = (int)(this.loadProgress * 100.0F);
        this.percentLabel.setText("LOADING " + progressPercentage + "%...");
        this.startDelayElapsed += delta;
        // Nothing in this block runs during the first 1.5 seconds; after that, update() also
        // advances the shared manager's loading each frame until it returns true.
        if (this.startDelayElapsed > 1.5D &&
            Assets.INSTANCE.assetManager.update()) {
            // Once the shared manager reports done, this branch runs on every later frame; the
            // null check creates the reconnect overlay only the first time.
            Assets.INSTANCE.onAssetsLoaded();
            if (this.buttonPanel == null) {
                this.buttonPanel = new ReconnectOverlay(this, true);
                this.buttonPanel.setVisible(false);
                this.stage.addActor(this.buttonPanel);
            }

            this.menuReady = true;
            // The switch is tried only on frames where the truncated percentage is exactly 99, and
            // it takes effect only once loadState is 2. With real progress at 1.0, the eased value
            // passes 0.99 after enough frames, and truncation shows 99 until it reaches 1.0.
            if (progressPercentage == 99 && !this.transitionStarted) {
                this.startTransition();
            }
        }

        // Runs on the first frame, or on the frame after a timeout, to restart the clock.
        if (this.firstFrame) {
            this.startTime = TimeUtil.nowSeconds();
            this.firstFrame = false;
        } else {
            this.elapsedTime = TimeUtil.secondsSince(this.startTime);
            // After 15 seconds the connection is treated as closed.
            if (this.elapsedTime >= 15L) {
                SocketClient.linkAttemptsExhausted = true;
                SocketClient.closed = true;
                // Restarting the clock sets these flags again every 15 seconds for as long as this
                // screen keeps rendering.
                this.firstFrame = true;
            }
        }
        // Messages are handled after drawing, so a config reply received now can start the
        // transition only from the next frame.
        this.processPendingMessages();

        this.updateHeartbeat(delta);
        this.updateAlerts(delta);
    }

    /**
     * Does nothing until handleMessage sets loadState to 2. It then zooms the logo to 20 times its
     * size over 1.5 seconds and runs LoadingScreenNavigationTask 0.8 seconds in, so the next
     * screen is shown while the zoom is still running.
     */
    private void startTransition() {
        if (this.loadState == 2) {
            this.transitionStarted = true;
            this.logoImage.addAction(Actions.parallel(Actions.scaleTo(20.0F, 20.0F, 1.5F), Actions.sequence(Actions.delay(0.8F), Actions.run(new LoadingScreenNavigationTask(this)))));
            // The bar and its label are hidden at once so that only the zoom shows.
            this.progressBar.setVisible(false);
            this.percentLabel.setVisible(false);
        }

    }

    @Override
    public void updateAlerts(float delta) {
        this.alertTimer += delta;
        // Checks only after each 2 seconds of accumulated delta. Once the menu is ready and the
        // panel exists, it shows the reconnect overlay while SocketClient.closed is true and hides
        // it otherwise.
        if (this.alertTimer > 2.0F) {
            if (SocketClient.closed) {
                if (this.menuReady && this.buttonPanel != null) {
                    this.buttonPanel.setVisible(true);
                }
            } else if (this.menuReady && this.buttonPanel != null) {
                this.buttonPanel.setVisible(false);
            }

            this.alertTimer = 0.0F;
        }

    }

    @Override
    public void processPendingMessages() {
        // Once this render has shown the next screen, its replies are left to that screen.
        if (GameState.loggedIn && this.game.getScreen() == this) {
            // The flag is cleared before handling, so each batch runs once per time the flag is
            // set.
            GameState.loggedIn = false;
            // Replies with mid 99 are handled here, then the base class sees the same vector, and
            // the vector is emptied afterwards so nothing is handled twice.
            this.handleSplashMessages(GameState.pendingEffects);
            super.processPendingMessages();
            if (GameState.pendingEffects != null) {
                GameState.pendingEffects.clear();
            }
        }

    }

    public void handleSplashMessages(Vector<JsonObject> messages) {
        // Holds the vector's lock for the whole scan; an exception from any message ends the scan
        // and skips the rest of the vector.
        try {
            synchronized(messages) {
                JsonObject message;
                Iterator iterator = messages.iterator();

                while(iterator.hasNext()) {
                    message = (JsonObject)iterator.next();
                    // Only messages whose mid is 99 are treated as config replies; the others are
                    // left for the base class.
                    if (message.getInt("mid") == 99) {
                        this.handleMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void handleMessage(JsonObject message) {
        try {
            LoadConfigResponse response = new LoadConfigResponse(message);
            // Nothing changes when the reply's code flag is false.
            if (response.isCode()) {
                GameState.soundEnabled = response.isShowSuperJackpot();
                GameState.eventCount = response.getForceUpdate();
                GameState.eventIcon = response.getDownloadUrl();
                Vector levels = response.getLevelList();
                // Rebuilt with one name per level-list entry, in list order; an empty list gives
                // an empty array.
                GameState.fileNames = new String[levels.size()];
                int index = 0;

                for(Iterator iterator = levels.iterator(); iterator.hasNext(); ++index) {
                    PaymentInfo info = (PaymentInfo)iterator.next();
                    GameState.fileNames[index] = info.getName();
                }

                GameState.eventList.clear();
                // The placeholder at index 0 keeps the list index equal to the id: with status
                // {"3":1}, eventList.get(3) is the entry built from id 3 and value 1.
                GameState.eventList.add(new GameStatus());
                JsonObject statusJson = new JsonObject(response.getGameStatus());

                // Entries 1..50, with 0 for any id missing from the status object.
                for(int id = 1; id <= 50; ++id) {
                    if (statusJson.has(String.valueOf(id))) {
                        GameState.eventList.add(new GameStatus(id,
                                                                statusJson.getInt(String.valueOf(id))));
                    } else {
                        GameState.eventList.add(new GameStatus(id,
                                                                0));
                    }
                }

                GameState.footerText = response.getHelpContent();
                GameState.hintText = response.getCurrency();
                GameState.tipText = response.getRealCurrency();
                GameState.sessionKey = response.getFbAppId();
                GameState.appOtpUrl = response.getAppOtpUrl();
                GameState.eventTitle = response.getLinkWvThongbao();
                GameState.eventDescription = response.getLinkWvEv();
                // trim() throws if the domain is null; the catch below then leaves loadState below
                // 2 until a later reply succeeds.
                GameState.eventFooter = response.getWebDomain().trim();
                GameState.taxPlayGame = response.getTaxPlayGame();
                // Set only after every GameState field has been copied, so the transition never
                // starts on a partial config.
                this.loadState = 2;
                this.game.onConfigApplied();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hide() {
        // Frees this screen's own assets and both stages once another screen replaces it. The
        // shared Assets manager is not touched, and System.gc only requests a collection.
        this.assets.clear();
        this.assets.dispose();
        this.stage.clear();
        this.stage.dispose();
        this.overlayStage.clear();
        this.overlayStage.dispose();
        System.gc();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Blocks until anything still queued in this screen's manager is loaded.
        this.assets.finishLoading();
    }

    @Override
    public void dispose() {
        // Releases the local assets and the main stage.
        this.assets.clear();
        this.assets.dispose();
        this.stage.dispose();
    }
}
