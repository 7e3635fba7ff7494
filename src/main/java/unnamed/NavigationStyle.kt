package unnamed

/** How a screen is navigated to. */
enum class NavigationStyle { Default, PLATFORM }
