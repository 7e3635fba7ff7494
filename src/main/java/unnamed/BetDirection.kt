package unnamed

/** Which way a bet goes: up (call) or down (put). */
enum class BetDirection { CALL_UP, PUT_DOWN }
