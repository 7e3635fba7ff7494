/*
 * Declares a single-method interface, so a lambda can stand in for it.
 */
package unnamed

/** Takes the push registration result: the new token or registration id, or null when there is none. */
fun interface CallbackRegisterer {
    fun fireCallback(token: String?)
}

typealias Registerer = CallbackRegisterer
