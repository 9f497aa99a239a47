/*
 * Part of the stand-in game server (see StandInServer): one outgoing JSON message, built with put
 * and written as JSON text. Values are numbers, booleans, strings, Msg objects and lists of them.
 */
package pl86.dovo.standin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Msg {
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public Msg() {
    }

    /** A reply or push of the given mid. */
    public Msg(int mid) {
        put("mid", mid);
    }

    public Msg put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public Object get(String key) {
        return fields.get(key);
    }

    /** A JSON array of the values. */
    public static List<Object> list(Object... values) {
        return Arrays.asList(values);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        write(text, this);
        return text.toString();
    }

    private static void write(StringBuilder text, Object value) {
        if (value == null) {
            text.append("null");
        } else if (value instanceof Msg) {
            text.append('{');
            String separator = "";
            for (Map.Entry<String, Object> field : ((Msg) value).fields.entrySet()) {
                text.append(separator);
                quote(text, field.getKey());
                text.append(':');
                write(text, field.getValue());
                separator = ",";
            }
            text.append('}');
        } else if (value instanceof Iterable) {
            text.append('[');
            String separator = "";
            for (Object item : (Iterable<?>) value) {
                text.append(separator);
                write(text, item);
                separator = ",";
            }
            text.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            text.append(value);
        } else {
            quote(text, value.toString());
        }
    }

    private static void quote(StringBuilder text, String value) {
        text.append('"');
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                text.append('\\').append(c);
            } else if (c < 0x20) {
                text.append(String.format("\\u%04x", (int) c));
            } else {
                text.append(c);
            }
        }
        text.append('"');
    }
}
