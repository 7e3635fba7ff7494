/*
 * Binary predicate over two descriptor items that returns false for every pair.
 */
package unnamed

object AlwaysFalseComparator : (DescriptorItem, DescriptorItem) -> Boolean {
  override fun invoke(first: DescriptorItem, second: DescriptorItem) = false
}
