package pl86.dovo.game.json;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * One JSON object of the protocol, as sent to and received from the server. Requests are built
 * with put and sent as the text of toString; replies are parsed from their text. Every message
 * carries its id under "mid".
 *
 * A key that is absent reads as null, 0 or false; callers test with has or containsKey first when
 * the key is optional. Numbers and booleans sent as strings are read as numbers and booleans, and
 * getString of an object or array gives its JSON text, which BinArray(String) and
 * JsonObject(String) parse again.
 */
public class JsonObject {
    private final JsonValue value;

    public JsonObject() {
        value = new JsonValue(JsonValue.ValueType.object);
    }

    /**
     * Parses the JSON text of an object. Text that is no JSON object throws an unchecked
     * SerializationException or IllegalArgumentException.
     */
    public JsonObject(String text) {
        JsonValue parsed = new JsonReader().parse(text);
        if (parsed == null || !parsed.isObject()) {
            throw new IllegalArgumentException("not a JSON object: " + text);
        }
        value = parsed;
    }

    JsonObject(JsonValue value) {
        this.value = value;
    }

    public JsonObject put(String key, int number) throws MessageException {
        return set(key, new JsonValue(number));
    }

    public JsonObject put(String key, long number) throws MessageException {
        return set(key, new JsonValue(number));
    }

    /** A null text is stored as JSON null. */
    public JsonObject put(String key, String text) throws MessageException {
        return set(key, text == null ? new JsonValue(JsonValue.ValueType.nullValue) : new JsonValue(text));
    }

    private JsonObject set(String key, JsonValue child) throws MessageException {
        if (key == null) {
            throw new MessageException("null key");
        }
        value.remove(key);
        value.addChild(key, child);
        return this;
    }

    public boolean has(String key) {
        return value.has(key);
    }

    public boolean containsKey(String key) {
        return value.has(key);
    }

    public int getInt(String key) {
        JsonValue child = value.get(key);
        return child == null || child.isNull() ? 0 : child.asInt();
    }

    public long getLong(String key) {
        JsonValue child = value.get(key);
        return child == null || child.isNull() ? 0L : child.asLong();
    }

    public boolean getBoolean(String key) {
        JsonValue child = value.get(key);
        return child != null && !child.isNull() && child.asBoolean();
    }

    public String getString(String key) {
        return text(value.get(key));
    }

    /** The array under key; an array sent as JSON text is parsed. Null when absent. */
    public BinArray getArray(String key) {
        return array(value.get(key));
    }

    public BinArray getBinArray(String key) {
        return getArray(key);
    }

    /**
     * The value under key: a JsonObject, a BinArray, a String, a Long, a Double, a Boolean, or
     * null when the key is absent or holds null.
     */
    public Object get(String key) {
        return wrap(value.get(key));
    }

    /** The JSON text of this object. */
    @Override
    public String toString() {
        return value.toJson(JsonWriter.OutputType.json);
    }

    static String text(JsonValue child) {
        if (child == null || child.isNull()) {
            return null;
        }
        if (child.isObject() || child.isArray()) {
            return child.toJson(JsonWriter.OutputType.json);
        }
        return child.asString();
    }

    static BinArray array(JsonValue child) {
        if (child == null || child.isNull()) {
            return null;
        }
        if (child.isString()) {
            return new BinArray(child.asString());
        }
        if (!child.isArray()) {
            throw new IllegalStateException("not an array: " + child);
        }
        return new BinArray(child);
    }

    static JsonObject object(JsonValue child) {
        if (child == null || child.isNull()) {
            return null;
        }
        if (child.isString()) {
            return new JsonObject(child.asString());
        }
        if (!child.isObject()) {
            throw new IllegalStateException("not an object: " + child);
        }
        return new JsonObject(child);
    }

    static Object wrap(JsonValue child) {
        if (child == null || child.isNull()) {
            return null;
        }
        if (child.isObject()) {
            return new JsonObject(child);
        }
        if (child.isArray()) {
            return new BinArray(child);
        }
        if (child.isString()) {
            return child.asString();
        }
        if (child.isLong()) {
            return Long.valueOf(child.asLong());
        }
        if (child.isDouble()) {
            return Double.valueOf(child.asDouble());
        }
        return Boolean.valueOf(child.asBoolean());
    }
}
