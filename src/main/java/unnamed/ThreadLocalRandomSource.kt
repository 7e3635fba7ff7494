/*
 * Random source that delegates to the calling thread's ThreadLocalRandom; nextValue draws from 0
 * inclusive to 2147418112 exclusive.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource() : RandomBase(0) {

    constructor(ignored: Int) : this()

    override fun nextValue(): Int {
        return ThreadLocalRandom.current().nextInt(0, 2147418112)
    }

    override fun getRandom(): Random {
        val random = ThreadLocalRandom.current()
        return random
    }
}
