/*
 * Gives Java code the Box, Column and Row measure policies by calling their composable builders
 * directly, with the current Composer. Each call remembers its result in the calling composition.
 * So these may be called only while composing, from the same position in each recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policies of Box, Column and Row, remembered in the calling composition. */
final class MeasurePolicies {
    /**
     * A private constructor, so the class is never instantiated and only its static methods are
     * used.
     */
    private MeasurePolicies() {
    }

    static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // The trailing 0 is the changed-flags argument that composable calls take. A 0 claims
        // nothing about the arguments, so the remembered policy is compared against each argument
        // on every recomposition.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
