/*
 * Shared zero-argument function object that always returns false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

 object FalseSupplier : Lambda<Boolean>(0), Function0<Boolean>
  {
    override fun invoke(): Boolean = false
}
