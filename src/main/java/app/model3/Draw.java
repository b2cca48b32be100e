/*
 * Holds one draw: a draw_at string, an optional list of Ticket objects, a result string, a numeric
 * time and an id, and moves it across Android parcels. writeToParcel and
 * DrawCreator.createFromParcel must stay mirror images. The order is draw_at, a presence flag and
 * count for tickets, each ticket written by Ticket itself, then result, time and id. Tickets carry
 * no size prefix of their own, so any change to Ticket's parcel layout also changes this one.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class Draw extends BaseEntity {

	public static final Parcelable.Creator<Draw> CREATOR = new DrawCreator();
	private String draw_at;
	private String id;
	private String result;
	private List<Ticket> tickets;
	private long time;

	public Draw(String draw_at, List<Ticket> tickets, String result, long time, String id) {
		i_2.f(draw_at, "draw_at");
		i_2.f(id, "id");
		Draw draw = this;
		draw.draw_at = draw_at;
		draw.tickets = tickets;
		draw.result = result;
		draw.time = time;
		draw.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted time and id.
	public Draw(String draw_at, List<Ticket> tickets, String result, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits follow parameter order, so draw_at is 1, tickets 2, result 4, time 8 and id 16.
		// Mask 24 yields time 0 and id "" whatever was passed, while mask 8 keeps the passed id.
		this(draw_at, tickets, result, (mask & 8) != 0 ? 0 : time, (mask & 16) != 0 ? "" : id);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getDraw_at() {
		return this.draw_at;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final String getResult() {
		return this.result;
	}

	public final List<Ticket> getTickets() {
		return this.tickets;
	}

	@Override
	public long getTime() {
		return this.time;
	}

	public final void setDraw_at(String draw_at) {
		i_2.f(draw_at, "<set-?>");
		this.draw_at = draw_at;
	}

	@Override
	public void setId(String id) {
		i_2.f(id, "<set-?>");
		this.id = id;
	}

	public final void setResult(String result) {
		this.result = result;
	}

	public final void setTickets(List<Ticket> tickets) {
		this.tickets = tickets;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		parcel.writeString(this.draw_at);
		// A null list and an empty list differ in the parcel: null writes only the flag 0, while
		// an empty list writes 1 then a count of 0, and the reader restores each as it was.
		List<Ticket> tickets = this.tickets;
		if (tickets == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(tickets.size());
			// Each ticket appends its own fields inline; the reader knows where one ends only by
			// calling Ticket.CREATOR the same number of times.
			for (Ticket ticket : tickets) {
				ticket.writeToParcel(parcel, flags);
			}
		}
		parcel.writeString(this.result);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class DrawCreator implements Parcelable.Creator<Draw> {
		@Override
		public final Draw createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			String drawAt = parcel.readString();
			ArrayList tickets = null;
			// Example: flag 1 and count 2 read two Ticket records in turn before result; flag 0
			// leaves tickets null and goes straight to result.
			if (parcel.readInt() != 0) {
				int count = parcel.readInt();
				tickets = new ArrayList(count);
				for (int i = 0; i != count; i++) {
					tickets.add(Ticket.CREATOR.createFromParcel(parcel));
				}
			}
			// Arguments are evaluated left to right, so result, time and id are read in the order
			// writeToParcel wrote them.
			Draw draw = new Draw(drawAt, tickets, parcel.readString(), parcel.readLong(), parcel.readString());
			return draw;
		}

		@Override
		public final Draw[] newArray(int size) {
			return new Draw[size];
		}
	}
}
