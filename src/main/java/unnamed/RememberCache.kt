/*
 * Caches one content function per key. An entry is reused only while its stored index and content
 * type still match the request; otherwise a new entry replaces it. peekCached reports an entry's
 * content type without creating one.
 */
package unnamed

import java.util.LinkedHashMap

internal class RememberCache(
    private val owner: RememberOwner,
    private val valueProvider: () -> ItemBinder,
) {
    private val cache = LinkedHashMap<Any?, CacheEntry>()

    fun getOrCreateComposable(index: Int, key: Any?, contentType: Any?): ContentFunction{
        val entry = cache[key]
        // Example: a key cached at index 2 gets a fresh entry when requested at index 3, even with
        // the same content type.
        if (entry != null && entry.key == index && entry.value == contentType) {
            // Content is built on first use and stored on the entry, so later matching calls
            // return the same instance.
            return entry.content ?: run {
                val content = ContentFunction(ContentBody(entry.source, entry), true, 1403994769)
                entry.content = content
                content
            }
        }

        val created = CacheEntry(this, index, key, contentType)
        // Overwrites any stale entry, keeping at most one entry per key.
        cache[key] = created
        return created.content ?: run {
            val content = ContentFunction(ContentBody(this, created), true, 1403994769)
            created.content = content
            content
        }
    }

    fun peekCached(primaryKey: Any?): Any?{
        // For a key not yet cached, the content type comes from the provider's item type at that
        // key's index, or null when the key is absent.
        if (primaryKey == null) return null
        val entry = cache[primaryKey]
        if (entry != null) return entry.value
        val provider = valueProvider()
        val index = provider.indexOf(primaryKey)
        return index.takeIf { it != -1 }?.let(provider::getItemType)
    }
}
