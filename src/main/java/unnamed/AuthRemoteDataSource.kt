/*
 * Wraps each authentication and account HTTP call on AuthApi in the same steps. The call runs on
 * Dispatchers.IO, and Ktor's body<T>() decodes the response into the type that method expects. A
 * successful decode is returned as Result.success. Any Exception from the call or the decode is
 * passed to Pj1.d and then to mapError, and that value is returned, so callers get a Result
 * instead of a thrown Exception. All methods share one AuthApi, built lazily from the injected
 * client on first use.
 */
package unnamed

import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin

class AuthRemoteDataSource(
    internal val client: kF0
) : RobotApi, I01 {

    /**
     * Each call delegates to We1.K(), and no Koin reference is stored in this class.
     */
    override fun getKoin(): Koin = We1.K()

    /**
     * With SYNCHRONIZED, the first thread to read apiLazy.value builds AuthApi from client while
     * concurrent readers wait, so every method here uses that one instance.
     */
    internal val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AuthApi(client)
    }
    internal val captchaApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CaptchaApi(client)
    }
    /**
     * The getter reads apiLazy.value on every access, and after the first read that returns the
     * cached AuthApi.
     */
    private val api get() = apiLazy.value

    suspend fun registerUser(request: RegisterUserRequest, affiliateResponse: AffiliateResult?): Result<UserRegisterResBase> {
        return try {
            // Only the API call is moved to Dispatchers.IO, and withContext suspends until it
            // finishes and rethrows any failure inside the try.
            val response = withContext(Dispatchers.IO) {
                api.registerUser(request, affiliateResponse)
            }
            // body<T>() runs after withContext returns, in the caller's context, and a body that
            // cannot be read as UserRegisterResBase throws into the same catch, so decode failures
            // are handled exactly like call failures.
            Result.success(response.body<UserRegisterResBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            // The catch returns mapError(e) as this method's result rather than rethrowing, and
            // every method below repeats this.
            mapError(e)
        }
    }

    /**
     * The flow matches registerUser, with the affiliate result passed through unchanged to the API
     * alongside a different request type.
     */
    suspend fun registerUserWithParams(request: RegisterUserWithParamsRequest, affiliateResponse: AffiliateResult?): Result<UserRegisterResBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.registerUserWithParams(request, affiliateResponse)
            }
            Result.success(response.body<UserRegisterResBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    /**
     * loginUser and loginUserByRequest send different request types but decode into the same
     * UserLoginResBase.
     */
    suspend fun loginUser(request: UserLoginRequest): Result<UserLoginResBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.loginUser(request)
            }
            Result.success(response.body<UserLoginResBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun loginUserByRequest(request: LoginRequest): Result<UserLoginResBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.loginUserByRequest(request)
            }
            Result.success(response.body<UserLoginResBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun getCurrency(request: CurrenciesRequestBase): Result<CurrencyResponseBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getCurrency(request)
            }
            Result.success(response.body<CurrencyResponseBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun getPlatformUserData(request: PlatformUserDataRequest): Result<PlatformUserDataResponseBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getPlatformUserData(request)
            }
            Result.success(response.body<PlatformUserDataResponseBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun getPlatformUserAccounts(request: PlatformUserAccountsRequestBase): Result<PlatformUserAccountsResponseBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getPlatformUserAccounts(request)
            }
            Result.success(response.body<PlatformUserAccountsResponseBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun getPlatformUserAvatar(request: AvatarFields): Result<PlatformUserAvatarResponseBase> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getPlatformUserAvatar(request)
            }
            Result.success(response.body<PlatformUserAvatarResponseBase>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    /**
     * The response is decoded into the concrete IsCaptchaRequiredResponseImpl class rather than an
     * interface type.
     */
    suspend fun isCaptchaRequired(request: IsCaptchaRequiredRequest): Result<IsCaptchaRequiredResponseImpl> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.isCaptchaRequired(request)
            }
            Result.success(response.body<IsCaptchaRequiredResponseImpl>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    suspend fun getCurrenciesMinMaxAmounts(request: CurrenciesMinMaxAmountsRequest): Result<CurrenciesMinMaxAmountsResponseImpl> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getCurrenciesMinMaxAmounts(request)
            }
            Result.success(response.body<CurrenciesMinMaxAmountsResponseImpl>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

    /**
     * The response is decoded into the nested BearerResponse type, not the whole UserLoginResBase,
     * so the body must match that narrower shape.
     */
    suspend fun getUserLoginBearer(request: UpdateBearerRequest): Result<UserLoginResBase.BearerResponse> {
        return try {
            val response = withContext(Dispatchers.IO) {
                api.getUserLoginBearer(request)
            }
            Result.success(response.body<UserLoginResBase.BearerResponse>())
        } catch (e: Exception) {
            Pj1.d("Network error", e)
            mapError(e)
        }
    }

}
