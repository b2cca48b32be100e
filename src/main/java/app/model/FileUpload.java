/*
 * Immutable holder for file data that Gson reads and writes under the JSON key base64_file.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import hl.i_2;

public final class FileUpload {

    @SerializedName("base64_file")
    private final String data;

    public FileUpload(String data) {
        i_2.f(data, "data");
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
