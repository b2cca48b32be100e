/*
 * A parcelable membership record whose identity rests on id alone: equality and hash code compare
 * only id, so records with the same id but different dates or amounts count as equal.
 */
package app.membership

import app.model4.BaseEntity
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
data class Membership(

    override var time: Long = 0,
    override var id: String = "",
    var user_id: String? = null,
    var parent_id: String? = null,
    var start_date: String = "",
    var end_date: String = "",
    var active: Boolean = false,
    var amount: String? = "",
    var renew_request : Boolean = false,
    var renew_amount : Double = 0.0,
    var trail_received : Double = 0.0

) : BaseEntity() {


    override fun toString(): String {
        return "User ($id) == $id"
    }

    /**
     * The javaClass check means an instance of a subclass is never equal to a plain Membership,
     * even with the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val membership = other as Membership
        return id == membership.id
    }

    /**
     * Hashing only id keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Public access to the copy made by BaseEntity's clone.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
