/*
 * Wraps image data as a value-compared object that serves as both an image filter and a request
 * builder contract.
 */
package unnamed

data class OfImage(val image: ImageData): ImageFilter, RequestBuilderContract
