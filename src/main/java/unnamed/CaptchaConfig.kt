/*
 * Stateless configuration in which every instance equals every other and shares one fixed hash,
 * and whose text reports showWebView=true with CaptchaScript.
 */
package unnamed

class CaptchaConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaConfig) return false
        return true
    }

    override fun hashCode(): Int = -904369217

    override fun toString(): String {
        return "CaptchaConfig(showWebView=true, script=$CaptchaScript)"
    }
}
