/*
 * A fetch outcome holding the source, its optional MIME type and its data source.
 */
package unnamed

data class SourceResult(
    val source: SourceRef,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchOutcome()
