/*
 * Pairs a source reference and data source with an arbitrary extras map.
 */
package unnamed

data class OfSource public constructor(
    override val source: SourceRef,
    override val dataSource: DataSource,
    @JvmField
    val extra: Map<*, *>
) : KeyedEntry, FetchedEntry
