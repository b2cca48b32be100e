package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel

/**
 * Continuación suspend: actualiza los datos del perfil.
 * [loadingCallback] recibe el estado de carga; [resultCallback] recibe el resultado
 * (o null si falló) y el SmartError si lo hubo.
 */
suspend fun updateProfile(
    model: ProfileViewModel,
    name: String,
    nickname: String,
    bio: String,
    gender: String,
    birthday: String,
    loadingCallback: (Boolean) -> Unit,
    resultCallback: (String?, SmartError?) -> Unit
) {
    loadingCallback(true)
    var result: String? = null
    var error: SmartError? = null
    // Only SmartError is caught; any other exception skips both closing callbacks below.
    try {
        result = model.repository.updateProfile(name, nickname, bio, gender, birthday)
    } catch (e: SmartError) {
        error = e
    }
    // Loading ends before delivery; on failure result stays null and error carries the cause.
    loadingCallback(false)
    resultCallback(result, error)
}
