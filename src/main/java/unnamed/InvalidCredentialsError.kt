/*
 * Error carrying a code under a fixed name, which toString prints together with that code.
 */
package unnamed

data class InvalidCredentialsError(override val code: String) :
    CodedException("InvalidCredentialsOrEmailAlreadyRegistered", code) {

    override fun toString(): String {
        return "InvalidCredentialsOrEmailAlreadyRegistered(code=$code)"
    }
}
