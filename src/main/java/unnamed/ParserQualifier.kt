/*
 * Implements many interfaces in one class and lets the integer kind pick the behaviour where it
 * matters: kind 2 reads a color from a JSON token reader, every other kind reads a point, and
 * toString names kinds 11 and 14. The companion holds shared instances for kinds 2 to 11,
 * constants built from -1, 0 and 1 coordinates, and the default spec that g delegates to. Most
 * other overrides return fixed values whatever the kind.
 */
package unnamed

import android.graphics.Color
import android.graphics.PointF
import java.util.concurrent.Executor

open class ParserQualifier(val kind: Int) :
    XH, dO2, Ok1, kM, kotlin.coroutines.f, CN1, el2, Cv0, rj, Ye0, Dg2, kg2, sc1 {

    companion object {
        @JvmField val topStart = dx(-1f, -1f)
        @JvmField val topCenter = dx(0f, -1f)
        @JvmField val topEnd = dx(1f, -1f)
        @JvmField val centerStart = dx(-1f, 0f)
        @JvmField val center = dx(0f, 0f)
        @JvmField val centerEnd = dx(1f, 0f)
        @JvmField val bottomStart = dx(-1f, 1f)
        @JvmField val bottomCenter = dx(0f, 1f)
        @JvmField val bottomEnd = dx(1f, 1f)
        @JvmField val horizontalStart = cx(-1f)
        @JvmField val horizontalCenter = cx(0f)
        @JvmField val horizontalEnd = cx(1f)
        @JvmField val verticalTop = bx(-1f)
        @JvmField val verticalCenter = bx(0f)
        @JvmField val verticalBottom = bx(1f)
        @JvmField val colorAdapter = ParserQualifier(2)
        @JvmField val pointAdapter = ParserQualifier(3)
        @JvmField val kind4 = ParserQualifier(4)
        @JvmField val kind5 = ParserQualifier(5)
        @JvmField val kind6 = ParserQualifier(6)
        @JvmField val kind7 = ParserQualifier(7)
        @JvmField val kind8 = ParserQualifier(8)
        @JvmField val kind9 = ParserQualifier(9)
        @JvmField val kind10 = ParserQualifier(10)
        @JvmField val structuralEqualityAdapter = ParserQualifier(11)
        @JvmField val defaultPolicy = NT2()

        @JvmStatic
        fun createDefaultSpec(provider: SX): fg2 {
            val f1 = F91(8, 6)
            val dg = dg2(true, false, false)
            val l = System.currentTimeMillis() + 3600000
            return fg2(l, f1, dg, 10.0, 1.2, 60)
        }
    }

    override fun L(first: Any?, second: Any?): Boolean {
        return first == second
    }

    override fun X(reader: aX0, scale: Float): Any {
        when (kind) {
            2 -> {
                // When the next token is 1, the color reads are wrapped in a() before and e()
                // after; otherwise the numbers are read bare.
                val isArray = reader.A() == 1
                if (isArray) {
                    reader.a()
                }
                var red = reader.n()
                var green = reader.n()
                var blue = reader.n()
                // A fourth number is read as alpha only when the next token is 7; otherwise alpha
                // defaults to 1.0.
                var alpha = if (reader.A() == 7) reader.n() else 1.0
                if (isArray) {
                    reader.e()
                }
                // Components given in 0..1 are scaled up to 0..255
                if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
                    // For example, 0.5, 0.2 and 1.0 with the default alpha become 127.5, 51, 255
                    // and 255, which toInt truncates to 127, 51, 255 and 255; if any of red, green
                    // or blue is above 1, none of the four values is scaled.
                    red *= 255.0
                    green *= 255.0
                    blue *= 255.0
                    // An alpha above 1 is treated as already on the 0..255 scale and is left as it
                    // is.
                    if (alpha <= 1.0) {
                        alpha *= 255.0
                    }
                }
                return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
            }
            else -> {
                val token = reader.A()
                val point: PointF
                // Tokens 1 and 3 both pass the reader and scale to lX0.b, token 7 reads the point
                // inline, and any other token throws IllegalArgumentException naming the token
                // through ca0.S.
                if (token == 1) {
                    point = lX0.b(reader, scale)
                } else if (token == 3) {
                    point = lX0.b(reader, scale)
                } else {
                    if (token != 7) {
                        throw IllegalArgumentException("Cannot convert json to point. Next token is " + ca0.S(token))
                    }
                    // Arguments are evaluated left to right, so the first number is x and the
                    // second is y, each multiplied by scale; for example, 2 and 3 at scale 1.5
                    // give (3.0, 4.5).
                    point = PointF(reader.n().toFloat() * scale, reader.n().toFloat() * scale)
                    // Values after the first two are discarded with K while h reports that more
                    // remain.
                    while (reader.h()) {
                        reader.K()
                    }
                }
                return point
            }
        }
    }

    override fun a(): Float {
        return 0f
    }

    override fun b(): Map<*, *>? {
        return null
    }

    /**
     * Only h21.Ltr goes to uj.b with false; every other direction goes to uj.c with the total size
     * and true.
     */
    override fun d(density: da0, totalSize: Int, sizes: IntArray, layoutDirection: h21, outPositions: IntArray) {
        if (layoutDirection == h21.Ltr) {
            uj.b(sizes, outPositions, false)
        } else {
            uj.c(totalSize, sizes, outPositions, true)
        }
    }

    override fun e(): Boolean {
        return true
    }

    fun accepts(sequence: CharSequence): Boolean {
        return sequence is CG1
    }

    override fun g(provider: SX, data: ZT0): fg2 {
        return createDefaultSpec(provider)
    }

    override val value: String
        get() = "MainActivityQualifier"

    // Rectangle of the given size, extended vertically by EJ.a on both sides
    override fun h(size: Long, layoutDirection: h21, density: da0): i60 {
        // extra is subtracted at the top and added at the bottom, so a height of 100 with an extra
        // of 4 spans -4 to 104.
        val extra = density.W(EJ.a)
        return Sv1(IQ1(0f, -extra, uj2.d(size), uj2.b(size) + extra))
    }

    override fun shutdown() {}

    /**
     * Kinds 2 and 3, like every kind other than 11 and 14, fall back to Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            11 -> "StructuralEqualityPolicy"
            14 -> "Arrangement#Start"
            else -> super.toString()
        }
    }

    /**
     * The result is cast to Executor, so any other type throws ClassCastException; each call wraps
     * the executor in a new Cn0.
     */
    override fun w(container: BC0): Any {
        val executor = container.x(BN1(K51::class.java, Executor::class.java)) as Executor
        return Cn0(executor)
    }
}
