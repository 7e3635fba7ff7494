/*
 * Suspend block that logs in by email through the view model's login use case with name, path and
 * locale, and returns its Result.
 */
package unnamed

class RemoteCallCoroutine(
    @JvmField val service: LoginViewModel,
    @JvmField val name : String,
    @JvmField val path:String,
    @JvmField val locale: String
    ,@JvmField val callback: DuoAuthRequest
) : suspend () -> Result<Any?> {

    override suspend operator fun invoke (): Result<Any?> =
        (service.loginByEmailUseCase as EmailLoginUseCase).authenticate(name, path, locale)
}
