/*
 * Keeps a root directory as a public field, and leaves getRoot for subclasses to implement.
 */
package unnamed

import java.io.File

abstract class RootedFileStore(@JvmField val root: File) {
    abstract fun getRoot(): File
}
