package pl86.dovo.game.json;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * One JSON array of the protocol. Replies hold lists of objects (rows), of arrays (reel views) or
 * of numbers. Reads follow JsonObject: an element that is null reads as null, 0 or false.
 */
public class BinArray {
    private final JsonValue value;

    /**
     * Parses the JSON text of an array. Text that is no JSON array throws an unchecked
     * SerializationException or IllegalArgumentException.
     */
    public BinArray(String text) {
        JsonValue parsed = new JsonReader().parse(text);
        if (parsed == null || !parsed.isArray()) {
            throw new IllegalArgumentException("not a JSON array: " + text);
        }
        value = parsed;
    }

    BinArray(JsonValue value) {
        this.value = value;
    }

    public int size() {
        return value.size;
    }

    public int length() {
        return value.size;
    }

    /** The object at index, as getJsonObject. */
    public JsonObject get(int index) {
        return getJsonObject(index);
    }

    public JsonObject getJsonObject(int index) {
        return JsonObject.object(element(index));
    }

    public JsonObject getObject(int index) {
        return getJsonObject(index);
    }

    public BinArray getArray(int index) {
        return JsonObject.array(element(index));
    }

    public int getInt(int index) {
        JsonValue child = element(index);
        return child.isNull() ? 0 : child.asInt();
    }

    public long getLong(int index) {
        JsonValue child = element(index);
        return child.isNull() ? 0L : child.asLong();
    }

    public String getString(int index) {
        return JsonObject.text(element(index));
    }

    /** Throws IndexOutOfBoundsException outside 0..size()-1, as a list would. */
    private JsonValue element(int index) {
        if (index < 0 || index >= value.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + value.size);
        }
        return value.get(index);
    }

    /** The JSON text of this array. */
    @Override
    public String toString() {
        return value.toJson(JsonWriter.OutputType.json);
    }
}
