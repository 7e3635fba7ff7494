package unnamed

/** The access token of a signed-in session, as the auth calls hand it on. */
data class TextValue(val value: String)
