/*
 * Marker type for parcelable menu enums such as MenuItem2; it adds no methods.
 */
package app.model.parcel;

import android.os.Parcelable;

public interface ParcelableMenuItem extends Parcelable {
}
