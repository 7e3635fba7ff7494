/*
 * Renaming an entry changes its wire code, because value returns the name.
 */
package unnamed

/** How the robot's asset is chosen. */
enum class AssetSelection {
    BestPair,
    Manual;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
