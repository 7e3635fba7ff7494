/*
 * Serializable wrapper whose required data key may hold null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDemoBalanceResponseImpl (
    val data: UpdateDemoBalanceData?
)
