package unnamed

/** The tab of the sign-in screen. */
enum class AuthTab { Login, Registration }
