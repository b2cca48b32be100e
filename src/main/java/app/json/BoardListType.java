/*
 * Captures List<? extends String> as a runtime Type through the subclass type argument that
 * TypeToken reads.
 */
package app.json;

import app.typeref.TypeToken;

import java.util.List;

public final class BoardListType extends TypeToken<List<? extends String>> {
    public BoardListType() {
    }
}
