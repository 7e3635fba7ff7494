/*
 * Holds credential options and throws IllegalArgumentException at construction when the list is
 * empty.
 */
package unnamed

public class CredentialOptionsHolder(public val credentialOptions: List<Any?>) {
    init {
        if (credentialOptions.isEmpty()) {
            throw IllegalArgumentException("credentialOptions should not be empty")
        }
    }
}
