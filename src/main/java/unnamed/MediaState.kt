/*
 * Closed set of media loading states; success carries media, error an optional message.
 */
package unnamed

sealed class MediaState {
    object Idle : MediaState()
    object Unavailable : MediaState()
    object Loading : MediaState()
    data class Success(val media: Media) : MediaState()
    data class Error(val messageError: String? = null) : MediaState()
}
