/*
 * Mutable settings builder; build copies every field into a SettingsSource and passes an empty map
 * when extras is null.
 */
package unnamed

class ConfigBuilder {
    var cacheEnabled: Boolean = true
    var cacheKeyPolicy: BitmapConfig = BitmapConfig.DEFAULT
    var cacheTimeout: Long = ConvertUtils.UNSPECIFIED
    var fillMode: ScaleMode = ScaleMode.FILL
    var primaryMode: CachePolicy2 = CachePolicy2.ENABLED
    /**
     * Copies primaryMode only at construction, so later changes to primaryMode do not reach it.
     */
    var secondaryMode: CachePolicy2 = primaryMode

    var enabled: Boolean = true
    /**
     * 0xFFFFFFFF.toInt() is -1.
     */
    var maxLines: Int = 0xFFFFFFFF.toInt()
    var bufferSize: Int = 4096


    var extras: Map<String, Any?>? = null

    fun build(): SettingsSource {
        return SettingsSource(cacheEnabled,cacheKeyPolicy,cacheTimeout,fillMode,primaryMode,secondaryMode, enabled, maxLines,bufferSize,extras ?: emptyMap())
    }

    /**
     * A non-empty extras map is copied into a new mutable map and edited there, so the old map
     * object is left untouched. A null or empty map is instead replaced by whatever
     * MapFactory.build produces.
     */
    fun configure(builder: (MutableMap<String, Any?>) -> Unit) {
        val current = extras?.takeIf { it.isNotEmpty() }

        extras = if (current != null) {
            current.toMutableMap().also { builder(it) }
        } else {
            MapFactory.build(builder)
        }
    }
}
