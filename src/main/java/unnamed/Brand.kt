package unnamed

/** Whether the user belongs to this app's brand. */
enum class Brand { Our, Wrong }
