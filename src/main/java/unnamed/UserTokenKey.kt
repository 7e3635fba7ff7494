package unnamed

/** A per-user stored value. */
enum class UserTokenKey { SHOWN_STORIES, STARTED_DEMO_IDS }
