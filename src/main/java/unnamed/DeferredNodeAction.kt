/*
 * Packs up to five untyped arguments into a zero-argument function whose kind picks the work. Kind
 * 0 casts them, calls perform on a layout node holder and returns Unit. Any other kind substitutes
 * a type parameter's upper bound through an eraser.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DeferredNodeAction(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            (first as LayoutNodeHolder).perform(second as Function0<*>, third as ActionTarget, fourth as String, fifth as LayoutDirection)
            Unit
        }
        else -> {
            val eraser = (first as TypeParameterHolder).upperBoundEraser as TypeParameterUpperBoundEraser
            val isNullable = (third as NullabilityHolder).isNullable()
            val classifier = (fifth as TypeConstructorBase).declarationDescriptor
            // This is null when the constructor has no declaration descriptor; that null is passed
            // on to the attribute copy.
            val defaultType = classifier?.defaultType
            val attributes = JavaTypeAttributes.copyDefault(fourth as JavaTypeAttributes, null, null, defaultType, 15)
            eraser.substituteUpperBound(second as TypeParameterDescriptor, isNullable, attributes)
        }
    }
}
