/*
 * Builds session identifiers from injected UUIDs. One identifier is generated when the manager is
 * created and is kept as its fixed session id.
 */
package unnamed

import java.util.Locale
import java.util.UUID

class SessionManager2(
    private val timeProvider: TimeProvider2 = TimeProvider2,

    /**
     * Supplies the UUIDs that session identifiers are built from.
     */
    private val uuidGenerator: () -> UUID = { UUID.randomUUID() }
) {

    lateinit var currentSession: Session

    private val sessionId: String = generateSessionId()

    private var sessionIndex: Int = -1

    // Removes the dashes from the canonical UUID string, which leaves 32 hex characters.
    // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
    fun generateSessionId(): String =
        uuidGenerator().toString().replace("-", "").lowercase(Locale.ROOT)

}
