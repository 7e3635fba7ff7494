package unnamed

/** Where a bottom sheet rests. */
enum class SheetPosition { Expanded, Hidden }
