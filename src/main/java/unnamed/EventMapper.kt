/*
 * Turns one untyped callback value into a ScreenB event; the constructor's kind decides which
 * event is built and how the value is cast.
 */
package unnamed

public class EventMapper(
    private val target: ScreenB,
    private val kind: Int // selects which screen event the received value becomes
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind outside 0 to 4 falls to the last branch, which expects a String.
        when (kind) {
            0 -> target.onEvent(FirstTextChanged(value as String))
            1 -> {
                // The cast only checks that a Boolean arrived; the toggle event carries nothing,
                // so the flag's value is dropped.
                value as Boolean
                target.onEvent(FirstFlagToggled)
            }
            2 -> target.onEvent(SecondTextChanged(value as String))
            3 -> target.onEvent(ThirdTextChanged(value as String))
            4 -> {
                value as Boolean
                target.onEvent(SecondFlagToggled)
            }
            else -> target.onEvent(FourthTextChanged(value as String))
        }
    }
}
