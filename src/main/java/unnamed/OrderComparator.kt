/*
 * Packs many unrelated orderings into one Comparator and picks the rule by kind. Each branch casts
 * both arguments to the type it expects, so an instance must only sort values of that type; a
 * mismatch throws ClassCastException. The companion names kinds 0 to 7 and ranks class descriptors
 * for kind 5. Several kinds swap their arguments to sort in descending order, and some break ties
 * with hashCode, names or string length.
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Scope
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.Inet6Address
import java.net.InetAddress
import java.nio.charset.Charset
import kotlin.Comparator

class OrderComparator(val kind: Int) : Comparator<Any?> {
    companion object {
        @JvmField val BOUNDS_ASC         = OrderComparator(0)
        @JvmField val BOUNDS_DESC        = OrderComparator(1)
        @JvmField val BOUNDS_TOP_FIRST   = OrderComparator(2)
        @JvmField val FOCUS_ORDER        = OrderComparator(3)
        @JvmField val MENU_ORDER         = OrderComparator(4)
        @JvmField val NODE_KIND_ORDER    = OrderComparator(5)
        @JvmField val NAME_ORDER         = OrderComparator(6)
        @JvmField val CONSTRUCTOR_ORDER  = OrderComparator(7)

        /**
         * Gives a descriptor a rank from 8 down to 0 by the first check that matches. A top-ranked
         * descriptor wins over every type test, and having a receiver lowers DescriptorType from 6
         * to 5 and ReceiverScope from 4 to 3.
         */
        @JvmStatic
        fun rankOf(o: ClassDescriptor): Int {
            if (DescriptorChecks.isTopRanked(o)) return 8
            if (o is Reference2) return 7
            if (o is DescriptorType) return if (o.receiver == null) 6 else 5
            if (o is ReceiverScope) return if (o.receiverOrNull() == null) 4 else 3
            if (o is Descriptor22) return 2
            if (o is MinorDescriptor) return 1
            return 0
        }
    }

    override fun compare(left: Any?, right: Any?): Int {
        // Negative kinds and kinds above 28 use the final branch, which compares the String first
        // elements of pairs.
        when (kind) {
            0 -> {
                left as SemanticsConfigHolder
                right as SemanticsConfigHolder
                val leftBounds = left.bounds()
                val rightBounds = right.bounds()
                // Ascending by left edge, then top, bottom and right; for example, two rectangles
                // with left 10 and tops 5 and 8 give -1 at the top step.
                var diff = leftBounds.left.compareTo(rightBounds.left)
                if (diff == 0) {
                    diff = leftBounds.top.compareTo(rightBounds.top)
                    if (diff == 0) {
                        diff = leftBounds.bottom.compareTo(rightBounds.bottom)
                        if (diff == 0) {
                            diff = leftBounds.right.compareTo(rightBounds.right)
                        }
                    }
                }
                return diff
            }

            1 -> {
                left as SemanticsConfigHolder
                right as SemanticsConfigHolder
                val leftBounds = left.bounds()
                val rightBounds = right.bounds()
                // The right edge is compared with the arguments swapped, so the rectangle reaching
                // further right comes first; top and bottom stay ascending, and the final left
                // tie-break is reversed as well.
                var diff = rightBounds.right.compareTo(leftBounds.right)
                if (diff == 0) {
                    diff = leftBounds.top.compareTo(rightBounds.top)
                    if (diff == 0) {
                        diff = leftBounds.bottom.compareTo(rightBounds.bottom)
                        if (diff == 0) {
                            diff = rightBounds.left.compareTo(leftBounds.left)
                        }
                    }
                }
                return diff
            }

            2 -> {
                left as kotlin.Pair<*, *>
                right as kotlin.Pair<*, *>
                // Orders pairs by the top of their first element and, on a tie, by its bottom.
                val diff = (left.first as ColorValue).top.compareTo((right.first as ColorValue).top)
                return if (diff == 0) {
                    (left.first as ColorValue).bottom.compareTo((right.first as ColorValue).bottom)
                } else {
                    diff
                }
            }

            3 -> {
                val target = left as BetFilter?
                val otherTarget = right as BetFilter?
                if (target == null) throw IllegalArgumentException("compare requires non-null focus targets")
                if (otherTarget == null) throw IllegalArgumentException("compare requires non-null focus targets")
                // Only attached targets are placed by tree position, and two targets on the same
                // layout node compare as 0.
                if (TypeFactory.isAttached(target) && TypeFactory.isAttached(otherTarget)) {
                    val node = NodeCoordinatorUtils.getLayoutNode(target)
                    val otherNode = NodeCoordinatorUtils.getLayoutNode(otherTarget)
                    if (node != otherNode) {
                        // Ancestor paths, root first, compared at the first depth where they differ
                        var path = arrayOfNulls<androidx.compose.ui.node.a>(16)
                        var pathSize = 0
                        // The loop follows r() until it returns null; each node is written to slot
                        // 0 after the copyRange call, so the first node reached ends up last.
                        var current: androidx.compose.ui.node.a? = node
                        while (current != null) {
                            val newSize = pathSize + 1
                            if (path.size < newSize) {
                                // Capacity at least doubles when full, so the array goes from 16
                                // entries to 32, then 64.
                                path = path.copyOf(maxOf(newSize, path.size * 2))
                            }
                            if (pathSize != 0) {
                                ArrayUtils2.copyRange(path, 0 + 1, path, 0, pathSize)
                            }
                            path[0] = current
                            pathSize++
                            current = current.r()
                        }
                        var otherPath = arrayOfNulls<androidx.compose.ui.node.a>(16)
                        var otherPathSize = 0
                        var otherCurrent: androidx.compose.ui.node.a? = otherNode
                        while (otherCurrent != null) {
                            val newSize = otherPathSize + 1
                            if (otherPath.size < newSize) {
                                otherPath = otherPath.copyOf(maxOf(newSize, otherPath.size * 2))
                            }
                            if (otherPathSize != 0) {
                                ArrayUtils2.copyRange(otherPath, 0 + 1, otherPath, 0, otherPathSize)
                            }
                            otherPath[0] = otherCurrent
                            otherPathSize++
                            otherCurrent = otherCurrent.r()
                        }
                        // Only depths present in both paths are checked, and min is the last
                        // shared index.
                        val min = minOf(pathSize - 1, otherPathSize - 1)
                        if (min >= 0) {
                            var index = 0
                            while (true) {
                                if (path[index] != otherPath[index]) {
                                    // At the first depth where the paths split, the two differing
                                    // nodes are ordered by s(); for paths R,A,B and R,A,C this
                                    // compares the s() values of B and C.
                                    return path[index]!!.s().compareTo(otherPath[index]!!.s())
                                }
                                if (index == min) break
                                index++
                            }
                        }
                        // Reached when every shared depth holds the same node, as happens when one
                        // node lies on the other's path.
                        throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
                    }
                    return 0
                }
                // When only one target is attached, the attached one sorts first; two detached
                // targets compare as equal.
                if (TypeFactory.isAttached(target)) return -1
                return if (TypeFactory.isAttached(otherTarget)) 1 else 0
            }

            4 -> {
                val diff = VisibilityOrder.compareOrNull(left as Visibility, right as Visibility)
                // Visibilities that compareOrNull cannot order are treated as equal.
                return if (diff == null) 0 else diff
            }

            5 -> {
                left as ClassDescriptor
                right as ClassDescriptor
                // Right minus left puts higher ranks first: a left of rank 8 against a right of
                // rank 7 gives -1.
                val rankDiff = rankOf(right) - rankOf(left)
                // With equal ranks, two top-ranked descriptors compare as 0; otherwise the text of
                // their names decides, and matching names give 0.
                return rankDiff.takeIf { rankDiff != 0 }
                    ?: DescriptorChecks.isTopRanked(left).takeIf { it && DescriptorChecks.isTopRanked(right) }?.let { 0 }
                    ?: left.getName().text.compareTo(right.getName().text).takeIf { it != 0 }
                    ?: 0
            }

            6 -> {
                left as androidx.compose.ui.node.a
                right as androidx.compose.ui.node.a
                // Descending by v because the arguments are swapped; nodes with equal v values are
                // ordered by ascending hashCode.
                val diff = right.v.compareTo(left.v)
                return if (diff == 0) left.hashCode().compareTo(right.hashCode()) else diff
            }

            7 -> {
                left as Scope
                right as Scope
                // Ascending by the scope's URI string.
                return left.scopeUri.compareTo(right.scopeUri)
            }

            8 -> {
                left as SortableEntry
                right as SortableEntry
                return ComparableUtils.compareNullable(left.key, right.key)
            }

            9 -> {
                left as Snapshot
                right as Snapshot
                // The highest maximum count comes first because right's maximum is passed as the
                // first argument; kind 10 applies the same rule.
                return ComparableUtils.compareNullable(
                    ArrayUtils.maxOrNull(right.counts.values) as Int?,
                    ArrayUtils.maxOrNull(left.counts.values) as Int?
                )
            }

            10 -> {
                left as Snapshot
                right as Snapshot
                return ComparableUtils.compareNullable(
                    ArrayUtils.maxOrNull(right.counts.values) as Int?,
                    ArrayUtils.maxOrNull(left.counts.values) as Int?
                )
            }

            11 -> {
                left as String
                right as String
                // The first four characters are skipped
                val min = minOf(left.length, right.length)
                // Starting at index 4 means strings of four characters or fewer are ordered by
                // length alone.
                var index = 4
                while (index < min) {
                    val leftChar = left[index]
                    val rightChar = right[index]
                    if (leftChar != rightChar) {
                        if (leftChar.compareTo(rightChar) < 0) return -1
                        return 1
                    }
                    index++
                }
                // When the compared range matches, the shorter string comes first: 'abcdX' against
                // 'wxyzXY' gives -1.
                val diff = left.length.compareTo(right.length)
                return if (diff == 0) 0 else if (diff < 0) -1 else 1
            }

            12 -> {
                left as View
                right as View
                val viewMap = AccessibilityFlags.viewMap
                val leftZ = ViewDepth.getZ(left)
                val rightZ = ViewDepth.getZ(right)
                // The view with the higher getZ value comes first.
                return if (leftZ > rightZ) -1 else if (leftZ < rightZ) 1 else 0
            }

            13 -> {
                left as SortableElement
                right as SortableElement
                // The flag is false for PriorityElement instances, and false sorts before true in
                // Boolean's natural order, so priority elements come first.
                return ComparableUtils.compareNullable(
                    left !is PriorityElement,
                    right !is PriorityElement
                )
            }

            14 -> {
                left as androidx.compose.ui.node.a
                right as androidx.compose.ui.node.a
                // The ascending counterpart of kind 6, with the same hashCode tie-break.
                val diff = left.v.compareTo(right.v)
                return if (diff == 0) left.hashCode().compareTo(right.hashCode()) else diff
            }

            15 -> {
                left as OrderedEntry
                right as OrderedEntry
                // Ascending by order, returning the raw difference rather than -1, 0 or 1; kind 26
                // uses the same form for sequence.
                return left.order - right.order
            }

            16 -> {
                left as Constructor<*>
                right as Constructor<*>
                // Constructors with more parameters come first, because right's count is passed
                // first.
                return ComparableUtils.compareNullable(
                    right.getParameterTypes().size,
                    left.getParameterTypes().size
                )
            }

            17 -> {
                left as PrefetchTask
                right as PrefetchTask
                val lRoot: RecyclerView? = left.recyclerView
                val rRoot = right.recyclerView
                // When exactly one task lacks a RecyclerView, that task goes last.
                if ((lRoot == null) != (rRoot == null)) {
                    if (lRoot == null) return 1
                } else if (left.immediate == right.immediate) {
                    // Tasks with the same immediacy sort by velocity descending, then by distance
                    // ascending; equal velocities with distances 3 and 7 give -4.
                    val diff = right.velocity - left.velocity
                    return diff.takeIf { it != 0 } ?: (left.distance - right.distance)
                } else if (!left.immediate) {
                    // Here immediacy differs, so a left task that is not immediate goes after.
                    return 1
                }
                // Reached when only right lacks a RecyclerView, or when only left is immediate; in
                // both cases left comes first.
                return -1
            }

            18 -> {
                left as RankedCandidate
                right as RankedCandidate
                // Descending by priority; kinds 19 and 25 do the same for score and weight.
                return ComparableUtils.compareNullable(right.priority, left.priority)
            }

            19 -> {
                left as ScoredResult
                right as ScoredResult
                return ComparableUtils.compareNullable(right.score, left.score)
            }

            20 -> {
                left as Charset
                right as Charset
                // Ascending by the rank that CharsetPreference assigns to each charset.
                return ComparableUtils.compareNullable(CharsetPreference.rankOf(left), CharsetPreference.rankOf(right))
            }

            21 -> {
                left as kotlin.Pair<*, *>
                right as kotlin.Pair<*, *>
                // Descending by the Float second element of each pair.
                return ComparableUtils.compareNullable(
                    right.second as kotlin.Float?,
                    left.second as kotlin.Float?
                )
            }

            22 -> {
                left as Method
                right as Method
                return ComparableUtils.compareNullable(left.getName(), right.getName())
            }

            23 -> {
                left as NamedElement
                right as NamedElement
                // Both arguments must also be NamedElementImpl for the name lookup to succeed.
                return ComparableUtils.compareNullable(
                    (left as NamedElementImpl).getName(),
                    (right as NamedElementImpl).getName()
                )
            }

            24 -> {
                left as Comparable<Any?>
                right as Comparable<Any?>
                // Uses the values' own natural order.
                return left.compareTo(right)
            }

            25 -> {
                left as WeightedItem
                right as WeightedItem
                return ComparableUtils.compareNullable(right.weight, left.weight)
            }

            26 -> {
                left as SequencedItem
                right as SequencedItem
                return left.sequence - right.sequence
            }

            27 -> {
                left as Message
                right as Message
                // Messages with an earlier when value come first.
                return ComparableUtils.compareNullable(left.getWhen(), right.getWhen())
            }

            28 -> {
                left as InetAddress
                right as InetAddress
                // Addresses of the same concrete class compare as equal; otherwise an Inet6Address
                // on the left sorts before, and any other left address sorts after.
                return if (left.javaClass == right.javaClass) 0
                else if (left !is Inet6Address) 1
                else -1
            }

            else -> {
                left as kotlin.Pair<*, *>
                right as kotlin.Pair<*, *>
                return ComparableUtils.compareNullable(
                    left.first as kotlin.String?,
                    right.first as kotlin.String?
                )
            }
        }
    }
}
