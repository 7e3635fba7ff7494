/*
 * One Lambda class serves as thirty two-argument functions: the opcode fixed at construction picks
 * the branch invoke runs, and the companion exposes one shared instance per opcode from 0 to 29,
 * all with arity 2. Most branches cast their arguments and delegate to them; others merge lists or
 * maps, return an argument unchanged, or throw for properties that must not be merged. Arguments
 * of the wrong type fail with ClassCastException.
 */
package unnamed

import android.graphics.Matrix
import kotlin.jvm.internal.Lambda

class FunctionAdapter(
    arity: Int,
    @JvmField val opcode: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Opcodes 0 to 15 call a ve1 method on the first argument with the second truncated to Int,
     * e.g. 2.9 becomes 2; 0, 3, 7, 8, 11 and 15 call b, 1, 2, 5, 9, 10 and 13 call p, 4 and 12
     * call G, 6 and 14 call o.
     */
    override fun invoke(firstValue: Any?, secondValue: Any?): Any? {
        return when (opcode) {
            0 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            1 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            2 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            3 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            4 -> {
                (firstValue as ve1).G((secondValue as Number).toInt())
            }
            5 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            6 -> {
                (firstValue as ve1).o((secondValue as Number).toInt())
            }
            7 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            8 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            9 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            10 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            11 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            12 -> {
                (firstValue as ve1).G((secondValue as Number).toInt())
            }
            13 -> {
                (firstValue as ve1).p((secondValue as Number).toInt())
            }
            14 -> {
                (firstValue as ve1).o((secondValue as Number).toInt())
            }
            15 -> {
                (firstValue as ve1).b((secondValue as Number).toInt())
            }
            16 -> {
                val collector = secondValue as MetricsCollector
                listOf((collector.c.b as zy1).d(), (collector.c.c as zy1).d())
            }
            17 -> {
                // e runs for every key in entry.c first, then entry.a.d() is returned, or null
                // when it is empty; a null bundle skips only the loop.
                val entry = secondValue as ScopedEntry
                val bundle = entry.b.value as CacheValue?
                if (bundle != null) {
                    val collection = entry.c
                    for (key in collection) {
                        bundle.e(key)
                    }
                }
                entry.a.d().ifEmpty { null }
            }
            18 -> {
                ((secondValue as StateHolder4).b.g as Cy1).value as DensityValue
            }
            19 -> {
                val path = firstValue as CacheDirectory
                val filePath = SX.o(path.a.y(), true).a.y()
                kj2(filePath)
            }
            20 -> {
                val info = secondValue as FlowSource2
                listOf((info.e.d as zy1).d(), (info.e.e as yy1).d(), info.k())
            }
            21 -> {
                (firstValue as Transformable).K(secondValue as Matrix)
                // Unit is returned after K, because every branch must yield a value for the when
                // expression.
                Unit
            }
            22 -> {
                val handle = secondValue as CacheBucket
                // Works on a mutable copy of handle.a, leaving the source map as it is; only
                // entries whose flag b is true replace or remove their key, while others keep the
                // copied value.
                val map = handle.a.toMutableMap()
                for (entry in handle.b.values) {
                    if (entry.b) {
                        val values = entry.c.d()
                        // Entries without saved values are dropped from the result
                        if (values.isEmpty()) {
                            map.remove(entry.a)
                            continue
                        }
                        map[entry.a] = values
                    }
                }
                // Example: a = {k: [x]} and a flagged entry for k with no saved values removes k,
                // leaving an empty map, so the result is null.
                map.ifEmpty { null }
            }
            23 -> {
                // Returns the second value untouched, whatever its type.
                secondValue
            }
            24 -> {
                (secondValue as ScrollDelta).a.d()
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val parentList = firstValue as List<Any?>?
                @Suppress("UNCHECKED_CAST")
                val childList = secondValue as List<Any?>
                // A null first list returns the second list itself, not a copy; otherwise a new
                // list holds both, e.g. [1, 2] and [3] give [1, 2, 3].
                parentList?.toMutableList()?.also { it.addAll(childList) } ?: childList
            }
            26 -> {
                firstValue as Unit
            }
            27 -> {
                // Opcodes 27 and 28 always throw IllegalStateException, so the properties they are
                // attached to can never be merged.
                throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
            }
            28 -> {
                throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
            }
            else -> {
                // Opcode 29, and any value outside 0 to 28, returns the first argument cast to
                // KeyFilter.
                firstValue as KeyFilter
            }
        }
    }

    /**
     * Shared instances; the opcode they were built with is their whole behaviour, and they hold no
     * other state.
     */
    companion object {
        @JvmField
        val propertyFn0 = FunctionAdapter(2, 0)

        @JvmField
        val propertyFn1 = FunctionAdapter(2, 1)

        @JvmField
        val propertyFn2 = FunctionAdapter(2, 2)

        @JvmField
        val propertyFn3 = FunctionAdapter(2, 3)

        @JvmField
        val propertyFn4 = FunctionAdapter(2, 4)

        @JvmField
        val propertyFn5 = FunctionAdapter(2, 5)

        @JvmField
        val propertyFn6 = FunctionAdapter(2, 6)

        @JvmField
        val propertyFn7 = FunctionAdapter(2, 7)

        @JvmField
        val propertyFn8 = FunctionAdapter(2, 8)

        @JvmField
        val propertyFn9 = FunctionAdapter(2, 9)

        @JvmField
        val propertyFn10 = FunctionAdapter(2, 10)

        @JvmField
        val propertyFn11 = FunctionAdapter(2, 11)

        @JvmField
        val propertyFn12 = FunctionAdapter(2, 12)

        @JvmField
        val propertyFn13 = FunctionAdapter(2, 13)

        @JvmField
        val propertyFn14 = FunctionAdapter(2, 14)

        @JvmField
        val propertyFn15 = FunctionAdapter(2, 15)

        @JvmField
        val propertyFn16 = FunctionAdapter(2, 16)

        @JvmField
        val propertyFn17 = FunctionAdapter(2, 17)

        @JvmField
        val propertyFn18 = FunctionAdapter(2, 18)

        @JvmField
        val propertyFn19 = FunctionAdapter(2, 19)

        @JvmField
        val propertyFn20 = FunctionAdapter(2, 20)

        @JvmField
        val propertyFn21 = FunctionAdapter(2, 21)

        @JvmField
        val propertyFn22 = FunctionAdapter(2, 22)

        @JvmField
        val propertyFn23 = FunctionAdapter(2, 23)

        @JvmField
        val propertyFn24 = FunctionAdapter(2, 24)

        @JvmField
        val propertyFn25 = FunctionAdapter(2, 25)

        @JvmField
        val propertyFn26 = FunctionAdapter(2, 26)

        @JvmField
        val propertyFn27 = FunctionAdapter(2, 27)

        @JvmField
        val propertyFn28 = FunctionAdapter(2, 28)

        @JvmField
        val propertyFn29 = FunctionAdapter(2, 29)
    }
}
