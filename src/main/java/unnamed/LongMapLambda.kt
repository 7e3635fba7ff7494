/*
 * Converts a Number argument to Long and passes it, with the stored owner and slot, to
 * FloatStateSource.update, returning that call's result.
 */
package unnamed

/**
 * Передаёт значение Long в [FloatStateSource] для заданного слота.
 */
class LongMapLambda(
    private val owner: FloatStateSource,
    private val slot: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toLong()
        return when (kind) {
            0 -> FloatStateSource.update(owner, slot, value)
            else -> FloatStateSource.update(owner, slot, value)
        }
    }
}
