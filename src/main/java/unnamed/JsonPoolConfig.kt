/*
 * Reads the pool size once, at class initialization, from a system property, and uses 2097152 when
 * the property is absent or not an integer, or when reading it throws.
 */
package unnamed

abstract class JsonPoolConfig {
    companion object {
        @JvmField
        val POOL_SIZE: Int

        init {
            val parsed: Any? = try {
                val property: String = System.getProperty("kotlinx.serialization.json.pool.size")
                property.toIntOrNull()
            } catch (e: Throwable) {
                ResultUtils.createFailure(e)
            }
            val size = (if (parsed is SFailure) null else parsed) as Int?
            POOL_SIZE = size ?: 2097152
        }
    }
}
