/*
 * Derives a launch URI from the "u" field of the payload's "custom" JSON, unless launch settings
 * block opening or suppress URLs; shouldOpenApp holds only when opening is allowed and no URI
 * results.
 */
package unnamed

import android.content.Context
import android.net.Uri

public class FcmUrlResolver(
  private val context: Context,
  private val fcmPayload: JsonObjectWrapper,
) {
  public val uri: Uri?
    public get() {
      if (!LaunchSettings.getShouldOpenActivity(context)) return null
      if (LaunchSettings.getSuppressLaunchURL(context)) return null
      val custom = JsonObjectWrapper(fcmPayload.optString("custom"))
      if (custom.has("u")) {
        val url = custom.optString("u")
        if (url != "") {
          // Leading and trailing characters at or below a space are trimmed before parsing.
          return Uri.parse(url.trim { it <= ' ' })
        }
      }
      return null
    }

  public val shouldOpenApp: Boolean
    public get() = LaunchSettings.getShouldOpenActivity(context) && uri == null
}
