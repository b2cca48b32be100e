package room

import android.os.Parcel
import android.os.Parcelable
import app.model.types.ListCategory
import app.model.types.MenuItem2
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model4.ActionStateItem
import app.model4.ParcelableBase

/**
 * The payload a screen hands back through callbacks.ResultCallback.onResult or passes to the
 * screen it opens (a room to join or leave, a user to show, an id to load): what it is about
 * (shareTarget), the kind of list (category), what to do (action), the object itself (owner) or a
 * list of them, an id, and a second string (a position, a number, a name).
 */
class RoomJoinRequest<T : ParcelableBase> @JvmOverloads constructor(
    shareTarget: ShareTarget,
    category: ListCategory,
    action: UserAction,
    owner: T? = null,
    list: List<T>? = null,
    @JvmField var id: String? = null,
    number: String? = null,
    tags: List<String>? = null,
    aliases: List<String>? = null,
) : ActionStateItem<ShareTarget, MenuItem2, ListCategory, UserAction, T>(
    action, category, MenuItem2.DEFAULT, shareTarget, owner, number, list, tags, aliases
) {

    /**
     * The shrunk callers' form: the last argument was the mask of the arguments they left at
     * their default; every argument is given here, so it is not needed.
     */
    constructor(
        shareTarget: ShareTarget, category: ListCategory, action: UserAction, owner: T?, list: List<T>?,
        id: String?, number: String?, tags: List<String>?, aliases: List<String>?, defaultMask: Int,
    ) : this(shareTarget, category, action, owner, list, id, number, tags, aliases)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeParcelable(state, flags)
        dest.writeParcelable(action, flags)
        dest.writeParcelable(subtype, flags)
        dest.writeParcelable(parentItem, flags)
        dest.writeList(items)
        dest.writeString(id)
        dest.writeString(extra)
        dest.writeStringList(tags)
        dest.writeStringList(aliases)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomJoinRequest<ParcelableBase>> =
            object : Parcelable.Creator<RoomJoinRequest<ParcelableBase>> {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                override fun createFromParcel(source: Parcel): RoomJoinRequest<ParcelableBase> {
                    val loader = RoomJoinRequest::class.java.classLoader
                    val type = source.readParcelable<ShareTarget>(loader)!!
                    val state = source.readParcelable<ListCategory>(loader)!!
                    val action = source.readParcelable<UserAction>(loader)!!
                    val subtype = source.readParcelable<MenuItem2>(loader)!!
                    val owner = source.readParcelable<ParcelableBase>(loader)
                    val items = source.readArrayList(loader) as List<ParcelableBase>?
                    val id = source.readString()
                    val number = source.readString()
                    val tags = source.createStringArrayList()
                    val aliases = source.createStringArrayList()
                    val request = RoomJoinRequest(type, state, action, owner, items, id, number, tags, aliases)
                    request.subtype = subtype
                    return request
                }

                override fun newArray(size: Int): Array<RoomJoinRequest<ParcelableBase>?> = arrayOfNulls(size)
            }
    }
}
