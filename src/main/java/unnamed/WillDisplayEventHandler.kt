package unnamed

/**
 * Adapts an untyped one-argument callback into a call to `DisplayListener.onDisplay`.
 */
class WillDisplayEventHandler(private val willDisplayEvent: PreventableEvent<*>) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The value is checked before the cast; a non-listener fails with `ClassCastException`.
        DrawUtils.verify(value)
        invoke(value as DisplayListener)
    }

    fun invoke(it: DisplayListener) {
        it.onDisplay()
    }
}
