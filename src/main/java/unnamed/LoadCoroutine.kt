/*
 * Runs one image load; a failed result rethrows its throwable, and any other result is discarded.
 */
package unnamed

 suspend fun loadCoroutine(
    imageLoader: PictureLoader,
    request: PictureRequest
)
{
    when (val result = imageLoader.load(request))
    {
        is FailedPictureResult ->
            throw result.throwable
    }
}
