/*
 * Holds one appearance string, which the constructor rejects if null and which cannot change
 * afterwards.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

public final class AppearanceRequest {
    private final String appearance;

    public AppearanceRequest(String appearance) {
        Intrinsics.checkNotNullParameter(appearance, "appearance");
        this.appearance = appearance;
    }

    public final String getAppearance() {
        return this.appearance;
    }
}
