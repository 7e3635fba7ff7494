/*
 * Creates one OsDatabase on the first getOs call and returns that instance afterwards, using
 * double-checked locking on a private lock. The application must be an ApplicationHost for the
 * context cast.
 */
package unnamed

/**
 * Lazy-initialized OsDatabase provider
 * Creates OsDatabase instance only when first accessed
 */
class LazyOsDatabaseProvider(private val _application: ApplicationService) : OsProvider {
  private val lock = Any()

  private var osDatabase: OsDatabase? = null

  override fun getOs(): DatabaseAccess {
    if (osDatabase == null) {
      synchronized(lock) {
        if (osDatabase == null) {
          val config = OsConfig()
          osDatabase = OsDatabase(config, context = (_application as ApplicationHost).appContext)
        }
      }
    }
    return osDatabase!!
  }
}
