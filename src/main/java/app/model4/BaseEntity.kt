/*
 * Base for parcelable entities identified by their id. equals and hashCode both use only the id,
 * so entities that differ in other fields still match.
 */
package app.model4

import java.util.Arrays

abstract class BaseEntity : ParcelableBase() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Entities of the same class are equal when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so instances of two subclasses that share an id stay
        // unequal.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        return (other as BaseEntity).id == id
    }

    abstract var id: String

    abstract var time: Long

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(id))
    }
}
