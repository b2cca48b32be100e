package app.chat

/** Asks for the storage and camera permissions a chat row needs (an image download). */
fun interface PermissionRequester {
    fun requestPermissions()
}
