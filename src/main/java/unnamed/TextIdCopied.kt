/*
 * A dialog event carrying an argument list. Equality and hash depend only on args, compared
 * through List equality.
 */
package unnamed

class TextIdCopied(val args: List<String?>) : DialogEvent() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIdCopied) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "TextIDCopied(args=$args)"
    }
}
