package unnamed

/** How a deal was closed. */
enum class CloseType { Auto, FlexManual }
