/*
 * Singleton zero-argument function that returns an empty string on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object EmptyStringSupplier2 : Lambda<String>(0), ()-> String {
    override fun invoke(): String = ""
}
