package unnamed

/** A Google sign-in: the ID token, the account's email and its subject id. */
data class GoogleAccount(val authJwt: String, val email: String, val name: String)
