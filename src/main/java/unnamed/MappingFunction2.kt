/*
 * Packs nine unrelated one-argument callbacks into one class. The variant picks the callback, and
 * target holds what that callback works on, cast to the type that variant expects. A mismatched
 * target or input therefore fails with ClassCastException only when the callback runs. The stretch
 * and scroll branches update shared float state in place, and the scroll branch returns how much
 * of the requested delta it used.
 */
package unnamed

import kotlin.math.sin

class MappingFunction2(val target: Any?, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val target = this.target
        return when (variant) {
            0 -> {
                val error = input as Throwable?
                val scope = target as ComposeDensityScope
                // Cancels any pending task with the given cause, which may be null, then drops it
                // so a later call finds nothing to cancel.
                scope.pendingTask?.cancel(error)
                scope.pendingTask = null
                Unit
            }
            1 -> {
                var resistanceDelta = 0.0f
                val delta = (input as Number).toFloat()
                val state = target as StretchState
                // absoluteOffset keeps the unclamped running position, so each delta adds to it
                // rather than to the damped visible offset.
                val absolute = state.absoluteOffset.getFloat() + delta
                val clamped = absolute.coerceIn(state.minBound, state.maxBound)
                // Example: bounds 0 to 100 and an absolute value of 120 give clamped 100 and
                // overflow 20; a negative overflow means the lower bound was passed.
                val overflow = absolute - clamped
                val config = state.resistance.value as ResistanceSpec?
                if (config != null) {
                    // Zero overflow also takes factorAtMax, but the sine of 0 makes the added
                    // resistance 0 either way.
                    val factor = if (overflow < 0.0f) config.factorAtMin else config.factorAtMax
                    // factor is a divisor, so a zero factor leaves resistanceDelta at 0.
                    if (factor != 0.0f) {
                        // Example: basis 100, factor 2 and overflow 20 give 50 * sin(0.2 * pi / 2)
                        // ≈ 15.45, so the visible offset is about 115.45; the clamped ratio keeps
                        // the extra within ±basis/factor.
                        val basis = config.basis
                        // Overflow is dampened along a sine curve scaled by the resistance basis.
                        resistanceDelta = basis / factor * sin((overflow / basis).coerceIn(-1.0f, 1.0f) * 3.1415927f / 2)
                    }
                }
                val visible = clamped + resistanceDelta
                state.offset.setFloat(visible)
                state.overflow.setFloat(overflow)
                state.absoluteOffset.setFloat(absolute)
                Unit
            }
            2 -> {
                val values = (input as MatrixValues).values
                val node = target as TransformTarget
                // The node's owner applies the matrix values to the node.
                OwnerLookup.requireOwner(node).applyTransform(node, values)
                Unit
            }
            3 -> {
                var delta = (input as Number).toFloat()
                val position = target as ScrollPosition
                val next = position.current.getFloat() + delta
                val maximum = position.maximum
                val limit = maximum.getFloat()
                val current = position.current
                // The delta is cut so current stays within 0 to maximum. Example: current 90,
                // maximum 100 and delta 20 give delta 10 and current 100. A result below 0 sets
                // delta to -current, so current ends at 0.
                if (next > limit) {
                    delta = maximum.getFloat() - current.getFloat()
                } else if (next < 0.0f) {
                    delta = -current.getFloat()
                }
                current.setFloat(current.getFloat() + delta)
                // Returns the delta actually applied, so the caller can tell how much of its
                // request was used.
                delta
            }
            4 -> {
                val density = input as DrawDensity
                // Calls the target each time and wraps its packed value again as a new
                // PackedOffset.
                val packed = ((target as Function0<*>).invoke() as PackedOffset).packedValue
                PackedOffset(packed)
            }
            5 -> {
                val receiver = input as SemanticsReceiver
                val properties = SemanticsProperties.delegatedProperties
                val key = SemanticsKeys.stateKey
                val property = SemanticsProperties.delegatedProperties[20]
                // Stores the target as the state key's value on the receiver.
                key.setValue(receiver, target as PropertyValue)
                Unit
            }
            6 -> {
                (target as ValueSink).accept(input)
                Unit
            }
            7 -> {
                val builder = input as SerialDescriptorBuilder
                val holder = target as TripleHolder
                // Declares three elements named first, second and third, each using the descriptor
                // of the matching part of the holder.
                SerialDescriptorBuilder.element(builder, "first", holder.first.descriptor)
                SerialDescriptorBuilder.element(builder, "second", holder.second.descriptor)
                SerialDescriptorBuilder.element(builder, "third", holder.third.descriptor)
                Unit
            }
            else -> {
                val usage = input as TypeParameterUsage
                val typeParameter = usage.typeParameter
                val applier = target as NodeApplier
                val attributes = usage.attributes
                val visited = attributes.visitedTypeParameters
                val erroneousBound = applier.erroneousBound as Lazy<*>
                val defaultType = attributes.defaultType
                // Computes an erased upper bound for the type parameter. If the parameter is
                // already on the visited path, the recursion stops and the default type's erased
                // bound is returned, or the erroneous bound when there is no default type.
                if (visited == null || !visited.contains(typeParameter.original)) {
                    val type = typeParameter.defaultType
                    val parameters = LinkedHashSet<TypeParameterDescriptor>()
                    // Gathers the type parameters reachable from this parameter's default type
                    // into an insertion-ordered set.
                    TypeErasureUtils.collectParams(type, type, parameters, visited)
                    val capacity = MapCapacityUtils.mapCapacity(CollectionUtils.sizeOrDefault(parameters, 10))
                    // The map is never created with a capacity below 16.
                    val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                    val visitedTypes = attributes.visitedTypeParameters
                    for (parameter in parameters) {
                        // Parameters already visited get a plain projection. Every other parameter
                        // is erased with the current one added to the visited set, which stops
                        // cycles between mutually bounded parameters. Raw usage keeps the
                        // attributes; otherwise they are made inflexible.
                        val projection = if (visited != null && visited.contains(parameter)) {
                            TypeArgumentUtils.toProjection(parameter, attributes)
                        } else {
                            val isRaw = usage.isRaw
                            val projectionAttributes = if (isRaw) attributes else attributes.withFlexibility(TypeFlexibility.INFLEXIBLE)
                            val upperBound = applier.getErasedUpperBound(
                                parameter,
                                isRaw,
                                ErasureAttributes.copyWith(
                                    attributes,
                                    null,
                                    if (visitedTypes != null) SetOps.plus(visitedTypes, typeParameter) else SetOps2.setOf(typeParameter),
                                    null,
                                    23
                                )
                            )
                            ProjectionComputer.computeProjection(parameter, projectionAttributes, upperBound)
                        }
                        map[parameter.typeConstructor] = projection
                    }
                    // The substitutor replaces each collected type constructor with the projection
                    // computed for it.
                    val substitutor = TypeSubstitutor.create(
                        SubstitutionFactory.byConstructorsMap(ConstructorSubstitution.Companion, map)
                    )
                    val upperBounds = typeParameter.upperBounds
                    val firstUpperBound = ListHelpers.first(upperBounds) as RefinedType
                    // A class as the first bound is substituted and returned at once.
                    if (firstUpperBound.getConstructor().getDeclarationDescriptor() is ClassTypeDescriptor) {
                        return TypeErasureUtils.substituteErased(firstUpperBound, substitutor, map, visitedTypes)
                    }
                    // The loop ends at the first class bound it finds or at the first parameter
                    // that is in the stop set.
                    val stopSet = visitedTypes ?: SetOps2.setOf(applier)
                    var current = firstUpperBound.getConstructor().getDeclarationDescriptor() as TypeParameterDescriptor
                    // Walk the chain of type-parameter bounds until a class bound or an already visited parameter.
                    while (!stopSet.contains(current)) {
                        val nextUpperBound = ListHelpers.first(current.upperBounds) as RefinedType
                        if (nextUpperBound.getConstructor().getDeclarationDescriptor() is ClassTypeDescriptor) {
                            return TypeErasureUtils.substituteErased(nextUpperBound, substitutor, map, visitedTypes)
                        }
                        current = nextUpperBound.getConstructor().getDeclarationDescriptor() as TypeParameterDescriptor
                    }
                    // If the chain reaches the stop set without a class bound, the default type's
                    // erased bound or the erroneous bound is used.
                    return if (defaultType == null) erroneousBound.value as SimpleRefinedType else TypeErasureUtils.erasedBoundOf(defaultType)
                }
                if (defaultType == null) erroneousBound.value as SimpleRefinedType else TypeErasureUtils.erasedBoundOf(defaultType)
            }
        }
    }
}
