/*
 * Value holder for an audio item picked from storage: display name, size, MIME type, content URI,
 * duration and a local file. equals, hashCode and toString all cover the same six fields in the
 * same order, so two items are equal only when every field matches.
 */
package app.media;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class MultiPickerAudioType {
    public final long duration;
    /**
     * The only mutable field. equals and hashCode both read it, so reassigning it changes the
     * item's equality and hash, which matters while the item is in a hash-based collection.
     */
    public File file;
    public final String mimeType;
    public final Uri contentUri;
    public final String displayName;
    public final long size;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MultiPickerAudioType(displayName=");
        builder.append(this.displayName);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", contentUri=");
        builder.append(this.contentUri);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(')');
        return builder.toString();
    }

    public MultiPickerAudioType(String displayName, long size, String mimeType, Uri contentUri, long duration, File file) {
        super();
        this.displayName = displayName;
        this.size = size;
        this.mimeType = mimeType;
        this.contentUri = contentUri;
        this.duration = duration;
        this.file = file;
    }

    @Override
    public boolean equals(Object object) {
        // Fields are checked in order and the first mismatch returns false. Strings, URI and file
        // use null-tolerant areEqual, while size and duration compare numerically.
        if (this != object) {
            if (object instanceof MultiPickerAudioType) {
                MultiPickerAudioType other = (MultiPickerAudioType)object;
                if (Intrinsics.areEqual(this.displayName, other.displayName)) {
                    if (this.size != other.size) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.contentUri, other.contentUri)) {
                        return false;
                    }

                    if (this.duration != other.duration) {
                        return false;
                    }

                    return Intrinsics.areEqual(this.file, other.file);
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String text = this.displayName;
        int mimeTypeHash = 0;
        int displayNameHash;
        if (text != null) {
            displayNameHash = text.hashCode();
        } else {
            displayNameHash = 0;
        }

        long value = this.size;
        // Each long is folded to an int by XORing its high and low halves, so a size of 5 gives 5
        // and a size of 2^32 gives 1. The name hash is multiplied by 31, the size is added, and
        // the sum is multiplied by 31 again.
        int partialHash = (displayNameHash * 31 + (int)(value ^ value >>> 32)) * 31;
        text = this.mimeType;
        if (text != null) {
            mimeTypeHash = text.hashCode();
        }

        value = this.duration;
        // Continues the 31-multiplier chain with mimeType, contentUri, duration and file to match
        // equals. contentUri and file are hashed with no null fallback, so both must be non-null
        // here, while null strings count as 0.
        return ((this.contentUri.hashCode() + (partialHash + mimeTypeHash) * 31) * 31 + (int)(value ^ value >>> 32)) * 31 + this.file.hashCode();
    }
}
