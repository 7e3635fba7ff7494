/*
 * A CodedException labelled ServerError; as a data class it compares and hashes by code alone.
 */
package unnamed

data class ServerError(
    override val code: String,
) : CodedException("ServerError", code)
