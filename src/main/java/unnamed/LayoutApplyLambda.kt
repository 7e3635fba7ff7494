/*
 * Applies a placement call from EB1 to target, chosen by state, and always passes zeros for the
 * two ints. State 5 instead computes a position itself from packed padding and layout direction
 * and hands it to target.V.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LayoutApplyLambda(val target: FB1, val state: Int) : Lambda<Unit>(1),
    Function1<EB1, Unit> {
    override fun invoke(p1: EB1) {
        // States 1, 3, 7, 11 and 13 use d, state 8 uses h, and 0, 2, 4, 6, 9, 10, 12 and any
        // unlisted value use g.
        when (state) {
            0 -> EB1.g(p1, target, 0, 0)
            1 -> EB1.d(p1, target, 0, 0)
            3 -> EB1.d(p1, target, 0, 0)
            2 -> EB1.g(p1, target, 0, 0)
            4 -> EB1.g(p1, target, 0, 0)
            5 -> {
                // padding packs two ints in one Long: the upper 32 bits are read with shr 32, the
                // lower with the mask.
                val padding = qR0.b

                // Mirror the position for non-LTR layouts with a known width.
                if (p1.a() != h21.Ltr && p1.b() != 0) {
                    // With p1.b() 100, target.a_3 20 and padding halves 8 and 4, this is i60.c(72,
                    // 4).
                    val width = i60.c(
                        p1.b() - target.a_3 - (padding shr 32).toInt(),
                        (padding and 0xffffffffL).toInt()
                    )

                    // Each half of the value from i60.c is added to the matching half of target.e.
                    target.V(
                        i60.c(
                            (width shr 32).toInt() + (target.e shr 32).toInt(),
                            (width and 0xffffffffL).toInt() + (target.e and 0xffffffffL).toInt()
                        ),
                        0.0F,
                        null
                    )
                } else {
                    // With target.e halves 10 and 5 and padding halves 8 and 4, the position is
                    // i60.c(18, 9).
                    target.V(
                        i60.c(
                            (target.e shr 32).toInt() + (padding shr 32).toInt(),
                            (target.e and 0xffffffffL).toInt() + (padding and 0xffffffffL).toInt()
                        ),
                        0.0F,
                        null
                    )
                }
            }
            6 -> EB1.g(p1, target, 0, 0)
            7 -> EB1.d(p1, target, 0, 0)
            8 -> EB1.h(p1, target, 0, 0)
            9 -> EB1.g(p1, target, 0, 0)
            10 -> EB1.g(p1, target, 0, 0)
            11 -> EB1.d(p1, target, 0, 0)
            12 -> EB1.g(p1, target, 0, 0)
            13 -> EB1.d(p1, target, 0, 0)
            else -> EB1.g(p1, target, 0, 0)
        }
    }
}
