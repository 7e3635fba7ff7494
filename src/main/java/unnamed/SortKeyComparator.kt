/*
 * Compares two values by a strategy picked from kind, casting both arguments to the type that
 * strategy expects, so a mismatched argument throws ClassCastException. Any unlisted kind falls
 * through to compareLong.
 */
package unnamed

import java.io.File
import java.util.Comparator

/**
 * 排序键比较器
 */
class SortKeyComparator(
    /**
     * 类别
     */
    val kind: Int,
) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            0 -> (a as SortItem).key.compareTo((b as SortItem).key)
            // newest first
            1 -> (b as File).lastModified().compareTo((a as File).lastModified())
            // name, descending
            2 -> (b as File).name.compareTo((a as File).name)
            3 -> {
                // Only the first prefixLength characters count; a shorter name makes substring
                // throw.
                val prefixLength = FileNameFormat.prefixLength
                (a as File).name.substring(0, prefixLength)
                    .compareTo((b as File).name.substring(0, prefixLength))
            }
            4 -> {
                val left = a as ByteArray
                val right = b as ByteArray
                // Lengths decide before bytes do, shorter first; sizes 3 and 5 give -2.
                if (left.size == right.size) {
                    for (i in left.indices) {
                        if (left[i] != right[i]) {
                            // Bytes are signed, so -128 sorts before 1.
                            return left[i] - right[i]
                        }
                    }
                    0
                } else {
                    left.size - right.size
                }
            }
            5 -> compareByKey(a as Long, b as Long)
            // descending
            6 -> (b as Long).compareTo(a as Long)
            7 -> {
                // by span length (second - first)
                val left = a as Pair<*, *>
                // Shorter spans come first: (2,5) has span 3 and (1,10) span 9, giving -6.
                val right = b as Pair<*, *>
                (left.second as Number).toInt() - (left.first as Number).toInt() -
                    ((right.second as Number).toInt() - (right.first as Number).toInt())
            }
            8 -> {
                val left = a as androidx.compose.ui.node.a
                val right = b as androidx.compose.ui.node.a
                val leftZ = left.I.o.J
                val rightZ = right.I.o.J
                // Ties on J fall back to comparing s().
                if (leftZ == rightZ) left.s().compareTo(right.s()) else leftZ.compareTo(rightZ)
            }
            9 -> (a as NameHolder).name.compareTo((b as NameHolder).name)
            else -> compareLong(a as Long, b as Long)
        }
    }
}
