/*
 * Holds one chat room's settings; image sharing is off unless set.
 */
package app.model3

data class ChatRoomSettingsEntity(
    val chatRoomId: String,
    val isEnableImageShare: Boolean = false
)
