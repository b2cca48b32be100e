/*
 * Marker type for parcelable category enums such as ListCategory; it adds no methods.
 */
package app.model.parcel;

import android.os.Parcelable;

public interface ParcelableCategory extends Parcelable {
}
