package unnamed

/** Which way a deal goes. */
enum class DealDirection { CALL_UP, PUT_DOWN }
