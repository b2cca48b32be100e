/*
 * Holds one review: a rating, the UserType of the reviewed party, reviewee and reviewer ids, an
 * optional embedded reviewer User2, an optional comment, created and updated strings, and
 * BaseEntity's time and id. It parcels itself with the same field order on both sides and marks
 * the nullable reviewer with a 0/1 int. Identity rests on the id alone: equals and hashCode both
 * look only at getId, so two reviews with the same id match even when rating or comment differ.
 * The convenience constructors stamp time with the current clock and fill everything else through
 * the default-arguments constructor.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.types.UserType;
import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class Review extends BaseEntity {

    public static final Parcelable.Creator<Review> CREATOR = new ReviewCreator();

    private String comment;

    private String createdAt;

    private String id;
    private int rating;

    private String revieweeId;

    private User2 reviewer;

    private String reviewerId;
    private long time;

    private UserType type;

    private String updatedAt;

    public static final class ReviewCreator implements Parcelable.Creator<Review> {
        @Override
        public final Review createFromParcel(Parcel parcel) {
            Object createFromParcel;
            i_2.f(parcel, "parcel");
            long j = parcel.readLong();
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            Parcelable.Creator<UserType> creator = UserType.CREATOR;
            UserType createFromParcel2 = creator.createFromParcel(parcel);
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // A 0 here means writeToParcel found no reviewer and wrote nothing more for it; any
            // other value means a User2 follows. The flag must be read before deciding whether to
            // call User2.CREATOR.
            if (parcel.readInt() == 0) {
                createFromParcel = null;
            } else {
                createFromParcel = User2.CREATOR.createFromParcel(parcel);
            }
            // The last three reads fill comment, createdAt and updatedAt, in the order
            // writeToParcel writes them after the reviewer block.
            return new Review(j, readString, readInt, createFromParcel2, readString2, readString3, (User2) createFromParcel, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Review[] newArray(int i) {
            return new Review[i];
        }
    }

    public Review() {
        // Mask 1022 sets every bit from 2 to 512 but not bit 1. The current time is kept, id and
        // both user ids become "", rating 0 and type UserType.USER, and reviewer, comment,
        // createdAt and updatedAt become null.
        this(System.currentTimeMillis(), (String) null, 0, (UserType) null, (String) null, (String) null, (User2) null, (String) null, (String) null, (String) null, 1022, (DefaultConstructorMarker) null);
    }

    public Review(String str) {
        // Mask 1020 also leaves bit 2 clear, so the given id is kept along with the current time;
        // every other field gets the same default as in the no-argument constructor.
        this(System.currentTimeMillis(), str, 0, (UserType) null, (String) null, (String) null, (User2) null, (String) null, (String) null, (String) null, 1020, (DefaultConstructorMarker) null);
    }

    public Review(long j, String str, int i, UserType userType, String str2, String str3, User2 user2, String str4, String str5, String str6) {
        i_2.f(str, "id");
        i_2.f(userType, "type");
        i_2.f(str2, "revieweeId");
        i_2.f(str3, "reviewerId");
        this.time = j;
        this.id = str;
        this.rating = i;
        this.type = userType;
        this.revieweeId = str2;
        this.reviewerId = str3;
        this.reviewer = user2;
        this.comment = str4;
        this.createdAt = str5;
        this.updatedAt = str6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final int getRating() {
        return this.rating;
    }

    public final String getRevieweeId() {
        return this.revieweeId;
    }

    public final User2 getReviewer() {
        return this.reviewer;
    }

    public final String getReviewerId() {
        return this.reviewerId;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final UserType getType() {
        return this.type;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setComment(String str) {
        this.comment = str;
    }

    public final void setCreatedAt(String str) {
        this.createdAt = str;
    }

    @Override
    public void setId(String str) {
        i_2.f(str, "<set-?>");
        this.id = str;
    }

    public final void setRating(int i) {
        this.rating = i;
    }

    public final void setRevieweeId(String str) {
        i_2.f(str, "<set-?>");
        this.revieweeId = str;
    }

    public final void setReviewer(User2 user2) {
        this.reviewer = user2;
    }

    public final void setReviewerId(String str) {
        i_2.f(str, "<set-?>");
        this.reviewerId = str;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    public final void setType(UserType userType) {
        i_2.f(userType, "<set-?>");
        this.type = userType;
    }

    public final void setUpdatedAt(String str) {
        this.updatedAt = str;
    }

    @Override
    public String toString() {
        return "Rate (" + getId() + ") == " + getId();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
        parcel.writeInt(this.rating);
        this.type.writeToParcel(parcel, i);
        parcel.writeString(this.revieweeId);
        parcel.writeString(this.reviewerId);
        User2 user2 = this.reviewer;
        if (user2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            user2.writeToParcel(parcel, i);
        }
        parcel.writeString(this.comment);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !i_2.a(Review.class, obj.getClass())) {
            return false;
        }
        Review review = (Review) obj;
        // Intrinsics.areEqual compares the ids null-safely, so once the class check passes only
        // the id decides the result; rating, comment and every other field are ignored.
        if (!Intrinsics.areEqual(getId(), review.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, which keeps hashCode consistent with equals: reviews with equal
        // ids always produce the same hash.
        return Arrays.hashCode(new Object[]{getId()});
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Default-arguments constructor: set bits in the mask select default values
    public Review(long j, String str, int i, UserType userType, String str2, String str3, User2 user2, String str4, String str5, String str6, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : j, (i2 & 2) != 0 ? "" : str, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? UserType.USER : userType, (i2 & 16) != 0 ? "" : str2, (i2 & 32) != 0 ? "" : str3, (i2 & 64) != 0 ? null : user2, (i2 & 128) != 0 ? null : str4, (i2 & 256) != 0 ? null : str5, (i2 & 512) != 0 ? null : str6);
    }
}
