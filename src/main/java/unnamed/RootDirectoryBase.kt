/*
 * Abstract file store rooted at the given directory.
 */
package unnamed

import java.io.File

abstract class RootDirectoryBase(rootDir: File) : RootedFileStore(rootDir)
