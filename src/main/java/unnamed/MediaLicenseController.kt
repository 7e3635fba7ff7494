/*
 * Contract for license handling: callers observe state and license LiveData, load by URI, unload
 * files with a success callback, clear, and set the licensed flag.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlin.Unit

interface MediaLicenseController {
    fun getState(): StateLiveData
    fun observeLicense(): LiveData<Boolean>
    fun loadFromUri(contentUri: String)
    fun unloadFile(jivoMediaFile: MediaFile, successfulUnloading: Function1<String, Unit>)
    fun clear()
    fun setLicensed(hasLicense: Boolean)
}
