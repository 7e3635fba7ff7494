/*
 * Iterator with two modes chosen by the constructor. One pairs each element with a running index
 * as an IndexedValue. The other drops the first count elements of a SkippingSequence lazily, on
 * the first hasNext or next call.
 */
package unnamed

import kotlin.collections.IndexedValue

/**
 * 统一迭代器。
 * 支持两种模式：
 * - 索引模式: 为底层迭代器的每个元素附加索引
 * - 跳过模式: 从 Sequence 中跳过前 N 个元素
 */
class SequenceIterator private constructor(
    private val kind: Int,  // 0=跳过模式, 1=索引模式
    private val iterator: Iterator<Any?>,  // 底层迭代器
    private var remaining: Int  // 跳过模式: 剩余要跳过的数量；索引模式: 下一个索引
) : Iterator<Any?> {

    /**
     * 索引构造
     */
    constructor(iterator: Iterator<Any?>) : this(1, iterator, 0)

    /**
     * 跳过构造
     */
    constructor(sequence: SkippingSequence) : this(0, sequence.sequence.iterator(), sequence.count)

    override fun hasNext(): Boolean {
        // Skipping consumes underlying elements here, so hasNext has side effects. A source
        // shorter than count stops the skip early and then reports no elements.
        if (kind == 0) {
            // 跳过模式
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }
        // 索引模式及跳过后：判断底层是否还有
        return iterator.hasNext()
    }

    override fun next(): Any? {
        if (kind == 0) {
            // 跳过模式：确保已跳过足够的元素
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            // 返回下一个元素
            return iterator.next()
        }
        // 索引模式：带索引
        val index = remaining
        // remaining counts up as the index. Past Int.MAX_VALUE it wraps to a negative value, and
        // the check below then calls throwIndexOverflow.
        remaining++
        if (index < 0) CollectionHelpers.throwIndexOverflow()  // IndexOverflow
        val value = iterator.next()
        return IndexedValue(index, value)
    }
}
