/*
 * Turns exceptions from HTTP calls into failed Results that carry app-level error types, and
 * retries blocks that fail with ServerError. mapError sends IO and transport failures to
 * NetworkError and server-response failures to ServerError. Client-response failures have their
 * body decoded against several error formats in turn, and the resulting code or message goes to
 * toApiError, which picks a typed error. Decoding uses the lazily created shared commonJsonConfig
 * codec.
 */
package unnamed

import java.io.IOException
import kotlin.text.Charsets
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

val commonJsonConfig: JsonCodec by
    lazy(ConstantProvider(11))

val localeProvider: LocaleProvider by
    lazy(ConstantProvider(12))

/**
 * The value is placed after the "Bearer " prefix exactly as given.
 */
fun HeaderMap.addAuthorizationHeader(string: String) {
    addValue(HeaderNames.Authorization, "Bearer $string")
}

fun HeaderMap.addProjectHeader() {
    addValue("X-Request-Project", "otp")
}

suspend fun mapError(e: Exception): Result<Nothing> {
    return when (e) {
        is IOException -> {
            Result.failure(NetworkError(e))
        }

        is TimeoutFailure,
        is ConnectionFailure,
        is TransportFailure,
            -> {
            Result.failure(NetworkError(e))
        }

        is ServerResponseFailure -> {
            // Only the numeric status is kept, so 503 becomes ServerError("503"); this is the only
            // failure type retryWithDelay repeats.
            Result.failure(ServerError(e.response.status.code.toString()))
        }

        is ClientResponseFailure -> {
            // Tries the known error body formats in turn, then falls back to the raw status and body.
            val apiError: Throwable =
                try {
                    val errorBody =
                        e.response.readText(Charsets.UTF_8)
                    val errorResponse = commonJsonConfig.decodeFromString(ErrorResponse.serializer(), errorBody)
                    // The numeric code is turned into a string so toApiError can match it against
                    // status keys such as "409".
                    toApiError(errorResponse.code.toString(), errorResponse.message, errorResponse)
                } catch (decodingException: DecodingException) {
                    try {
                        val errorBody =
                            e.response.readText(Charsets.UTF_8)
                        val errorItem =
                            commonJsonConfig.decodeFromString(ErrorListResponse.serializer(), errorBody).errors.first()
                        toApiError(errorItem.code, errorItem.message, errorItem)
                    } catch (listException: Exception) {
                        try {
                            val errorBody =
                                e.response.readText(Charsets.UTF_8)
                            // The decoded ErrorPayload is itself the failure here, which needs it
                            // to be a Throwable to fit apiError.
                            commonJsonConfig.decodeFromString(ErrorPayload.serializer(), errorBody)
                        } catch (payloadException: Exception) {
                            val statusCode = e.response.status.code
                            val errorBody =
                                e.response.readText(Charsets.UTF_8)
                            // As a last resort, the status and raw body go to toApiError, which
                            // falls back to the original exception for codes it does not match.
                            toApiError(statusCode.toString(), errorBody, e)
                        }
                    }
                } catch (exception: Exception) {
                    // Failures in the first attempt that are not DecodingException, such as
                    // failing to read the body, skip the other formats and use the status
                    // directly.
                    val statusCode = e.response.status.code
                    val errorBody =
                        e.response.readText(Charsets.UTF_8)
                    toApiError(statusCode.toString(), errorBody, e)
                }
            Result.failure(apiError)
        }

        else -> {
            // Any other exception is returned unchanged as the failure.
            Result.failure(e)
        }
    }
}

/**
 * Calls block, and while it fails with ServerError, waits delayDuration and calls it again. A
 * success or any other failure returns at once. There are at most maxRetries + 1 calls: with
 * maxRetries 2, the third call leaves retries at 3 > 2, so it returns whatever the outcome; with 0
 * there is exactly one call.
 */
suspend fun <T> retryWithDelay(
    maxRetries: Int,
    delayDuration: Duration,
    block: suspend () -> Result<T>,
): Result<T> {
    var retries = 0
    var lastResult: Result<T>

    do {
        lastResult = block()
        retries++

        if (lastResult.exceptionOrNull() !is ServerError || retries > maxRetries) {
            return lastResult
        }

        DelayUtil.delay(delayDuration)
    } while (true)
}

/**
 * This allows up to 10 calls with 3 seconds between them, which is at most 27 seconds of waiting.
 */
@Suppress("MagicNumber")
suspend fun <T> retryWithDefaultDelay(block: suspend () -> Result<T>): Result<T> = retryWithDelay(9, 3.seconds, block)

fun toApiError(code: String, errorBody: String?, e: Throwable?): Throwable {
    // Matches both HTTP status strings and server message or code strings. Statuses 500–504 become
    // NetworkError, wrapping e or ServerUnavailable. Unmatched codes return e itself, or, when e
    // is null, an IllegalArgumentException carrying the body.
    return when (code) {
        "403",
        "not available in your region",
        "authorization_not_allowed_in_your_country",
        "registration_not_allowed_in_your_country",
            -> RegionRestrictedError(code)

        "409",
        "e-mail already exists",
        "email_exists",
            -> EmailExistsError(code)

        "invalid email specified" -> InvalidCredentialsError(code)

        "incorrect_password",
        "Invalid email or password",
            -> InvalidCredentialsError(code)

        "415",
        "404",
            -> ResourceUnavailableError(code)

        "410" -> GoneError

        "user_not_exist" -> UserNotFoundError(code)

        "500",
        "501",
        "502",
        "503",
        "504"
        -> NetworkError(e ?: ServerUnavailable)
        else -> e ?: IllegalArgumentException(errorBody)
    }
}
