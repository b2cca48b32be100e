/*
 * Records one profile view: created_at and updated_at strings, the viewer as an optional User2
 * plus a viewer_id int, a time and an id, and parcels it. writeToParcel puts the two strings
 * first, then a 0/1 flag before the viewer's own fields, then viewer_id, time and id.
 * ProfileViewCreator reads the same order. viewer_id is stored apart from viewer, so it survives a
 * parcel round trip even when viewer is null.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import hl.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileView extends BaseEntity {

	public static final Parcelable.Creator<ProfileView> CREATOR = new ProfileViewCreator();
	private String created_at;
	private String id;
	public ProfileView(String created_at, String updated_at, User2 viewer, int viewer_id, long time, String id) {
		i_2.f(created_at, "created_at");
		i_2.f(updated_at, "updated_at");
		i_2.f(id, "id");
		ProfileView profileView = this;
		profileView.created_at = created_at;
		profileView.updated_at = updated_at;
		profileView.viewer = viewer;
		profileView.viewer_id = viewer_id;
		profileView.time = time;
		profileView.id = id;
	}

	// Default-argument constructor: set bits in mask mark omitted time and id.
	public ProfileView(String created_at, String updated_at, User2 viewer, int viewer_id, long time, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits follow parameter order: time is the fifth parameter (16) and id the sixth (32), so
		// mask 48 sets time 0 and id "" and keeps the rest.
		this(created_at, updated_at, viewer, viewer_id, (mask & 16) != 0 ? 0 : time, (mask & 32) != 0 ? "" : id);
	}

	/**
	 * These fields are declared after the constructors, which Java allows; the constructor
	 * assignments above still target them.
	 */
	private long time;
	private String updated_at;
	private User2 viewer;
	private int viewer_id;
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

	@Override
	public long getTime() {
		return this.time;
	}

	public final String getUpdated_at() {
		return this.updated_at;
	}

	public final User2 getViewer() {
		return this.viewer;
	}

	public final int getViewer_id() {
		return this.viewer_id;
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

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	public final void setUpdated_at(String updated_at) {
		i_2.f(updated_at, "<set-?>");
		this.updated_at = updated_at;
	}

	public final void setViewer(User2 viewer) {
		this.viewer = viewer;
	}

	public final void setViewer_id(int viewer_id) {
		this.viewer_id = viewer_id;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		i_2.f(parcel, "out");
		parcel.writeString(this.created_at);
		parcel.writeString(this.updated_at);
		User2 viewer = this.viewer;
		// A null viewer writes only 0; otherwise it writes 1 and then User2's own fields, which
		// the reader restores through User2.CREATOR.
		if (viewer == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			viewer.writeToParcel(parcel, flags);
		}
		parcel.writeInt(this.viewer_id);
		parcel.writeLong(this.time);
		parcel.writeString(this.id);
	}

	public static final class ProfileViewCreator implements Parcelable.Creator<ProfileView> {
		@Override
		public final ProfileView createFromParcel(Parcel parcel) {
			i_2.f(parcel, "parcel");
			// Left-to-right argument evaluation reads the flag before User2.CREATOR and viewer_id
			// after the nested viewer, matching the write order.
			ProfileView profileView = new ProfileView(
					parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : User2.CREATOR.createFromParcel(parcel),
					parcel.readInt(), parcel.readLong(), parcel.readString());
			return profileView;
		}

		@Override
		public final ProfileView[] newArray(int size) {
			return new ProfileView[size];
		}
	}
}
