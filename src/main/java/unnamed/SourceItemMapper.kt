/*
 * Function object that maps each source item through a shared conversion utility.
 */
package unnamed

object SourceItemMapper : (SourceItem) -> Any? {

    override fun invoke(it: SourceItem): Any? {
        return CollectionUtils.convert(it)
    }
}
