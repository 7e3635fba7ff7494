package unnamed

/** The string helpers that toString methods call. */
object IdentityToStringHelper {
    /** A builder that holds the start and then the text that follows it. */
    @JvmStatic
    fun startBuilder(start: String, next: String): StringBuilder = StringBuilders.builderOf(start, next)
}
