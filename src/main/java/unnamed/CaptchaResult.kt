/*
 * Defines the captcha flow's types: a sealed result that is either a solved token or a cancel, the
 * action being guarded, a repository that says whether a captcha is needed, a use case over it and
 * a config loader.
 */
package unnamed

/** How the captcha sheet closed: solved with a token, or cancelled. */
sealed interface CaptchaResult

data class CaptchaSolved(val token: String) : CaptchaResult

object CaptchaCancelled : CaptchaResult

/** What a captcha would guard. */
enum class CaptchaAction { LOGIN }

/** Asks the server whether an action needs a captcha first. */
interface CaptchaRepository {
    suspend fun isCaptchaRequired(action: CaptchaAction): Result<Boolean>
}

class IsCaptchaRequiredUseCaseBase(private val repository: CaptchaRepository) {
    /**
     * Returns the repository's Result unchanged, so failures reach the caller as they were.
     */
    suspend operator fun invoke(action: CaptchaAction): Result<Boolean> = repository.isCaptchaRequired(action)
}

/** Loads the captcha's settings before its sheet opens. */
interface CaptchaConfigUseCase {
    suspend operator fun invoke()
}

/** The captcha's script, which the registration sets on the captcha settings before the sheet opens. */
object CaptchaScript
