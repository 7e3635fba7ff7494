package unnamed

/** The kind of robot user. */
enum class UserType { Subscribed, DemoGuest, NotOur }
