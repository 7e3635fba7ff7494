/*
 * Resets the captcha token by storing EmptyCaptchaToken in the parameter holder before emitting it
 * to captchaTokenEvents.
 */
package unnamed

internal fun RegisterStore.emitCaptchaTokenState(): suspend LaunchScope.() -> Unit = {
    val updatedToken = EmptyCaptchaToken
    captchaTokenParameterHolder.updateCaptchaTokenState(updatedToken)
    captchaTokenEvents.emit(updatedToken)
}
