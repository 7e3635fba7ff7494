package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Each kind 0 call creates a new PropertyGetter, and nothing is cached.
 */
class PropertyGetterSupplier(val owner: PropertyGetterImpl, val kind: Int): Lambda<Any?>(0), Function0<Any?> {
    // kind 0 builds the getter, any other kind computes the owner's value
    override fun invoke(): Any? = when (kind) { 0 -> PropertyGetter(owner); else -> owner.computeValue() }
}
