package pl86.dovo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.ClasspathFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.util.Locale;

/**
 * Singleton holding every image, font, sound, music track and text the game shows. Everything is
 * read from the classpath (src/main/resources) through one AssetManager:
 * <ul>
 * <li>images/NAME.png is the region NAME. A skin lookup names the region itself:
 * skin.getDrawable("new_images/taixiu/plus") reads images/new_images/taixiu/plus.png. newImage and
 * createImage name regions of the new_images folder (newImage("popup/close") reads
 * images/new_images/popup/close.png), newIosImage those of the ios folder (newIosImage("home/ic1")
 * reads images/ios/home/ic1.png), newDrawableImage the region itself. The skin loads a region the
 * first time it is asked for and keeps it under its name.</li>
 * <li>The nine-patch helpers stretch the region of the name given (getNinePatch("blackbg") reads
 * images/blackbg.png); each split lies a third of the image's width or height in from its
 * edge.</li>
 * <li>images/textures/FIELD.png is textures.FIELD; fonts/NAME.fnt (with the page PNG it names,
 * beside it) is the skin font NAME; sounds/FIELD.wav is sounds.FIELD; music/FIELD.wav is
 * music.FIELD. These are queued by queueAssets and handed out by onAssetsLoaded.</li>
 * <li>i18n/strings.properties holds the texts getText reads.</li>
 * </ul>
 * A name with no file is logged with its path, and the skin then throws naming it.
 */
public class Assets implements Disposable {
    public static final Assets INSTANCE = new Assets();
    /**
     * The same object as INSTANCE.
     */
    public static final Assets manager = INSTANCE;

    public static final String IMAGE_FOLDER = "images/";
    /**
     * The region folders of newImage/createImage and of newIosImage.
     */
    public static final String NEW_IMAGES = "new_images/";
    public static final String IOS_IMAGES = "ios/";
    public static final String TEXTURE_FOLDER = "images/textures/";
    public static final String FONT_FOLDER = "fonts/";
    public static final String SOUND_FOLDER = "sounds/";
    public static final String MUSIC_FOLDER = "music/";
    public static final String BUNDLE_PATH = "i18n/strings";
    public static final String LANGUAGE = "vi";
    /**
     * The default label and window font.
     */
    public static final String DEFAULT_FONT = "default-font";
    public static final String[] FONT_NAMES = {DEFAULT_FONT, "azuki-font", "azukicustom-font", "roboto-font",
            "thanhpho-font", "avobold-font", "helvet-font", "basaunang-font"};

    public AssetManager assetManager;
    /**
     * Regions, nine-patches, fonts and the default label, scroll pane and window styles by name.
     * Made anew by queueAssets.
     */
    public Skin skin;
    public final Textures textures = new Textures();
    public final Sounds sounds = new Sounds();
    public final MusicTracks music = new MusicTracks();
    private final LocaleBundles bundles = new LocaleBundles();
    private final TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
    private final BitmapFontLoader.BitmapFontParameter fontParameter = new BitmapFontLoader.BitmapFontParameter();
    /**
     * Set once onAssetsLoaded has handed out the queued assets; the splash screen calls it on every
     * frame after loading ends.
     */
    private boolean assigned = false;

    private Assets() {
        textureParameter.minFilter = Texture.TextureFilter.Linear;
        textureParameter.magFilter = Texture.TextureFilter.Linear;
        fontParameter.minFilter = Texture.TextureFilter.Linear;
        fontParameter.magFilter = Texture.TextureFilter.Linear;
    }

    /**
     * Background textures, one file each under images/textures/ named by the field.
     */
    public static class Textures {
        public static final String[] NAMES = {"background", "bronzeBackground", "bundle", "dialogOverlay",
                "dimBackground", "egyptBackground", "goldBackground", "homeBackground", "homeBg", "loginBg", "logo",
                "overlay", "popupBackground", "popupOverlay", "reelBackground", "silverBackground", "slotBackground",
                "tamquocBackground", "windowBackground"};

        public TextureRegion background;
        public TextureRegion bronzeBackground;
        public TextureRegion bundle;
        public TextureRegion dialogOverlay;
        public TextureRegion dimBackground;
        public TextureRegion egyptBackground;
        public TextureRegion goldBackground;
        public TextureRegion homeBackground;
        public TextureRegion homeBg;
        public TextureRegion loginBg;
        public TextureRegion logo;
        public TextureRegion overlay;
        public TextureRegion popupBackground;
        public TextureRegion popupOverlay;
        public TextureRegion reelBackground;
        public TextureRegion silverBackground;
        public TextureRegion slotBackground;
        public TextureRegion tamquocBackground;
        public TextureRegion windowBackground;
    }

