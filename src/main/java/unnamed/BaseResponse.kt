/*
 * Gives every socket message success true and no error by default, and subclasses override either
 * value.
 */
package unnamed

/**
 * A message of the trading-robot socket: a raw response reports whether its request succeeded
 * and the error if not; the events mapped from them report success.
 */
abstract class BaseResponse {
    open val success: Boolean get() = true

    open val error: String? get() = null
}

typealias BaseResponse2 = BaseResponse
