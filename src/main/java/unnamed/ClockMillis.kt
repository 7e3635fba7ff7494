/*
 * Zero-argument function object returning the current wall-clock time in milliseconds.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ClockMillis : Lambda<Long>(0), Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()
}
