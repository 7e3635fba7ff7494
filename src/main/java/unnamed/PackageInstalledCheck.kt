/*
 * Reports whether the package named in the config is installed. It waits for the first ready
 * config value, looks that package name up through the package manager and tracks an
 * InstallStateEvent with the result.
 */
package unnamed

import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PackageInstalledCheck(
    private val owner: AppLifecycleTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packageName: String = owner.configUseCase.observeConfig()
            .readyValues()
            .first()
            .appInfo
            .packageName

        // Looking up the package info throws when the package is not installed.
        val isInstalled: Boolean = try {
            val packageManager = owner.installedAppProvider.context.packageManager
            packageManager.requirePackageInfo(packageName)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        owner.eventsUseCase.track(InstallStateEvent(isInstalled))
    }
}
