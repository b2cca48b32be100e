/*
 * Wraps a string as a map key whose hash code is computed once from its text at construction and
 * reused by hashCode and equals.
 */
package app.model2;

public final class StringKey {
    public final CharSequence value;
    public final int hash;

    public StringKey(String str) {
        this.value = str;
        // Because the hash is cached here, later lookups never rehash the text.
        this.hash = str.toString().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringKey) {
            if (this.hash == ((StringKey) obj).hash) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
