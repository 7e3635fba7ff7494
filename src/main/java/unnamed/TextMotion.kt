/*
 * A value type compared by kind and animated. toString names an instance only if it equals one of
 * the two companion constants and returns "Invalid" otherwise, so a new TextMotion(2, false) still
 * prints as Static.
 */
package unnamed

class TextMotion(val kind: Int, val animated: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        val motion: TextMotion = other

        return kind == motion.kind && animated == motion.animated
    }

    /**
     * With the JVM Boolean hash values, STATIC hashes to 31*2+1237 = 1299 and ANIMATED to
     * 31*1+1231 = 1262.
     */
    override fun hashCode(): Int {
        var result = kind
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        return when {
            this == STATIC -> "TextMotion.Static"
            this == ANIMATED -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val STATIC: TextMotion = TextMotion(2, false)
        val ANIMATED: TextMotion = TextMotion(1, true)
    }
}
