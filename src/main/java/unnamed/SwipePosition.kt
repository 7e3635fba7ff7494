package unnamed

/** Where a swiped item rests. */
enum class SwipePosition { Center, Bottom }
