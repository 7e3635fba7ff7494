/*
 * Search query by user id; toString renders it as UserID(id=…).
 */
package unnamed

data class UserID(val id: String) : SearchQuery {
    override fun toString() = StringUtils.appendTail(
        StringBuilder("UserID(id="), id, ")"
    )
}
