/*
 * Serves two roles picked by classId. Branch 0 converts a packed size through density.W into a
 * SizeHolder stored in sizeState. Any other value builds a magnifier modifier from a center
 * lambda, reusing this class in mode 0 as the size callback.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import kotlin.jvm.internal.Lambda

class MagnifierLambda(
    @JvmField val density: da0,
    @JvmField val sizeState: SelectionStateFlow,
    @JvmField val classId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val packedSize = (obj as PackedSize).packedValue
                val width = PackedSize.width(packedSize)
                val density = this.density
                // Width and height each pass through density.W separately before being repacked
                // into one long.
                val size = AppUtils.toLongPair(density.W(width), density.W(PackedSize.height(packedSize)))
                this.sizeState.setValue(SizeHolder(size))
                return Unit
            }
            else -> {
                val function0 = obj as Function0<*>
                val companion = Ch1.a
                val centerLambda = SourceCenterLambda(function0, 4)
                // Shares density and sizeState, so each magnifier size change lands in the same
                // sizeState this instance holds.
                val magnifierLambda = MagnifierLambda(this.density, this.sizeState, 0)
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // API 28 gets MagnifierFactory.INSTANCE, and any other level uses
                // Api29MagnifierFactory.instance.
                val magnifierFactory: lC1 = if (Build.VERSION.SDK_INT == 28) MagnifierFactory.INSTANCE else Api29MagnifierFactory.instance
                val unspecifiedSize = PackedSize.Unspecified
                return if (MagnifierSupport.isSupported()) MagnifierElement(centerLambda, null, magnifierLambda, Float.NaN, true, unspecifiedSize, Float.NaN, Float.NaN, true, magnifierFactory) else InspectorModifiers.wrap(companion, InspectorModifiers.noInspectorInfo, companion)
            }
        }
    }
}
