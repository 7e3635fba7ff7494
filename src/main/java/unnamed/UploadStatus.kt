/*
 * Closed set of upload states: in progress with a size, or failed with a message.
 */
package unnamed

sealed class UploadStatus {
    data class Uploading(val size: Long): UploadStatus()
    data class Error(val errorMessage: String): UploadStatus()
}
