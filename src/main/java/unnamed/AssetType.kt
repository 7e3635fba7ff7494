package unnamed

/** The kind of a traded asset. */
enum class AssetType { Crypto, Other }
