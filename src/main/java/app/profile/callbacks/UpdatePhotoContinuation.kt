package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel

/**
 * Continuación suspend: actualiza la foto de perfil.
 * [loadingCallback] recibe el estado de carga; [resultCallback] recibe el resultado
 * (o null si falló) y el SmartError si lo hubo.
 */
suspend fun updatePhoto(
    model: ProfileViewModel,
    photoPath: String,
    loadingCallback: (Boolean) -> Unit,
    resultCallback: (String?, SmartError?) -> Unit
) {
    loadingCallback(true)
    var result: String? = null
    var error: SmartError? = null
    // Only SmartError is caught; any other exception skips both closing callbacks.
    try {
        result = model.repository.updatePhoto(photoPath)
    } catch (e: SmartError) {
        error = e
    }
    // Loading ends before the result arrives, whether the update succeeded or failed.
    loadingCallback(false)
    resultCallback(result, error)
}
