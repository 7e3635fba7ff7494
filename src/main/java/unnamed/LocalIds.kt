/*
 * Creates and recognizes local identifiers made of a fixed prefix plus a random UUID.
 */
package unnamed

import java.util.UUID

object LocalIds {
    const val LOCAL_PREFIX = "local-"

    fun createLocalId(): String = LOCAL_PREFIX + UUID.randomUUID()

    fun isLocalId(id: String): Boolean = id.startsWith(LOCAL_PREFIX)
}
