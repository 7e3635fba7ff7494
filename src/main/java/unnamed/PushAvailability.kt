package unnamed

/** Whether push notifications can be shown. */
enum class PushAvailability { YES, PARTIALLY, NO }
