/*
 * Base of the navigator's screens, each with a name and composable content.
 */
package unnamed

/** A screen that the navigator shows; render is its composable content. */
abstract class KoinBaseScreen(val name: String) {
    abstract fun render(composer: Composer, changed: Int)
}
