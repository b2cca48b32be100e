/*
 * Holds one prize: a name, a double credit, an optional Photo image, a time and an id, and carries
 * it through Android parcels. writeToParcel writes name and credit, then a 0/1 flag and, when 1,
 * the image's own fields, then time and id; PrizeCreator reads exactly that sequence. An image
 * omitted through the default-argument constructor becomes null, which writes just the 0 flag.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.EmptyListHolder;
import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class Prize extends BaseEntity {

	public static final Parcelable.Creator<Prize> CREATOR = new PrizeCreator();
	private double credit;
	private String id;
	private Photo image;
	private String name;
	private long time;

	public Prize(String name, double credit, Photo image, long time, String id) {
		i_2.f(name, "name");
		i_2.f(id, "id");
		Prize prize = this;
		prize.name = name;
		prize.credit = credit;
		prize.image = image;
		prize.time = time;
		prize.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted image, time and id.
	public Prize(String name, double credit, Photo image, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits follow parameter order: name 1, credit 2, image 4, time 8, id 16; mask 28 gives a
		// null image, time 0 and id "".
		this(name, credit, (mask & 4) != 0 ? defaultImage() : image, (mask & 8) != 0 ? 0 : time, (mask & 16) != 0 ? "" : id);
	}

	// Default for an omitted image; the holder list is read but not used.
	private static Photo defaultImage() {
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

	public final double getCredit() {
		return this.credit;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final Photo getImage() {
		return this.image;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public long getTime() {
		return this.time;
	}

	public final void setCredit(double credit) {
		this.credit = credit;
	}

	@Override
	public void setId(String id) {
		i_2.f(id, "<set-?>");
		this.id = id;
	}

	public final void setImage(Photo image) {
		this.image = image;
	}

	public final void setName(String name) {
		i_2.f(name, "<set-?>");
		this.name = name;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		parcel.writeString(this.name);
		parcel.writeDouble(this.credit);
		Photo image = this.image;
		// Example: with no image the stream is name, credit, 0, time, id; with one it is name,
		// credit, 1, the image's fields, time, id.
		if (image == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			image.writeToParcel(parcel, flags);
		}
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class PrizeCreator implements Parcelable.Creator<Prize> {
		@Override
		public final Prize createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// The flag is read before Photo.CREATOR is called because arguments are evaluated left
			// to right.
			Prize prize = new Prize(
					parcel.readString(), parcel.readDouble(), parcel.readInt() == 0 ? null : Photo.CREATOR.createFromParcel(parcel),
					parcel.readLong(), parcel.readString());
			return prize;
		}

		@Override
		public final Prize[] newArray(int size) {
			return new Prize[size];
		}
	}
}
