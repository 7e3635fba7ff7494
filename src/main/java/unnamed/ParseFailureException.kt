/*
 * An abstract IOException subtype whose constructor only passes its message along.
 */
package unnamed

import java.io.IOException

abstract class ParseFailureException(message: String?) : IOException(message) {

}
