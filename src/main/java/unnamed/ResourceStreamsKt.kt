/*
 * Opens a classpath resource with URL caching turned off, using the system loader when no class
 * loader exists, and returns null if the resource is missing.
 */
package unnamed

import java.io.InputStream

internal fun openResource(path: String): InputStream? {
	val classLoader = object {

	}.javaClass.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
	return classLoader.getResource(path)?.let { url ->
		url.openConnection().apply {
			useCaches = false
		}.getInputStream()
	}

}
