/*
 * Holds one message between users: subject, body, a created_at string, read state, sender and
 * receiver with their int ids, an attached Photo, a time and an id, and writes it to and rebuilds
 * it from an Android Parcel. writeToParcel lays fields out in constructor order. It puts a 0/1
 * flag before sender and receiver, which may be null, but none before image, which the constructor
 * and setter pass through i_2.f. MessageCreator reads the same sequence back, so both sides must
 * change together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Message2 extends BaseEntity {

	public static final Parcelable.Creator<Message2> CREATOR = new MessageCreator();
	private String body;
	private String created_at;
	private String id;
	private Photo image;
	private boolean is_read;
	private UserProfile receiver;
	private int receiver_id;
	private User2 sender;
	private int sender_id;
	private String subject;
	private long time;

	public Message2(
			String created_at, User2 sender, UserProfile receiver, String subject, boolean is_read, String body, int receiver_id, int sender_id,
			Photo image, long time, String id) {
		i_2.f(created_at, "created_at");
		i_2.f(subject, "subject");
		i_2.f(body, "body");
		i_2.f(image, "image");
		i_2.f(id, "id");
		Message2 message = this;
		message.created_at = created_at;
		message.sender = sender;
		message.receiver = receiver;
		message.subject = subject;
		message.is_read = is_read;
		message.body = body;
		message.receiver_id = receiver_id;
		message.sender_id = sender_id;
		message.image = image;
		message.time = time;
		message.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted time and id.
	public Message2(
			String created_at, User2 sender, UserProfile receiver, String subject, boolean is_read, String body, int receiver_id, int sender_id,
			Photo image, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// time is the tenth parameter and id the eleventh, so their bits are 512 and 1024. Mask
		// 1536 gives time 0 and id "" while every other argument is passed through unchanged.
		this(
				created_at, sender, receiver, subject, is_read, body, receiver_id, sender_id, image, (mask & 512) != 0 ? 0 : time,
				(mask & 1024) != 0 ? "" : id);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getBody() {
		return this.body;
	}

	public final String getCreated_at() {
		return this.created_at;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final Photo getImage() {
		return this.image;
	}

	public final UserProfile getReceiver() {
		return this.receiver;
	}

	public final int getReceiver_id() {
		return this.receiver_id;
	}

	public final User2 getSender() {
		return this.sender;
	}

	public final int getSender_id() {
		return this.sender_id;
	}

	public final String getSubject() {
		return this.subject;
	}

	@Override
	public long getTime() {
		return this.time;
	}

	public final boolean is_read() {
		return this.is_read;
	}

	public final void setBody(String body) {
		i_2.f(body, "<set-?>");
		this.body = body;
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

	public final void setImage(Photo image) {
		i_2.f(image, "<set-?>");
		this.image = image;
	}

	public final void setReceiver(UserProfile receiver) {
		this.receiver = receiver;
	}

	public final void setReceiver_id(int receiver_id) {
		this.receiver_id = receiver_id;
	}

	public final void setSender(User2 sender) {
		this.sender = sender;
	}

	public final void setSender_id(int sender_id) {
		this.sender_id = sender_id;
	}

	public final void setSubject(String subject) {
		i_2.f(subject, "<set-?>");
		this.subject = subject;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	public final void set_read(boolean is_read) {
		this.is_read = is_read;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		parcel.writeString(this.created_at);
		// Sender and receiver each get a presence int: 0 alone for null, or 1 followed by the
		// nested object's own fields.
		User2 sender = this.sender;
		if (sender == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			sender.writeToParcel(parcel, flags);
		}
		UserProfile receiver = this.receiver;
		if (receiver == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			receiver.writeToParcel(parcel, flags);
		}
		parcel.writeString(this.subject);
		// The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
		// non-zero value as true.
		parcel.writeInt(this.is_read ? 1 : 0);
		parcel.writeString(this.body);
		parcel.writeInt(this.receiver_id);
		parcel.writeInt(this.sender_id);
		// image is written with no presence flag, so the reader always calls Photo.CREATOR at this
		// point in the stream.
		this.image.writeToParcel(parcel, flags);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class MessageCreator implements Parcelable.Creator<Message2> {
		@Override
		public final Message2 createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// Java evaluates these arguments left to right, which makes each readInt flag come
			// just before the nested object it guards; reordering the arguments would misread the
			// stream. Example: flags 0 then 1 give a null sender and a receiver built from the
			// values that follow.
			Message2 message = new Message2(
					parcel.readString(), parcel.readInt() == 0 ? null : User2.CREATOR.createFromParcel(parcel),
					parcel.readInt() == 0 ? null : UserProfile.CREATOR.createFromParcel(parcel), parcel.readString(),
					parcel.readInt() != 0, parcel.readString(), parcel.readInt(), parcel.readInt(),
					Photo.CREATOR.createFromParcel(parcel), parcel.readLong(), parcel.readString());
			return message;
		}

		@Override
		public final Message2[] newArray(int size) {
			return new Message2[size];
		}
	}
}
