package unnamed

/** Whether push notifications can be shown; [value] is what the push events report. */
enum class PushAvailability {
    YES, PARTIALLY, NO;

    val value: String get() = name
}
