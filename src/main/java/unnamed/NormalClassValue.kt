/*
 * Wraps one ValueType with value semantics: equality, hash code and text all come from the wrapped
 * value alone, with an identity check first as a shortcut.
 */
package unnamed

class NormalClassValue(val value: ValueType) : NormalClassBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalClassValue) return false
        if (value != other.value) return false
        return true
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }
    override fun toString(): String {
        return "NormalClass(value=$value)"
    }
}
