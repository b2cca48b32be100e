/*
 * Adds Parcelable to the serializable, cloneable base and keeps clone public for subclasses.
 */
package app.model4;

import android.os.Parcelable;

public abstract class ParcelableBase extends SerializableBase implements Parcelable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
