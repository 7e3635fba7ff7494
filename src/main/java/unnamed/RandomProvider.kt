package unnamed

import java.util.Random

// Hands out a separate java.util.Random for each thread.
class RandomProvider : RandomnessSource(0) {

    override val random: Random
        get() = randomHolder.get()

    private val randomHolder: ThreadLocal<Random> =
        object : ThreadLocal<Random>() {
            // Each thread gets its own Random the first time it reads random, so instances are
            // never shared between threads.
            override fun initialValue(): Random = Random()
        }
}
