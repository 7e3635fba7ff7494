package unnamed

/**
 * Exactly one of the two sources is set, chosen by which constructor ran.
 */
class LoaderFactory : DataLoaderFactory {
    private val _httpClient: (() -> Any?)?
    private val _fileSystem: FileStore?

    constructor(httpClient: () -> Any?) {
        _httpClient = httpClient
        _fileSystem = null
    }

    /**
     * With no HTTP client here, create() takes the file-system branch, where the non-null
     * assertion holds.
     */
    constructor(fileSystem: FileStore) {
        _httpClient = null
        _fileSystem = fileSystem
    }

    // A factory built with an HTTP client only handles remote sources, one built with a file system only local paths.
    override fun create(data: Any, options: LoadOptions): DataLoader? =
        if (_httpClient != null) {
            if (data is RemoteSource) NetworkLoader(data, _httpClient) else null
        } else {
            // Reached only when built from a FileStore, so _fileSystem is non-null here.
            if (data is LocalPath) ValueMap_1(21, _fileSystem!!, data) else null
        }
}
