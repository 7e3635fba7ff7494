/*
 * Runs a decay animation over vector values. The constructor converts the start value to a vector,
 * derives the resting target and total duration from the decay spec, and precomputes the end
 * velocity. getValueFromNanos and getVectorFromNanos then give position and velocity at a play
 * time. Once ComposeRuntime.hasFinished reports completion they return the stored target and end
 * velocity instead. The position buffer inside vectorizedSpec is reused across calls.
 */
package unnamed

class VectorAnimation(
    spec: DecaySpecHolder,
    override val typeConverter: ContextHolder2,
    val initialValue: Any?,
    initialVelocity: StateRef
) : TimedAnimation {
    val vectorizedSpec = ActionBridge(spec.decay)
    val initialValueVector: StateRef = typeConverter.toVector.invoke(initialValue) as StateRef
    val initialVelocityVector: StateRef = ExceptionFactory.copy(initialVelocity)
    override val targetValue: Any? =
        typeConverter.fromVector.invoke(vectorizedSpec.computeTargetVector(initialValueVector, initialVelocity))
    override val durationNanos: Long
    val endVelocity: StateRef

    init {
        // The spec's velocity buffer is created lazily in the shape of the start vector, and its
        // size sets how many components are scanned.
        if (vectorizedSpec.velocityVector == null) {
            vectorizedSpec.velocityVector = ExceptionFactory.newInstance(initialValueVector)
        }
        val size = (vectorizedSpec.velocityVector as StateRef).size()

        // Longest decay among the vector components, in nanoseconds
        var limit = 0L
        for (index in 0 until size) {
            val velocity = initialVelocity.get(index)
            val estimator = (vectorizedSpec.primary as DecayCurve).calculator as FlingEstimator
            // Each component lasts exp(deceleration / (decelerationRate - 1)) seconds, truncated
            // to whole milliseconds before conversion; a result of 0.25 gives 250 ms, stored as
            // 250,000,000 ns.
            limit = maxOf(
                limit,
                (Math.exp(estimator.deceleration(velocity) / (DecayConstants.decelerationRate - 1.0)) * 1000.0)
                    .toLong() * 1_000_000L
            )
        }
        durationNanos = limit

        endVelocity = ExceptionFactory.copy(
            vectorizedSpec.computeVelocityVector(durationNanos, initialValueVector, initialVelocity)
        )
        for (index in 0 until endVelocity.size()) {
            endVelocity.set(index, endVelocity.get(index).coerceIn(-0.0f, 0.0f))
        }
    }

    override val isInfinite: Boolean
        get() = false

    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean =
        ComposeRuntime.hasFinished(this, playTimeNanos)

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        if (ComposeRuntime.hasFinished(this, playTimeNanos)) {
            return targetValue
        }

        val fromVector = typeConverter.fromVector
        val spec = vectorizedSpec
        if (spec.valueVector == null) {
            spec.valueVector = ExceptionFactory.newInstance(initialValueVector)
        }
        val size = (spec.valueVector as StateRef).size()
        for (index in 0 until size) {
            val valueVector = spec.valueVector as StateRef
            val start = initialValueVector.get(index)
            val velocity = initialVelocityVector.get(index)
            val estimator = (spec.primary as DecayCurve).calculator as FlingEstimator
            val playTimeMillis = playTimeNanos / 1_000_000L
            val info = estimator.flingInfo(velocity)
            val duration = info.duration
            // Progress along the fling: 100 ms of play into a 400 ms fling gives 0.25; a
            // zero-length fling counts as complete.
            val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            // Each component moves from start in the direction of its initial velocity by the
            // fling distance, scaled by the spline's distance coefficient.
            valueVector.set(
                index,
                Math.signum(info.initialVelocity) * info.distance *
                    SplineTable.positionAt(fraction).distanceCoefficient + start
            )
        }

        return fromVector.invoke(spec.valueVector as StateRef)
    }

    /**
     * Before the end, velocity is computed fresh from the start vectors; afterwards the
     * precomputed end velocity is returned.
     */
    override fun getVectorFromNanos(playTimeNanos: Long): StateRef {
        if (ComposeRuntime.hasFinished(this, playTimeNanos)) {
            return endVelocity
        }

        return vectorizedSpec.computeVelocityVector(
            playTimeNanos,
            initialValueVector,
            initialVelocityVector
        )
    }
}
