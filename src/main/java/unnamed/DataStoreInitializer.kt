/*
 * Lazy initializer whose result depends on index. Index 0 returns the coordinator of the owner's
 * storage connection, which forces that connection to be created. Any other index registers the
 * storage's canonical path as active and then builds a new StorageConnection for it.
 */
package unnamed

class DataStoreInitializer(
  private val owner: StoreOwner,
  private val index: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> return (owner.connectionLazy.value as StorageConnection).coordinator
      else -> {
        val storage = owner.storage
        val path = (storage.canonicalPathLazy.value as FilePath).bytes.utf8()
        // Only one active connection is allowed per file.
        synchronized(PathStorage.activeFilesLock) {
          val activeFiles = PathStorage.activeFiles
          // check throws IllegalStateException when the path is already registered, so a second
          // connection on the same file fails before anything is built.
          check(!activeFiles.contains(path)) {
            "There are multiple DataStores active for the same file: $path. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
          }
          activeFiles.add(path)
        }
        return StorageConnection(
          storage.fileSystem,
          storage.canonicalPathLazy.value as FilePath,
          storage.coordinatorProducer.invoke(
            storage.canonicalPathLazy.value as FilePath,
            storage.fileSystem
          ) as FileCoordinator,
          StorageCallback(storage, 1),
        )
      }
    }
  }
}
