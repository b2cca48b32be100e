package app.model;

import app.annotations.b_2;

import hl.i_2;

public final class CoverPhoto {

    @b_2("base64_cover_photo")
    private final String data;

    /**
     * The string goes through i_2.f and is then fixed, with no setter.
     */
    public CoverPhoto(String data) {
        i_2.f(data, "data");
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
