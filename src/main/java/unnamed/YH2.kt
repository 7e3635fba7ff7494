/*
 * Serializes a byte array wrapped in WH2 as a sequence of byte elements, with XH2 as the builder
 * that holds buffer a and count b. For decoding, l seeds a builder from an existing array, and k
 * then appends one element for each index. For encoding, p writes the first size bytes one at a
 * time.
 */
package unnamed

class YH2(elementSerializer: KSerializer) : xH1<VH2, WH2, XH2>(elementSerializer) {
    companion object {
        @JvmField
        val c: YH2 = YH2(ZH2.a)
    }

    override fun i(array: WH2): Int {
        val a1: ByteArray = array.a
        return a1.size
    }

    override fun k(decoder: rN, index: Int, builder: XH2, checkIndex: Boolean) {
        val element = decoder.b(this.b, index).z()
        vH1.c(builder)
        // vH1.c is called on the builder first; the element is then stored at position b, and b
        // rises by one.
        builder.a[builder.b++] = element
    }

    override fun l(array: WH2): XH2 {
        val a1: ByteArray = array.a
        val xh2: XH2 = XH2()
        xh2.a = a1
        xh2.b = a1.size
        xh2.b(10)
        return xh2
    }

    override fun o(): WH2 {
        return WH2(ByteArray(0))
    }

    override fun p(encoder: Encoder, value: WH2, size: Int) {
        val a1: ByteArray = value.a
        // Only indices below size are written, so a size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (i1 in 0..<size) {
            val bq1 = encoder.k(this.b, i1)
            val b = a1[i1]
            bq1.d(b)
        }
    }
}
