package kotlin.time

// DurationKt as the compiled code calls it (its minified name).
object b {
    /** Int.toDuration. */
    fun f(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** Long.toDuration. */
    fun g(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
