package unnamed

/** The social account a sign-in goes through, if any. */
enum class SocialAuthType { None, Google }