    /**
     * Sound effects played by AudioManager, one file each under sounds/ named by the field.
     */
    public static class Sounds {
        public static final String[] NAMES = {"effect0", "effect4", "effect5", "effect7"};

        public Sound effect0;
        public Sound effect4;
        public Sound effect5;
        public Sound effect7;
    }

    /**
     * Music tracks played by AudioManager, one file each under music/ named by the field.
     */
    public static class MusicTracks {
        public static final String[] NAMES = {"track137", "track141", "track142", "track143", "track144",
                "track145", "track146"};

        public Music track137;
        public Music track141;
        public Music track142;
        public Music track143;
        public Music track144;
        public Music track145;
        public Music track146;
    }

    /**
     * A skin that loads images/NAME.png through the asset manager the first time the region NAME is
     * asked for, and keeps it. A name with no file is logged and left unregistered, so the lookup
     * throws with the name.
     */
    private class RegionSkin extends Skin {
        @Override
        public <T> T optional(String name, Class<T> type) {
            T resource = super.optional(name, type);
            if (resource == null && type == TextureRegion.class && name != null) {
                TextureRegion region = loadRegion(name);
                if (region != null) {
                    add(name, region, TextureRegion.class);
                    resource = type.cast(region);
                }
            }
            return resource;
        }
    }

    private TextureRegion loadRegion(String name) {
        String path = IMAGE_FOLDER + name + ".png";
        if (!Gdx.files.classpath(path).exists()) {
            Gdx.app.error("Assets", "Missing image \"" + name + "\" (" + path + ")");
            return null;
        }
        if (!assetManager.isLoaded(path, Texture.class)) {
            assetManager.load(path, Texture.class, textureParameter);
            assetManager.finishLoadingAsset(path);
        }
        return new TextureRegion(assetManager.get(path, Texture.class));
    }

    /**
     * Takes the manager the game loads with, points its loaders at the classpath and queues the
     * fonts, textures, sounds and music; the text bundle is read at once.
     */
    public void queueAssets(AssetManager assetManager) {
        FileHandleResolver resolver = new ClasspathFileHandleResolver();
        assetManager.setLoader(Texture.class, new TextureLoader(resolver));
        assetManager.setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
        assetManager.setLoader(Sound.class, new SoundLoader(resolver));
        assetManager.setLoader(Music.class, new MusicLoader(resolver));
        this.assetManager = assetManager;
        this.skin = new RegionSkin();
        this.assigned = false;

        for (String name : FONT_NAMES) {
            assetManager.load(FONT_FOLDER + name + ".fnt", BitmapFont.class, fontParameter);
        }
        for (String name : Textures.NAMES) {
            assetManager.load(TEXTURE_FOLDER + name + ".png", Texture.class, textureParameter);
        }
        for (String name : Sounds.NAMES) {
            assetManager.load(SOUND_FOLDER + name + ".wav", Sound.class);
        }
        for (String name : MusicTracks.NAMES) {
            assetManager.load(MUSIC_FOLDER + name + ".wav", Music.class);
        }

        bundles.addBundle(LANGUAGE, Gdx.files.classpath(BUNDLE_PATH), new Locale(LANGUAGE));
        bundles.getBundle(LANGUAGE);
    }

