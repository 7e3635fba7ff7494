/*
 * Plain holder for a params string plus start and end integers, with no checks.
 */
package unnamed

class QueryParams(
    val params: String,
    val start: Int,
    val end: Int
)
