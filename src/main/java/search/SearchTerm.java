/*
 * Three value types, People, Hashtag and Post, each wrapping one nullable string. equals requires
 * the same subclass and equal values, with null equal only to null. hashCode is the value's hash,
 * or 0 for null, which keeps it consistent with equals. A People and a Hashtag with the same text
 * therefore never compare equal.
 */
package search;

import app.text.TextBuilder;
import app.misc.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchTerm {

    public static final class People extends SearchTerm {

        public final String value;

        public People(String value) {
            this.value = value;
        }

        /**
         * StringUtils.appendStringAndChar builds the text from the "People(value=" prefix, the
         * value and ')'.
         */
        public final String toString() {
            return StringUtils.appendStringAndChar(TextBuilder.of("People(value="), this.value, ')');
        }

        /**
         * instanceof rejects null and the other SearchTerm kinds. Intrinsics.areEqual treats two
         * null values as equal.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof search.SearchTerm.People)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((People) obj).value)) {
                return false;
            }
            return true;
        }

        /**
         * Equal values give equal hashes, and a null value maps to 0.
         */
        public final int hashCode() {
            String text = this.value;
            return text == null ? 0 : text.hashCode();
        }
    }

    /**
     * Same rules as People: equal only to another Hashtag with an equal value, and hashed by that
     * value.
     */
    public static final class Hashtag extends SearchTerm {

        public final String value;

        public Hashtag(String value) {
            this.value = value;
        }

        public final String toString() {
            return StringUtils.appendStringAndChar(TextBuilder.of("Hashtag(value="), this.value, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof search.SearchTerm.Hashtag)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((Hashtag) obj).value)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String text = this.value;
            return text == null ? 0 : text.hashCode();
        }

    }

    /**
     * Same rules as People: equal only to another Post with an equal value, and hashed by that
     * value.
     */
    public static final class Post extends SearchTerm {
        public final String value;

        public Post(String value) {
            this.value = value;
        }

        public final String toString() {
            return StringUtils.appendStringAndChar(TextBuilder.of("Post(value="), this.value, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof search.SearchTerm.Post)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((Post) obj).value)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String text = this.value;
            return text == null ? 0 : text.hashCode();
        }

    }
}
