/*
 * Immutable holder for cover photo data that Gson reads and writes under the JSON key
 * base64_cover_photo.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import hl.i_2;

public final class CoverPhoto {

    @SerializedName("base64_cover_photo")
    private final String data;

    public CoverPhoto(String data) {
        i_2.f(data, "data");
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
