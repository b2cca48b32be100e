package languagedata;

import java.util.Objects;

/**
 * One language the app offers: the label shown in the list and the locale code stored when it is
 * picked ("en", "bn", "ar").
 */
public final class LanguageData {
    public final String name;
    public final String code;

    public LanguageData(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageData)) {
            return false;
        }
        LanguageData that = (LanguageData) other;
        return Objects.equals(this.name, that.name) && Objects.equals(this.code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.code);
    }

    @Override
    public String toString() {
        return "LanguageData(name=" + this.name + ", code=" + this.code + ")";
    }
}
