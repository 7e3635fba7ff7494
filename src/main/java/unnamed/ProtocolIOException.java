/*
 * IOException subtype with no fields or constructors of its own.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolIOException extends IOException {
}
