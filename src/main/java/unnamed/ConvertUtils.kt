package unnamed

import androidx.compose.ui.geometry.Size

/** Compose's Size read from its packed value, as the compiled drawing and layout code passes it. */
object ConvertUtils {
    val Zero: Long = Size.Zero.packedValue

    fun width(size: Long): Float = Size(size).width

    fun height(size: Long): Float = Size(size).height

    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height

    fun unpackWidth(size: Long): Float = width(size)

    fun unpackHeight(size: Long): Float = height(size)
}
