package unnamed

/** Where the user enters sign-in from. */
enum class AuthEntryPoint { Login, Registration }
