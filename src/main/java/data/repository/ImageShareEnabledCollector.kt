/*
 * Adapts a Boolean collector: each value is cast to a nullable ChatRoomSettingsEntity and its
 * isEnableImageShare is emitted, with null giving false.
 */
package data.repository

import app.model3.ChatRoomSettingsEntity
import kotlinx.coroutines.flow.FlowCollector

class ImageShareEnabledCollector<T>(private val upstream: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
            return upstream.emit((value as ChatRoomSettingsEntity?)?.isEnableImageShare?:false)
    }

}
