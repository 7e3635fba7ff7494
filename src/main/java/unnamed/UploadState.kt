/*
 * Being sealed, a when over UploadState is exhaustive with only its two branches.
 */
package unnamed

/** A chat file's upload: the bytes sent so far, or the server's error. */
sealed class UploadState {
    data class Uploading(val size: Long) : UploadState()

    data class Error(val errorMessage: String) : UploadState()
}
