package requests

import android.os.Parcel
import android.os.Parcelable
import app.model.types.ListCategory
import app.model.types.MenuItem2
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model4.ActionStateItem
import app.model4.ParcelableBase

/**
 * The payload screens hand each other: the extra an activity is started with, the result it sends
 * back, and what ResultCallback.onResult receives (a room to join or leave, a user or room id to
 * show, a list of rooms to join). Besides the fields of ActionStateItem it carries an id and a
 * name.
 */
class RoomJoinRequest<T : ParcelableBase>(
    shareTarget: ShareTarget,
    category: ListCategory,
    action: UserAction,
    data: T? = null,
    list: List<T>? = null,
    @JvmField var id: String? = null,
    extra: String? = null,
    tags: List<String>? = null,
    @JvmField var name: String? = null
) : ActionStateItem<ShareTarget, MenuItem2, ListCategory, UserAction, T>(
    action, category, MenuItem2.DEFAULT, shareTarget, data, extra, list, tags, null
) {

    /**
     * The form Java callers use: the last argument is Kotlin's default-argument mask. Every
     * parameter that can be left out defaults to null, so the values passed are taken as they are.
     */
    constructor(
        shareTarget: ShareTarget, category: ListCategory, action: UserAction, data: T?, list: List<T>?,
        id: String?, extra: String?, tags: List<String>?, name: String?, defaultMask: Int
    ) : this(shareTarget, category, action, data, list, id, extra, tags, name)

    override fun describeContents(): Int = 0

    /**
     * Write order must match the reads in RoomJoinRequestCreator one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        state.writeToParcel(dest, flags)
        action.writeToParcel(dest, flags)
        dest.writeParcelable(parentItem as Parcelable?, flags)
        dest.writeList(items)
        dest.writeString(id)
        dest.writeString(extra)
        dest.writeStringList(tags)
        dest.writeString(name)
    }

    class RoomJoinRequestCreator : Parcelable.Creator<RoomJoinRequest<ParcelableBase>> {
        override fun createFromParcel(parcel: Parcel): RoomJoinRequest<ParcelableBase> {
            val loader = RoomJoinRequest::class.java.classLoader
            @Suppress("UNCHECKED_CAST")
            return RoomJoinRequest(
                ShareTarget.CREATOR.createFromParcel(parcel),
                ListCategory.CREATOR.createFromParcel(parcel),
                UserAction.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<ParcelableBase>(loader),
                parcel.readArrayList(loader) as List<ParcelableBase>?,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomJoinRequest<ParcelableBase>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomJoinRequest<ParcelableBase>> = RoomJoinRequestCreator()
    }
}
