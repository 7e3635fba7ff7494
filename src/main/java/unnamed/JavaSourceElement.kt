/*
 * Presents a Java element as a source holder that never reports a containing file and prints its
 * class name followed by the element.
 */
package unnamed

class JavaSourceElement(javaElement: JavaElementHolder) : SourceFileHolder {
    val javaElement: JavaElementHolder

    init {
        this.javaElement = javaElement
    }

    override fun containingFile() = SourceFileMarker.NO_SOURCE_FILE

    override fun toString(): String {
        return JavaSourceElement::class.java.name + ": " + javaElement
    }
}
