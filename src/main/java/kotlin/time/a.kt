package kotlin.time

// Duration's members as the compiled code calls them (its minified name).
object a {
    /** Duration.inWholeMilliseconds. */
    fun i(duration: Duration): Long = duration.inWholeMilliseconds

    /** Duration.toString. */
    fun p(duration: Duration): String = duration.toString()

    /** Duration.toString on the raw value that compiled code keeps for a Duration (a LongRef's element). */
    fun p(rawValue: Long): String = Duration(rawValue).toString()
}
