/*
 * A source element for a Java package fragment, printed together with its known class names.
 */
package unnamed

class PackageFragmentSource(
    private val packageFragment: JavaPackageFragment,
) : SourceElement {
    override fun checkSourceClass() {
        ClassifierResolver.NO_SOURCE_FILE
    }

    override fun toString(): String = "$packageFragment: ${packageFragment.knownClasses.keys}"
}
