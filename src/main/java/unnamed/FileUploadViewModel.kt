/*
 * Tracks uploading files in a StateStore as a map from content URI to FileState, with a separate
 * LiveData flag for whether media transfer is licensed. unloadFile marks the file as uploading and
 * builds a resource that signs the media through the API and then uploads it. Its progress, result
 * and errors are fed back into that state. Every state change goes through
 * updateStateInRepositoryThread with a transform that builds a new map from the current state, and
 * a filetransfer_disabled error also turns the license flag off.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class FileUploadViewModel(
    private val sdkContext: SdkContext,
    private val schedulers: SchedulerProvider,
    private val api: ApiService,
    private val storage: MessageStorage,
) : StateStore<UploadFilesState>(schedulers, "UploadFilesState", UploadFilesState()),
    MediaLicenseController {

    /**
     * Starts as false, so observers see no license until setLicensed(true) is called.
     */
    private val licenseState = MutableLiveData(false)

    override val observeLicense: LiveData<Boolean>
        get() = licenseState

    override fun setLicensed(hasLicense: Boolean) {
        licenseState.value = hasLicense
    }

    /**
     * Removes every file whose uri equals contentUri and leaves the other entries in the map.
     */
    override fun loadFromUri(contentUri: String) {
        updateStateInRepositoryThread {
            withTransform { state ->
                val filtered =  state.files.filterNot { key -> key.value.uri == contentUri }.toMap()
                state.copy(files = filtered)
            }
        }
    }

    override fun getState(): StateLiveData<UploadFilesState> {
        return stateFlow
    }

    override fun clear() {
        updateStateInRepositoryThread {
            withTransform { UploadFilesState() }
        }
    }

    /**
     * Progress 0 is recorded before the upload starts, so the file shows up in state at once.
     * Later progress values replace it, onResult passes the string result to successfulUnloading,
     * and onError marks the file with the error status.
     */
    override fun unloadFile(jivoMediaFile: MediaFile, successfulUnloading: (uri: String) -> Unit) {
        applyUploadProgress(jivoMediaFile)

        val downloadLiveData =
            createUploadLiveData(jivoMediaFile)

        loadSilentlyResource(downloadLiveData) {
            onLoading { }

            onProgress {
                // A null progress update is ignored, so the last recorded value stays.
                if (it != null) {
                    applyUploadProgress(jivoMediaFile, it)
                }
            }

            onResult { successfulUnloading(it) }

            onError {
                applyUploadError(jivoMediaFile.uri, it)
                if (it == "filetransfer_disabled") {
                    setLicensed(false)
                }
            }
        }
    }

    /**
     * Copies the current map and then sets the entry for the file's uri. An existing entry keeps
     * its fields and only gets Uploading(progress). A missing one is built new, with the current
     * time in whole seconds. Example: with files {a, b} and uri b, the pass over a first writes a
     * new entry for b, then the pass over b replaces it with a copy of the old b and returns
     * early.
     */
    private fun applyUploadProgress(jivoMediaFile: MediaFile, progress: Long = 0) {
        updateStateInRepositoryThread {
            withTransform { state ->
                val loadingFiles = HashMap<String, FileState>()
                loadingFiles.putAll(state.files)
                if (state.files.isNotEmpty()) {
                    state.files.forEach { (key, value) ->
                        if (key == jivoMediaFile.uri) {
                            loadingFiles[jivoMediaFile.uri] = value.copy(uploadState = UploadState.Uploading(progress))
                            return@withTransform state.copy(files = loadingFiles)
                        } else {
                            loadingFiles[jivoMediaFile.uri] = FileState(
                                jivoMediaFile.name,
                                jivoMediaFile.type,
                                jivoMediaFile.size,
                                jivoMediaFile.uri,
                                System.currentTimeMillis() / 1000,
                                uploadState = UploadState.Uploading(progress),
                                jivoMediaFile.mimeType
                            )
                        }
                    }
                } else {
                    // An empty map has nothing to match, so the file is added as a new entry.
                    loadingFiles[jivoMediaFile.uri] = FileState(
                        jivoMediaFile.name,
                        jivoMediaFile.type,
                        jivoMediaFile.size,
                        jivoMediaFile.uri,
                        System.currentTimeMillis() / 1000,
                        uploadState = UploadState.Uploading(progress),
                        jivoMediaFile.mimeType
                    )
                }
                state.copy(files = loadingFiles)
            }
        }
    }

    /**
     * Only an entry whose key equals url gets Error(status). If no key matches, the files are
     * copied unchanged.
     */
    private fun applyUploadError(url: String, status: String) {
        updateStateInRepositoryThread {
            withTransform { state ->
                val updatedFiles = HashMap<String, FileState>()
                updatedFiles.putAll(state.files)
                for (entry in updatedFiles) {
                    if (entry.key == url) {
                        updatedFiles[url] = entry.value.copy(uploadState = UploadState.Error(status))
                        break
                    }
                }
                state.copy(files = updatedFiles)
            }
        }
    }

    /**
     * The media file itself is the key, and the signed result of signMedia is passed to
     * api.uploadFile. The user id and token are read once, when the upload is created, while the
     * host is read inside the fetcher.
     */
    private fun createUploadLiveData(jivoMediaFile: MediaFile): LiveData<Resource<String>> {
        val chatId = storage.userId.toLong()
        val token = storage.token
        return ResourceLoader.Builder(schedulers)
            .fetcher {
                // Keeps only the first dot-separated label, so "a.b.c" becomes "a". A host with no
                // dot is used whole.
                val baseHostName = storage.host.split(".").first()
                api.signMedia(jivoMediaFile.name, baseHostName, chatId, token)
            }
            .keyProvider { jivoMediaFile }
            .signedRequest(api::uploadFile)
            .build()
            .asLiveData()
    }
}
