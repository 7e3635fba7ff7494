package unnamed

/**
 * Вью модель регистрации пользователя.
 *
 * @property platformUserUseCase кейс получения данных о пользователе платформы.
 * @property connectivityProvider поставщик данных о состоянии подключения к интернету.
 * @property authRemoteRepository удаленный репозиторий авторизации.
 * @property addUserUseCase добавляет и сохраняет данные о пользователе.
 */
class UserRegistrationViewModel(
    platformUserUseCase: PlatformUserDataUseCase,
    connectivityProvider: ConnectivityProvider,
    val authRemoteRepository: AuthRemoteRepository,
    val addUserUseCase: AddUserUseCase,
) : RobotUserRequestBase<PlatformUser>(platformUserUseCase, connectivityProvider) {

    /** Добавляет пользователя и отправляет запрос регистрации. */
    suspend fun registerUser(user: PlatformUser) {
        val addResult = addUserUseCase.add(user.userId, user.currencyCode, user.name, user.email)
        val state = this.resultState
        // An existing user is not an error; registration still proceeds for that user.
        if (addResult.isFailure && addResult.exceptionOrNull() !is UserExistsException) {
            val error = addResult.exceptionOrNull()
            // A failure with no exception is replaced by a generic one, so the state never holds
            // failure(null).
            state.value = Result.failure(error ?: Exception("Unknown error"))
            return
        }
        val request = RegistrationRequest(user.currencyCode, user.email, user.userId, user.name)
        // The registration response replaces the state, whether it is a success or a failure.
        val response = (authRemoteRepository as AuthRemoteRepositoryImpl).register(request)
        state.value = response
    }

    /** Регистрирует пользователя при успешной загрузке данных, иначе сохраняет ошибку. */
    override suspend fun onUserLoaded(result: Result<PlatformUser>) {
        // Registration finishes before the base handler runs, so super sees the state registration
        // set.
        result.onSuccess { user ->
            registerUser(user)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            this.resultState.value = Result.failure(error)
        }
        super.onUserLoaded(result)
    }
}
