/*
 * Marker type for parcelable share-target enums such as ShareTarget; it adds no methods.
 */
package app.model.parcel;

import android.os.Parcelable;

public interface ParcelableShareTarget extends Parcelable {
}
