/*
 * Each call wraps item and "tags" in a new MapWrapper.
 */
package unnamed

class TagsLambda(val item: TagsHolder) : () -> MapWrapper {
    override fun invoke(): MapWrapper = MapWrapper(item, "tags")
}
