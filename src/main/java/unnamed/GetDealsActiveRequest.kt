/*
 * Request for the command "bet:get:all:active", carrying an id and a version that defaults to
 * "v1.0.0"; toString gives a short label.
 */
package unnamed

data class GetDealsActiveRequest(
    val requestId: String,
    val version: String = "v1.0.0",
) : Command("bet:get:all:active", 13) {
    override fun toString(): String = "GetDealsActive(requestId=$requestId, version=$version)"
}
