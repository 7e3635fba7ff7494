/*
 * Collects app and device identity for analytics once, at construction. Package info loads lazily
 * and is read in init for both version fields, names come from string resources, and screen size
 * is copied from the display metrics.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.calmeria.tool.R
import kotlin.Lazy

class AppInfoImpl(val context: Context) : AnalyticsRepository {
    val packageInfo: Lazy<PackageInfo> = LazyFactory.lazy(SwitchedFunction0(this, 8))
    val packageName: String
    val appName: String
    val platformName: String
    val screenMetrics: ScreenMetrics
    val versionCode: Result<Long>
    val versionName: Result<String>
    
    /**
     * The value is a fixed literal, so this always yields Os.Android; the ios and exception
     * branches are never reached.
     */
    val os: Os
        get() {
            val value = "android"
            return when (value.lowercase()) {
                "android" -> Os.Android
                "ios" -> Os.Ios
                else -> throw IllegalArgumentException("Unknown OS: $value")
            }
        }
    
    init {
        // A throw from the lazy loader, or a null versionName, becomes Result.failure instead of
        // aborting construction.
        this.versionName = try {
            val value = this.packageInfo.value
            Result.success(value.versionName ?: throw IllegalStateException("Required value was null."))
        } catch (error: Throwable) {
            Result.failure(error)
        }
        
        this.packageName = "com.calmeria.tool"
        
        this.appName = this.context.getString(R.string.app_name)
        this.platformName = this.context.getString(R.string.platform_name)
        // Captured once, so later changes to the display, such as rotation, are not reflected.
        this.screenMetrics = ScreenMetrics(
            this.context.resources.displayMetrics.heightPixels, 
            this.context.resources.displayMetrics.widthPixels, 
            this.context.resources.displayMetrics.densityDpi
        )
        
        this.versionCode = try {
            val package_info = this.packageInfo.value
            when {
                // longVersionCode exists from API 28; older releases only have the int
                // versionCode, which is widened to Long.
                Build.VERSION.SDK_INT >= 28 -> Result.success(package_info.longVersionCode)
                else -> Result.success(package_info.versionCode.toLong())
            }
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }
}
