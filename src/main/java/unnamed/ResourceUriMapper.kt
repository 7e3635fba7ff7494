/*
 * Two mappers turn data into android.resource URIs and return null for any input they do not
 * handle. One rewrites name-based URIs into numeric-id form, and the other turns an Int resource
 * id that exists into a URI under the app's package.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources

internal class ResourceUriMapper(private val context: Context?) : DataMapper {
    override fun map(data: Any, options: SettingsSource): Any? {
        return if (data is AppUri) {
            if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                val authority = data.authority
                if (!authority.isNullOrBlank() && data.pathSegments.size == 2) {
                    // Uses the constructor context when it is present, and otherwise the context
                    // from the options.
                    val resources = (context ?: options.resolveContext())
                        .packageManager
                        .getResourcesForApplication(data.authority.orEmpty())
                    val type = data.pathSegments[0]
                    val name = data.pathSegments[1]
                    val id = resources.getIdentifier(name, type, data.authority)
                    // getIdentifier returns 0 when no resource matches, and in that case check
                    // throws IllegalStateException.
                    check(id != 0) { "Invalid android.resource URI: $data" }
                    AppUri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${data.authority}/$id")
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }
}

internal class ResImageFetcher(private val context: Context?) : DataMapper {
    override fun map(data: Any, options: SettingsSource): Any? {
        return if (data is Int) {
            val ctx = context ?: options.resolveContext()
            // A missing id throws NotFoundException, which is caught and treated as not handled,
            // so the result is null.
            if (try {
                    ctx.resources.getResourceEntryName(data) != null
                } catch (_: Resources.NotFoundException) {
                    false
                }
            ) {
                AppUri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://${ctx.packageName}/" + data)
            } else {
                null
            }
        } else {
            null
        }
    }
}
