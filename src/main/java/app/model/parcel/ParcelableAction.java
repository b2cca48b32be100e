/*
 * Marker type for parcelable action enums such as UserAction; it adds no methods.
 */
package app.model.parcel;

import android.os.Parcelable;

public interface ParcelableAction extends Parcelable {
}
