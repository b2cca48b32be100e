/*
 * Holds one notification: text, a created_at string, a notification_type string, an optional photo
 * string, a time and an id, and parcels it as six values in that order. NotificationCreator reads
 * them back by position with no flags, so a null photo travels as a null string. parse fills photo
 * from the text through AndroidVersionUtils.extractPhoto, so callers that want a derived photo run
 * it after text is set.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.EmptyListHolder;
import app.model4.BaseEntity;
import app.util.AndroidVersionUtils;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class Notification2 extends BaseEntity {

	public static final Parcelable.Creator<Notification2> CREATOR = new NotificationCreator();
	private String created_at;
	private String id;
	private String notification_type;
	private String photo;
	private String text;
	private long time;

	public Notification2(String text, String created_at, String notification_type, String photo, long time, String id) {
		i_2.f(text, "text");
		i_2.f(created_at, "created_at");
		i_2.f(notification_type, "notification_type");
		i_2.f(id, "id");
		Notification2 notification = this;
		notification.text = text;
		notification.created_at = created_at;
		notification.notification_type = notification_type;
		notification.photo = photo;
		notification.time = time;
		notification.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted photo, time and id.
	public Notification2(String text, String created_at, String notification_type, String photo, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits follow parameter order: photo 8, time 16, id 32. Mask 8 makes photo whatever
		// defaultPhoto returns, which is null, while mask 48 zeroes time and empties id but keeps
		// the given photo.
		this(text, created_at, notification_type, (mask & 8) != 0 ? defaultPhoto() : photo, (mask & 16) != 0 ? 0 : time, (mask & 32) != 0 ? "" : id);
	}

	// Default for an omitted photo; the holder list is read but not used.
	private static String defaultPhoto() {
		List<Object> list = EmptyListHolder.items;
		return null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getCreated_at() {
		return this.created_at;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final String getNotification_type() {
		return this.notification_type;
	}

	public final String getPhoto() {
		return this.photo;
	}

	public final String getText() {
		return this.text;
	}

	@Override
	public long getTime() {
		return this.time;
	}

	public final void parse() {
		// Overwrites any photo set by the constructor or setPhoto; calling it again after setText
		// recomputes it from the new text.
		this.photo = AndroidVersionUtils.extractPhoto(this.text);
	}

	public final void setCreated_at(String created_at) {
		i_2.f(created_at, "<set-?>");
		this.created_at = created_at;
	}

	@Override
	public void setId(String id) {
		i_2.f(id, "<set-?>");
		this.id = id;
	}

	public final void setNotification_type(String notification_type) {
		i_2.f(notification_type, "<set-?>");
		this.notification_type = notification_type;
	}

	public final void setPhoto(String photo) {
		this.photo = photo;
	}

	public final void setText(String text) {
		i_2.f(text, "<set-?>");
		this.text = text;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		// This order is the contract with createFromParcel: text, created_at, notification_type,
		// photo, time, id.
		parcel.writeString(this.text);
		parcel.writeString(this.created_at);
		parcel.writeString(this.notification_type);
		parcel.writeString(this.photo);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class NotificationCreator implements Parcelable.Creator<Notification2> {
		@Override
		public final Notification2 createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// Reads the six values in the order written; the argument order of this constructor
			// call matches that layout.
			Notification2 notification = new Notification2(
					parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(),
					parcel.readString());
			return notification;
		}

		@Override
		public final Notification2[] newArray(int size) {
			return new Notification2[size];
		}
	}
}
