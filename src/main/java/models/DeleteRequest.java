/*
 * Immutable holder of a list of ids, a delete_all flag and a type string. ids and type are checked
 * to be non-null, and the list is stored as given, not copied.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteRequest {
    private final boolean delete_all;
    private final List<String> ids;
    private final String type;

    public DeleteRequest(List<String> ids, boolean delete_all, String type) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(type, "type");
        this.ids = ids;
        this.delete_all = delete_all;
        this.type = type;
    }

    public final boolean getDelete_all() {
        return this.delete_all;
    }

    public final List<String> getIds() {
        return this.ids;
    }

    public final String getType() {
        return this.type;
    }
}
