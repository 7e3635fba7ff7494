/*
 * Acts as a predicate whose test depends on kind. Kind 0 is true only when types is null, whatever
 * the argument. Other kinds match a module by the type of its value.
 */
package unnamed

class ScreenMatcher(
    private val kind: Int,
    private val types: List<InputValue>?,
) : Function1<Any?, Boolean> {

    override fun invoke(arg: Any?): Boolean {
        when (kind) {
            0 -> {
                val list = arg as List<*>?
                return types == null
            }
            else -> {
                val screen = arg as RegisteredModule
                val screenTypes = types!!
                val matches: Boolean
                // An empty list matches any module, while a null types list throws at the !!
                // above.
                if (screenTypes.isNotEmpty()) {
                    matches = screenTypes.any { it.isInstance(screen.value) }
                } else {
                    matches = true
                }
                return matches
            }
        }
    }
}
