/*
 * An auth screen event asking for a restore for the given email.
 */
package unnamed

data class Restore(val email: String) : AuthScreenEvent
