package unnamed

/** The registration details that a saved token carries on to marking the user as ours. */
interface RegisterInfo
