/*
 * Wraps a URI string and exposes its parts as lazy values. Each part is produced by a
 * `UriFieldInitializer` holding this instance and a field index. A part is computed on first
 * access and cached. Identity, hashing and `toString` rest on the raw string. `buildEvent`
 * assembles an `EventBuilder` from these parts, choosing its shape by `isNewFormat`.
 */
package unnamed

class UriDeeplink(val uriString: String) : BaseUri() {
    /**
     * Nothing is parsed at construction. Each value below is computed on its first `.value` read,
     * and the result is reused after that.
     */
    val versionNumber: Lazy<Int> = LazyFactory.create(UriFieldInitializer(this, 3))
    val retryCount: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 2))
    val isNewFormat: Lazy<Boolean> = LazyFactory.create(UriFieldInitializer(this, 10))
    val optionalSegment: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 11))
    val hostName: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 17))
    val primaryLink: Lazy<LinkValue> = LazyFactory.create(UriFieldInitializer(this, 18))
    val secondaryLink: Lazy<LinkValue> = LazyFactory.create(UriFieldInitializer(this, 1))
    val title: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 0))
    val kind: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 4))
    val detail: Lazy<DetailValue> = LazyFactory.create(UriFieldInitializer(this, 13))
    val label: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 12))
    val extraOption: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 6))
    val items: Lazy<List<*>> = LazyFactory.create(UriFieldInitializer(this, 14))
    val tertiaryLink: Lazy<LinkValue> = LazyFactory.create(UriFieldInitializer(this, 16))
    val auxValue: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 15))
    val auxString: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 7))
    val footerLink: Lazy<LinkValue> = LazyFactory.create(UriFieldInitializer(this, 9))
    val miscValue: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 8))
    val defaultValue: Lazy<String> = LazyFactory.create(UriFieldInitializer(this, 5))

    override fun equals(other: Any?): Boolean {
        // Matches only `WebServiceResult` instances whose string form equals the stored URI
        // string.
        return if (other is WebServiceResult) {
            this.uriString == other.toString()
        } else {
            false
        }
    }

    override val titleText: String
        get() = this.title.value

    override val labelText: String
        get() = this.label.value

    override fun getHostNameText(): String {
        return this.hostName.value
    }

    override val kindText: String
        get() = this.kind.value

    override fun hashCode(): Int {
        // Hashes the same string that `toString` returns.
        return this.uriString.hashCode()
    }

    override fun buildEvent(): EventBuilder {
        // The new format fills host, secondary, detail, tertiary and footer links and leaves the
        // primary link null. The old format fills only host, primary and footer. Reading a value
        // here triggers its lazy computation.
        val valueOf = this.isNewFormat.value
        // The footer link appears in both shapes, so it is read once up front.
        val lazy = this.footerLink
        return if (valueOf) {
            val builder = EventBuilder(10)
            builder.hostName = getHostNameText()
            builder.primaryLink = null
            builder.secondaryLink = this.secondaryLink.value
            builder.primaryLink = null
            builder.detail = this.detail.value
            builder.primaryLink = null
            builder.tertiaryLink = this.tertiaryLink.value
            builder.footerLink = lazy.value
            builder
        } else {
            val builder2 = EventBuilder(10)
            builder2.hostName = getHostNameText()
            builder2.primaryLink = this.primaryLink.value
            builder2.footerLink = lazy.value
            builder2
        }
    }

    override fun getItemList(): List<*> {
        return this.items.value
    }

    override fun toString(): String {
        return this.uriString
    }

    companion object {
        @JvmStatic
        fun sIntValue(deeplink: UriDeeplink): Int {
            return deeplink.versionNumber.value
        }
    }
}
