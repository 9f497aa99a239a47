package pl86.dovo.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Locale;

/**
 * Keeps I18N bundles by lowercase key, so lookups ignore key case.
 */
public class LocaleBundles {
    private ObjectMap<String, I18NBundle> bundles = new ObjectMap<>();
    private String currentKey = null;

    /**
     * Add a localized language bundle to the tracking system.
     *
     * @param key An identifier like "en".
     * @param file The bundle's base file.
     * @param locale The locale to load the bundle for.
     */
    public void addBundle(String key, FileHandle file, Locale locale) {
        // A null or empty key, file or locale is ignored silently. A repeated key replaces the
        // earlier bundle.
        if (null == key || key.isEmpty()) {
            return;
        }
        if (null == file || null == locale) {
            return;
        }
        bundles.put(key.toLowerCase(), I18NBundle.createBundle(file, locale));
    }

    public I18NBundle getBundle(String key) {
        I18NBundle bundle = null;

        // Only a successful lookup changes the current key; an unknown key returns null and keeps
        // the previous choice. A null key throws.
        if (bundles.containsKey(key.toLowerCase())) {
            this.currentKey = key.toLowerCase();
            bundle = bundles.get(this.currentKey);
        }

        return bundle;
    }

    public I18NBundle getCurrentBundle() {
        // Returns null until getBundle has found a key.
        return null == currentKey ? null : bundles.get(currentKey);
    }
}
