/*
 * Downloads a URL's text as UTF-8 and joins its lines with \n. Any exception, including a
 * malformed URL, yields an empty string.
 */
package unnamed

import java.net.URL

class RemoteTextFetcher(private val url: String) {
    suspend fun fetch(): String {
        return try {
            val urlObj = URL(url)
            urlObj.openStream().use { input ->
                input.bufferedReader(Charsets.UTF_8).use { reader ->
                    reader.lineSequence().joinToString("\n")
                }
            }
        } catch (e: Exception) {
            ""
        }
    }
}
