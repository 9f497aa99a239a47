// Stand-in for gdx-facebook's JsonResult (de.tomgrill.gdxfacebook, not served by Maven Central):
// the JSON answer of a graph request.
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.JsonValue;

public class JsonResult implements Result {
    private final JsonValue jsonValue;

    public JsonResult(JsonValue jsonValue) {
        this.jsonValue = jsonValue;
    }

    public JsonValue getJsonValue() {
        return jsonValue;
    }
}
