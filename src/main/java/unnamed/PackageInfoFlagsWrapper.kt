/*
 * Wraps PackageManager.PackageInfoFlags so they can be passed as a PackageQueryParam.
 */
package unnamed

import android.content.pm.PackageManager

internal class PackageInfoFlagsWrapper(
    val flags: PackageManager.PackageInfoFlags
) : PackageQueryParam()
