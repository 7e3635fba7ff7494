/*
 * Models one HTTP cookie as an immutable value. Only name, value, path, expiry, SameSite and
 * Secure come from the constructor; domain, Max-Age, host-only and HttpOnly are fixed at null or
 * false. Equality and hashing cover all ten fields, and toString renders a Set-Cookie style
 * attribute string.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Cookie(
    @JvmField val name: String,
    @JvmField val value: String,
    @JvmField val path: String?,
    @JvmField val expires: Long?,
    @JvmField val sameSite: SameSitePolicy?,
    @JvmField val secure: Boolean?
) {
    /**
     * These four fields are not constructor parameters, so every instance keeps these defaults,
     * and toString never writes Domain, Max-Age or HttpOnly.
     */
    @JvmField val domain: String? = null

    @JvmField val maxAge: Long? = null

    @JvmField val hostOnly: Boolean = false

    @JvmField val httpOnly: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (domain != other.domain) return false
        if (path != other.path) return false
        if (expires != other.expires) return false
        if (hostOnly != other.hostOnly) return false
        if (sameSite != other.sameSite) return false
        if (secure != other.secure) return false
        if (httpOnly != other.httpOnly) return false
        if (maxAge != other.maxAge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (expires?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (hostOnly) 1231 else 1237
        result = 31 * result + (sameSite?.hashCode() ?: 0)
        result = 31 * result + (secure?.hashCode() ?: 0)
        result = 31 * result + (httpOnly?.hashCode() ?: 0)
        result = 31 * result + (maxAge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var result = "$name=${value}; Path=$path"
        domain?.let { result += "; Domain=$it" }
        expires?.let {
            // The US locale and GMT keep weekday, month and zone in a fixed form; expires is read
            // as epoch milliseconds.
            val ft = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            ft.timeZone = TimeZone.getTimeZone("GMT")
            result += "; Expires=${ft.format(Date(it))}"
        }
        maxAge?.let { result += "; Max-Age=$it" }
        // takeIf treats null and false alike, so the flag is written only when it is true. For
        // example, name a, value b, path / and Secure true give a=b; Path=/; Secure;.
        secure.takeIf { it == true }?.let { result += "; Secure" }
        httpOnly.takeIf { it == true }?.let { result += "; HttpOnly" }
        sameSite?.let { result += "; SameSite=$it" }
        return "$result;"
    }
}
