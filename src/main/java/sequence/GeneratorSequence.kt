/*
 * Lazy sequence whose elements come from first for the start and from getNextValue applied to the
 * previous element after that. The first null result ends the sequence.
 */
package sequence

class GeneratorSequence<T : Any>(
    val first: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {
    /**
     * Each call returns a fresh iterator with its own state, so iterating again calls first again.
     */
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            var value: T?

            // -2: nothing computed yet, -1: next value pending, 0: exhausted, 1: value ready
            var state: Int

            init {
                value = null
                state = -2
            }

            fun computeNext() {
                val nextValue: T?
                if (state == -2) {
                    nextValue = this@GeneratorSequence.first.invoke()
                } else {
                    val generator = this@GeneratorSequence.getNextValue
                    // The !! holds because the state is -1 here only after next returned a
                    // non-null value.
                    val current = value!!
                    nextValue = generator.invoke(current)
                }
                value = nextValue
                state = if (nextValue == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }

            override fun next(): T {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = value as T
                // Going back to -1 defers getNextValue until hasNext or next is called again; for
                // example, first {1} with a step giving it+1 below 3, else null, yields 1, 2, 3.
                state = -1
                return result
            }
        }
    }
}
