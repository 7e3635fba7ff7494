/*
 * A fun interface, so a lambda from String to Result<Deeplink> can implement it, and callers
 * invoke it like a function.
 */
package unnamed

/** Reads a push's "notification_json" as the deep link that it carries. */
fun interface ParseDeeplinkUseCase {
    operator fun invoke(json: String): Result<Deeplink>
}
