/*
 * Encodes a ByteArray one byte per element. Decoding writes each element into a ZB builder that
 * wraps the source array and keeps the next write index.
 */
package unnamed

object ByteArraySerializer2 : xH1(BC.a) {
    override fun l(obj: Any): Any {
        val source = obj as ByteArray
        val builder = ZB()
        builder.a = source
        builder.b = source.size
        builder.b(10)
        return builder
    }

    override fun o(): Any =
        ByteArray(0)

    override fun i(obj: Any): Int =
        (obj as ByteArray).size

    override fun p(bq: Encoder, obj: Any, i: Int) {
        val content = obj as ByteArray
        for (index in 0 until i) {
            bq.h(b, index)
            bq.d(content[index])
        }
    }

    override fun k(n: rN, i: Int, o: Any, z: Boolean) {
        val builder = o as ZB
        val element = n.i(b, i)
        vH1.c(builder)
        // Post-increment stores the byte at the current index and then moves the index on for the
        // next element.
        builder.a[builder.b++] = element
    }
}
