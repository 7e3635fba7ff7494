/*
 * An action that carries a captcha token state. Equality and hash code depend only on that wrapped
 * state, so two actions holding equal states compare equal and hash alike.
 */
package unnamed

public class SetCaptchaTokenState(
    public val captchaTokenState: CaptchaTokenState,
) : SetEmailAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetCaptchaTokenState) return false
        if (captchaTokenState != other.captchaTokenState) return false
        return true
    }

    override fun hashCode(): Int {
        return captchaTokenState.hashCode()
    }

    override fun toString(): String {
        return "SetCaptchaTokenState(captchaTokenState=$captchaTokenState)"
    }
}
