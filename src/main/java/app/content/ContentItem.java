/*
 * A mutable holder for a required content string and an optional category. Content is null-checked
 * in both the constructor and the setter.
 */
package app.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentItem {
    private String content;
    private String category;

    public ContentItem(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "content");
        this.content = str;
        this.category = str2;
    }

    // Bit 2 of the mask leaves the category unset.
    public ContentItem(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 with "x" and "y" yields a null category, while mask 0 keeps "y".
        this(str, (i & 2) != 0 ? null : str2);
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final void setContent(String str) {
        // Passing null throws here, so content stays non-null. By contrast, setCategory accepts
        // null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }
}
