/*
 * Sets the layer's alpha to 1 when enabled and 0.4 otherwise.
 */
package unnamed

class EnabledAlphaLayer (@JvmField val isEnabled: Boolean) : (LayerScope) -> Unit {

    override fun invoke(graphicsLayer: LayerScope) {
        graphicsLayer.setAlpha(if (isEnabled) 1f else 0.4f)
    }
}
