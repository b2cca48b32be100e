/*
 * Holds one winner entry: a username, a long winner value, a time and an id, and parcels them as
 * four values by position. writeToParcel and WinnerCreator.createFromParcel must keep the same
 * order, username, winner, time, id, because nothing in the stream labels them. Swapping the two
 * longs would still read without error but exchange their values.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Winner extends BaseEntity {

	public static final Parcelable.Creator<Winner> CREATOR = new WinnerCreator();
	private String id;
	private long time;
	private String username;
	private long winner;
	public Winner(String username, long winner, long time, String id) {
		i_2.f(username, "username");
		i_2.f(id, "id");
		Winner entry = this;
		entry.username = username;
		entry.winner = winner;
		entry.time = time;
		entry.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted time and id.
	public Winner(String username, long winner, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Only bits 4 and 8 are checked, matching the third and fourth parameters; mask 4 yields
		// time 0 and keeps the given id.
		this(username, winner, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? "" : id);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public long getTime() {
		return this.time;
	}

	public final String getUsername() {
		return this.username;
	}

	public final long getWinner() {
		return this.winner;
	}

	@Override
	public void setId(String id) {
		i_2.f(id, "<set-?>");
		this.id = id;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	public final void setUsername(String username) {
		i_2.f(username, "<set-?>");
		this.username = username;
	}

	public final void setWinner(long winner) {
		this.winner = winner;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		parcel.writeString(this.username);
		parcel.writeLong(this.winner);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class WinnerCreator implements Parcelable.Creator<Winner> {
		@Override
		public final Winner createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// The first readLong goes to winner and the second to time, matching their write
			// order.
			Winner winner = new Winner(parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString());
			return winner;
		}

		@Override
		public final Winner[] newArray(int size) {
			return new Winner[size];
		}
	}
}
