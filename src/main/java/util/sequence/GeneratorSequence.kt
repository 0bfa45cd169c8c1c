/*
 * Lazily yields a seed value and then successive step values, ending at the first null. Each new
 * iterator calls the initializer again, and each function runs once per element, only when asked.
 */
package util.sequence

class GeneratorSequence<T : Any>(
    private val initializer: () -> T?,
    private val getNextValue: (T) -> T?
): Sequence<T> {
    override fun iterator(): Iterator<T> {
        return initializer.let { initializer ->
            getNextValue.let { getNextValue ->
                object : Iterator<T> {
                    private var current: T? = null
                    // -2 means not started, -1 means the last value was handed out, 0 means
                    // finished, and 1 means a value is ready.
                    private var state = -2

                    private fun computeNext() {
                        // In state -1, current still holds the previous element. For example, with
                        // a step of it + 1, 3 is followed by 4.
                        current = when (state) {
                            -2 -> initializer()
                            else -> getNextValue(checkNotNull(current))
                        }
                        state = if (current != null) 1 else 0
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
                            // Once finished, the state stays 0, so every later call throws without
                            // running the step again.
                            throw NoSuchElementException()
                        }
                        val result = current as T
                        state = -1
                        return result
                    }
                }
            }
        }
    }
}
