package kotlin.time

// Duration's members as the compiled code calls them (its minified name).
object a {
    /** Duration.inWholeMilliseconds. */
    fun i(duration: Duration): Long = duration.inWholeMilliseconds

    /** Duration.toString. */
    fun p(duration: Duration): String = duration.toString()
}
