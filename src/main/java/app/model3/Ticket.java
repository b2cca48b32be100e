/*
 * Holds one ticket: a created_at string, a number string, a time and an id, parcelled as four
 * plain values in that order. Draw nests tickets by calling writeToParcel and Ticket.CREATOR in
 * sequence with no per-ticket length. Adding, removing or reordering a field here therefore shifts
 * every later field of the enclosing Draw parcel.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Ticket extends BaseEntity {

	public static final Parcelable.Creator<Ticket> CREATOR = new TicketCreator();
	private String created_at;
	private String id;
	private String number;
	private long time;

	public Ticket(String created_at, String number, long time, String id) {
		i_2.f(created_at, "created_at");
		i_2.f(id, "id");
		Ticket ticket = this;
		ticket.created_at = created_at;
		ticket.number = number;
		ticket.time = time;
		ticket.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted time and id.
	public Ticket(String created_at, String number, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits follow parameter order: created_at 1, number 2, time 4, id 8; mask 12 gives time 0
		// and id "".
		this(created_at, number, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? "" : id);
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

	public final String getNumber() {
		return this.number;
	}

	@Override
	public long getTime() {
		return this.time;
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

	public final void setNumber(String number) {
		this.number = number;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		// Four values with no presence flags: a null number is written as a null string and read
		// back as null.
		parcel.writeString(this.created_at);
		parcel.writeString(this.number);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class TicketCreator implements Parcelable.Creator<Ticket> {
		@Override
		public final Ticket createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// Reads created_at, number, time and id left to right, mirroring writeToParcel.
			Ticket ticket = new Ticket(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
			return ticket;
		}

		@Override
		public final Ticket[] newArray(int size) {
			return new Ticket[size];
		}
	}
}
