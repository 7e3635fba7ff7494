/*
 * Function object that builds a TextValue from a string, with one shared instance exposed as a
 * static field.
 */
package unnamed

class ConstructorReference2 constructor(): (String) -> TextValue {
    override fun invoke(msg: String): TextValue {
        return TextValue(msg)
    }

    companion object {
        @JvmField
        val constructorRef = ConstructorReference2()
    }
}
