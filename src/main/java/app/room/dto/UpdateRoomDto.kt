/*
 * Holds nullable room description, level lock and public kick settings.
 */
package app.room.dto

data class UpdateRoomDto(
    var description: String?,
    var level_lock: Int?,
    var public_kick: Boolean?,
)
