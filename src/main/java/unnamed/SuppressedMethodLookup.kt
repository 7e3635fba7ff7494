/*
 * Looks up Throwable's public addSuppressed method once, when the object is initialized.
 */
package unnamed

import java.lang.reflect.Method

internal object SuppressedMethodLookup {

    @JvmField
    val addSuppressedMethod: Method?

    init {

        val methods = Throwable::class.java.methods

        // Picks the first method named addSuppressed that takes exactly one Throwable parameter.
        // The field is null when none matches.
        addSuppressedMethod = methods.firstOrNull { method ->

            method.name == "addSuppressed" &&
                    (if (method.parameterTypes.size != 1) null else method.parameterTypes.get(
                        0,
                    )) == Throwable::class.java

        }
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
