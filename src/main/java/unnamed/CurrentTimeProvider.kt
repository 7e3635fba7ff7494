/*
 * Returns current wall-clock time in epoch milliseconds on each invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public object CurrentTimeProvider : Lambda<Long>(arity = 0), Function0<Long> {
    public override fun invoke(): Long = System.currentTimeMillis()
}
