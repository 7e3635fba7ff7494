/*
 * Gives the Box, Column and Row measure policies under the names the composable code calls, each
 * forwarding to MeasurePolicies with its arguments unchanged. Column has two names, columnPolicy
 * and measurePolicy, which return the same policy for the same arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    /**
     * With propagateMinConstraints true, the Box's minimum size is passed to its children as well.
     */
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)
}

object ColumnPolicies {
    /**
     * Same call as measurePolicy below.
     */
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        MeasurePolicies.column(arrangement, alignment, composer)

    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        MeasurePolicies.column(arrangement, alignment, composer)
}

object RowPolicies {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        MeasurePolicies.row(arrangement, alignment, composer)
}
