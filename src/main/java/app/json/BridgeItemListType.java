/*
 * Captures List<OwnReaction> as a runtime Type through the type argument that TypeToken reads.
 */
package app.json;

import app.model3.OwnReaction;

import app.typeref.TypeToken;

import java.util.List;

public final class BridgeItemListType extends TypeToken<List<OwnReaction>> {
    public BridgeItemListType() {}
}
