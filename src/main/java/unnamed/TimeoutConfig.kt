/*
 * Holds three optional timeouts in milliseconds, where null means unset, with equality and hashing
 * over all three values.
 */
package unnamed

/**
 * Object that stores the configuration of all timeouts.
 */
class TimeoutConfig {
    var requestTimeoutMillis: Long? = null

    var connectTimeoutMillis: Long? = null

    var socketTimeoutMillis: Long? = null

    companion object {
        @JvmStatic
        fun validateTimeout(value: Long?) {
            // Null passes unchecked; zero or a negative value makes require throw
            // IllegalArgumentException with this message.
            value?.let { require(it > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" } }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass instance from equaling a plain TimeoutConfig
        // with the same values.
        if (other == null || this::class != other::class) return false
        other as TimeoutConfig
        if (requestTimeoutMillis != other.requestTimeoutMillis) return false
        if (connectTimeoutMillis != other.connectTimeoutMillis) return false
        if (socketTimeoutMillis != other.socketTimeoutMillis) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so the result is 31 * 31 * request hash + 31 * connect hash +
        // socket hash.
        var result = requestTimeoutMillis?.hashCode() ?: 0
        result = 31 * result + (connectTimeoutMillis?.hashCode() ?: 0)
        result = 31 * result + (socketTimeoutMillis?.hashCode() ?: 0)
        return result
    }
}
