package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * Рисует содержимое, а поверх него прямоугольник кистью [brush].
 */
fun paintRect(
    brush: Brush,
    topLeft: Offset,
    size: Size,
    style: DrawStyle
): ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect( brush, topLeft, size, style = style )
}

/**
 * Размещает [placeable] со слоем в точке [position], сдвинутой на [offset].
 */
fun placeShifted(
    placeable: Placeable,
    position: IntOffset,
    offset: IntOffset,
    layerBlock: GraphicsLayerScope.() -> Unit
): Placeable.PlacementScope.() -> Unit = {
    placeable.placeWithLayer( position.x + offset.x, position.y + offset.y, 0f, layerBlock )
}
