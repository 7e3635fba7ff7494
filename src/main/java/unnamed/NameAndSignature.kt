/*
 * Pairs a class name with a signature string. Two instances are equal exactly when both parts are
 * equal, and hashCode combines the same parts as 31 times the name hash plus the signature hash,
 * so it agrees with equals.
 */
package unnamed

public data class NameAndSignature(val name: ClassName, val signature: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NameAndSignature) {
            return false
        }
        val that: NameAndSignature = other
        if (name != that.name) {
            return false
        }
        if (signature != that.signature) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var n: Int = name.hashCode()
        n *= 31
        n += signature.hashCode()
        return n
    }

    public override fun toString(): String {
        return "NameAndSignature(name=$name, signature=$signature)"
    }
}
