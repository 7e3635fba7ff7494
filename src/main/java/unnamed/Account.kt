package unnamed

/** Whether the user is one of the app's own users. */
enum class Account { Our, Wrong }
