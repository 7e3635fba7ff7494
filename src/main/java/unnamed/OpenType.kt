package unnamed

/** How a deal was opened. */
enum class OpenType { Auto, Manual }
