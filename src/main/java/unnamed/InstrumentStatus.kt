package unnamed

/** The trading status of an asset. */
enum class InstrumentStatus { Active, Otc }
