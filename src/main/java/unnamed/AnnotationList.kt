/*
 * Iterable set of type qualifiers, searchable and testable by fully qualified name.
 */
package unnamed

interface AnnotationList : Iterable<TypeQualifier> {
    fun find(fqName: FqName): TypeQualifier?
    val isEmpty: Boolean

    operator fun contains(fqName: FqName): Boolean
}
