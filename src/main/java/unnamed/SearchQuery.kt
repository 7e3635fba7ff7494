package unnamed

/** The user id that the analytics tracker sends on; UserID is its one form. */
interface SearchQuery
