/*
 * Captures Map<String, Integer> as a runtime Type through the type argument that TypeToken reads.
 */
package app.json;

import app.typeref.TypeToken;

import java.util.Map;

public final class IntMapType extends TypeToken<Map<String, Integer>> {
    public IntMapType() {
    }
}
