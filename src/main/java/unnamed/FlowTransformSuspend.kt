/*
 * Makes a suspend lambda that wraps the source's current value, its hash (0 for null) and a size:
 * fallback when the flag is false, otherwise sizeSource's.
 */
package unnamed

fun transformSuspend(
    source: CoroutineSource,
    fallback: Int,
): suspend (Boolean) -> DataStoreValue = { flag ->
    val value: Any? = source.currentValue()
    val size: Int
    val ty: Any?
    if (!flag) {
        size = fallback
        ty = value
    } else {
        val sizeSource: SizeSource = source.sizeSource()
        size = sizeSource.size()
        ty = value
    }
    DataStoreValue(ty?.hashCode() ?: 0, ty, size)
}
