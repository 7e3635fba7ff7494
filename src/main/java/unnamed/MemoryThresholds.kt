/*
 * Holds memory ratios and enable flags, computed once at construction from the application context
 * and the SDK level.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat

class MemoryThresholds(context: Context) {
    val appContext: Context = context.applicationContext
    val sourceConfig: SourceConfig = SourceConfig.DEFAULT

    // 0.15 on low-RAM devices, otherwise (or if the check fails) 0.2.
    val lowRamRatio = try {
        // A missing ActivityManager makes error() throw IllegalStateException, which the catch
        // below turns into the 0.2 fallback.
        val activityManager = ContextCompat.getSystemService(appContext, ActivityManager::class.java)
            ?: error("System service of type ${ActivityManager::class.java} was not found.")
        if (activityManager.isLowRamDevice) 0.15 else 0.2
    } catch (e: Exception) {
        0.2
    }
    /**
     * 0.0 on Android N (API 24) and later, 0.5 on older releases.
     */
    val legacyRatio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 0.0 else 0.5

    // Enable flags.
    val cacheEnabled = true
    val prefetchEnabled = true
    val logEnabled = true
    val trimEnabled = true
}