    /**
     * Hands out what queueAssets queued: the fonts and default styles go into the skin, the rest
     * into textures, sounds and music. Runs once after the manager has finished.
     */
    public void onAssetsLoaded() {
        if (assigned) {
            return;
        }
        for (String name : FONT_NAMES) {
            skin.add(name, assetManager.get(FONT_FOLDER + name + ".fnt", BitmapFont.class), BitmapFont.class);
        }
        BitmapFont defaultFont = skin.getFont(DEFAULT_FONT);
        skin.add("default", new Label.LabelStyle(defaultFont, Color.WHITE));
        skin.add("default", new ScrollPane.ScrollPaneStyle());
        skin.add("default", new Window.WindowStyle(defaultFont, Color.WHITE, null));

        textures.background = texture("background");
        textures.bronzeBackground = texture("bronzeBackground");
        textures.bundle = texture("bundle");
        textures.dialogOverlay = texture("dialogOverlay");
        textures.dimBackground = texture("dimBackground");
        textures.egyptBackground = texture("egyptBackground");
        textures.goldBackground = texture("goldBackground");
        textures.homeBackground = texture("homeBackground");
        textures.homeBg = texture("homeBg");
        textures.loginBg = texture("loginBg");
        textures.logo = texture("logo");
        textures.overlay = texture("overlay");
        textures.popupBackground = texture("popupBackground");
        textures.popupOverlay = texture("popupOverlay");
        textures.reelBackground = texture("reelBackground");
        textures.silverBackground = texture("silverBackground");
        textures.slotBackground = texture("slotBackground");
        textures.tamquocBackground = texture("tamquocBackground");
        textures.windowBackground = texture("windowBackground");

        sounds.effect0 = assetManager.get(SOUND_FOLDER + "effect0.wav", Sound.class);
        sounds.effect4 = assetManager.get(SOUND_FOLDER + "effect4.wav", Sound.class);
        sounds.effect5 = assetManager.get(SOUND_FOLDER + "effect5.wav", Sound.class);
        sounds.effect7 = assetManager.get(SOUND_FOLDER + "effect7.wav", Sound.class);

        music.track137 = track("track137");
        music.track141 = track("track141");
        music.track142 = track("track142");
        music.track143 = track("track143");
        music.track144 = track("track144");
        music.track145 = track("track145");
        music.track146 = track("track146");
        assigned = true;
    }

    private TextureRegion texture(String name) {
        return new TextureRegion(assetManager.get(TEXTURE_FOLDER + name + ".png", Texture.class));
    }

    private Music track(String name) {
        return assetManager.get(MUSIC_FOLDER + name + ".wav", Music.class);
    }

    /**
     * The skin font of that name, e.g. "roboto-font".
     */
    public BitmapFont getFont(String name) {
        return skin.getFont(name);
    }

    /**
     * The text for the key, from the I18N bundle.
     */
    public static String getText(String key) {
        return INSTANCE.bundles.getCurrentBundle().get(key);
    }

    /**
     * Same as getText.
     */
    public static String text(String key) {
        return getText(key);
    }

    /**
     * An image of the region of that name in the new_images folder.
     */
    public static Image newImage(String name) {
        return new Image(INSTANCE.skin.getRegion(NEW_IMAGES + name));
    }

    /**
     * An image of the region of that name in the new_images folder.
     */
    public static Image createImage(String name) {
        return newImage(name);
    }

    /**
     * An image of the region of that name in the ios folder (the offline screens' art).
     */
    public static Image newIosImage(String name) {
        return new Image(INSTANCE.skin.getRegion(IOS_IMAGES + name));
    }

    /**
     * An image drawn with the skin drawable of that name.
     */
    public static Image newDrawableImage(String name) {
        return new Image(INSTANCE.skin.getDrawable(name));
    }

    /**
     * The nine-patch of that name: the region of that name, split a third in from each edge. Made
     * once and kept in the skin.
     */
    public static NinePatch getNinePatch(String name) {
        NinePatch patch = INSTANCE.skin.optional(name, NinePatch.class);
        if (patch == null) {
            TextureRegion region = INSTANCE.skin.getRegion(name);
            int width = region.getRegionWidth() / 3;
            int height = region.getRegionHeight() / 3;
            patch = new NinePatch(region, width, width, height, height);
            INSTANCE.skin.add(name, patch, NinePatch.class);
        }
        return patch;
    }

    public static NinePatchDrawable getNinePatchDrawable(String name) {
        return new NinePatchDrawable(getNinePatch(name));
    }

    /**
     * An image stretching the nine-patch of that name.
     */
    public static Image newMiniPatchImage(String name) {
        return new Image(getNinePatch(name));
    }

    /**
     * An image stretching the nine-patch of that name.
     */
    public static Image newNewImagesNinePatchImage(String name) {
        return newMiniPatchImage(name);
    }

    /**
     * An image stretching the nine-patch of that name (the offline screens' art).
     */
    public static Image newIosNinePatchImage(String name) {
        return newMiniPatchImage(name);
    }

    /**
     * An image stretching the nine-patch of that name.
     */
    public static Image newNinePatchImage(String name) {
        return newMiniPatchImage(name);
    }

    /**
     * Releases everything the manager loaded: textures, regions' textures, fonts, sounds, music.
     */
    @Override
    public void dispose() {
        assetManager.dispose();
        assigned = false;
    }
}
