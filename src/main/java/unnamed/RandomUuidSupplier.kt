/*
 * Exposes the standard random UUID generator as a reusable function value.
 */
package unnamed

import java.util.UUID

public object RandomUuidSupplier {
    public val RANDOM_UUID: () -> UUID = UUID::randomUUID
}
