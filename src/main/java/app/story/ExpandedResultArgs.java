/*
 * Carries a search query and its search type between screens as a Parcelable value. writeToParcel
 * stores the two strings, and the CREATOR rebuilds an equal object from them. equals and hashCode
 * are both based on the two fields.
 */
package app.story;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedResultArgs implements Parcelable {
    public static final Parcelable.Creator<ExpandedResultArgs> CREATOR = new ExpandedResultArgsCreator();
    public final String query;
    public final String searchType;

    @Override
    public final String toString() {
        return "ExpandedResultArgs(query=" + this.query + ", searchType=" + this.searchType + ')';
    }

    /**
     * Both strings are required. A null value, including one read back from a parcel, fails the
     * parameter check.
     */
    public ExpandedResultArgs(String query, String searchType) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.query = query;
        this.searchType = searchType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpandedResultArgs)) return false;
        ExpandedResultArgs that = (ExpandedResultArgs) other;
        if (!Intrinsics.areEqual(this.query, that.query)) return false;
        if (!Intrinsics.areEqual(this.searchType, that.searchType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as query.hashCode()*31 + searchType.hashCode(); for "a" and "b" that
        // is 97*31+98 = 3105.
        int result = this.query.hashCode() * 31;
        return this.searchType.hashCode() + result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match createFromParcel, which reads query first and searchType
        // second.
        out.writeString(this.query);
        out.writeString(this.searchType);
    }

    public static final class ExpandedResultArgsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills query.
            return new ExpandedResultArgs(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExpandedResultArgs[size];
        }
    }
}
