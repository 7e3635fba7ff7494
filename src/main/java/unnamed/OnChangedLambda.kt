/*
 * Passes the stored change args and tag to a listener cast to ModelChangedHandler.
 */
package unnamed

class OnChangedLambda(
    private val changeArgs: ChangeArgs,
    private val tag: String?
) : (OnChangedListener) -> Unit {
    override fun invoke(it: OnChangedListener) {
        (it as ModelChangedHandler).onChanged(changeArgs, tag)
    }
}
