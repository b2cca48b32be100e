/*
 * Holds a state value in a StateFlow and runs reads and updates under one mutex, so no two update
 * read-modify-write steps interleave.
 */
package app.search2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class PostStore<ST>(initialState: ST) {
	private var mutableState: MutableStateFlow<ST> = MutableStateFlow(initialState)
	val state: MutableStateFlow<ST> = mutableState

	// serializes reads and updates of the state
	private val mutex = Mutex(false)

	suspend fun <V> read(p: (ST) -> V): V {
		mutex.lock()
		try {
			return p(mutableState.value)
		} finally {
			mutex.unlock()
		}
	}

	/**
	 * The lock is released in finally, so if p throws, the previous state stays in place.
	 */
	suspend fun update(p: (ST) -> ST) {
		mutex.lock()

		try {
			val new = p(mutableState.value)
			mutableState.value = new
		} finally {
			mutex.unlock()
		}
	}

}
