package unnamed

/** How long a deal runs. */
enum class DealDuration { ONE_MIN, FIVE_MIN, FIFTEEN_MIN }
