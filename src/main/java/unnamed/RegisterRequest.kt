/*
 * A "register" event whose properties hold userId under platformId and the email, both wrapped by
 * JsonValue; getTitle and getProperties return the label and map passed to BaseEvent.
 */
package unnamed

class RegisterRequest(
    val userId: Long,
    val email: String
) : BaseEvent(
    label = "register",
    properties = mapOf(
        "platformId" to JsonValue.b(userId),
        "email" to JsonValue.c(email)
    )
), TaggedEntry {

    override fun getProperties(): Map<*, *> = properties

    override fun getTitle(): String = label

    /**
     * Two requests are equal when userId and email match, in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterRequest) return false

        if (userId != other.userId) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode() * 31 + email.hashCode()
    }

    override fun toString(): String {
        return "Register(userId=$userId, email=$email)"
    }
}
