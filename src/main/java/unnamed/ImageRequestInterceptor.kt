/*
 * Acts as one of three image pipeline stages, chosen by kind. Kind 1 fetches the request data and
 * wraps the fetched source, bitmap or pixel image as a result. Kind 0 proceeds down the chain and
 * decodes any raw source result. Any other value runs the data through the registered mappers and
 * proceeds with a rebuilt request. Fetch and decode both try their factories in registration order
 * and use the first non-null product.
 */
package unnamed

class ImageRequestInterceptor(@JvmField val kind: Int) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult = when (kind) {
        1 -> {
            val request = chain.request
            val options = chain.options
            chain.awaitStage(FetchStage)
            when (val fetched = fetch(chain.imageLoader.components, request, options)) {
                is SourceFetchResult -> SourceOrigin(fetched.source, DataSource.Engine, fetched.mimeType)
                is BitmapFetchResult -> BitmapImage(fetched.bitmapImage)
                is ImageFetchResult -> OfImage(fetched.pixelImage)
            }
        }
        0 -> execute(chain, chain.request)
        else -> {
            val options = chain.options
            var data: Any = chain.request.data
            // Each mapper sees the output of the previous one, and a null return leaves data
            // unchanged, so when no mapper matches the original object passes through.
            chain.imageLoader.components.mappers.fastForEach { mapper ->
                val mappedData: Any? = mapper.map(data, options)
                if (mappedData != null) data = mappedData
            }

            // This is a reference comparison, so the mapping is logged only when some mapper
            // produced a different object.
            if (data !== chain.request.data) {
                logMapping(chain.imageLoader.settings.logger, "MappedInterceptor", chain.request.data) { "$data" }
            }
            val newRequest = buildRequest {
                from(chain.request)
                data(data)
            }

            // Proceed with the new data.
            chain.proceed(newRequest)
        }
    }


    suspend fun decode(
        components: ComponentRegistry,
        result: SourceOrigin,
        options: SettingsSource,
    ): DecodedImage {
        components.decoderFactories.fastForEach { factory ->
            val decoder = factory.create(result, options)
            if (decoder != null) {

                val trying = decoder.decode()

                // A null result hands the source on to the next factory.
                if (trying != null) return trying


            }
        }

        // Reached when no factory yields a decoder or when every decoder returns null.
        throw RuntimeException("Unable to create a decoder that supports: $result")
    }


    suspend fun fetch(
        components: ComponentRegistry,
        request: ImageRequestData,
        options: SettingsSource,
    ): SourceConfigContract {

        var data: Any = request.data
        components.fetcherFactories.fastForEach { factory ->
            val fetcher = factory.create(data, options)


            if (fetcher != null) {

                val ar = fetcher.fetch()

                // A null result hands the data on to the next factory.
                if (ar != null) return ar

            }
        }

        throw RuntimeException("Unable to create a fetcher that supports: $data")
    }



    suspend fun execute(
        chain: Interceptor.Chain,
        request: ImageRequestData,
    ): ImageResult {
        val options = chain.options
        val result = chain.proceed(request)
        // Results that are not a raw source, such as already decoded images, are returned
        // untouched.
        if (result !is SourceOrigin) return result

        // A decode failure is retried only when the options ask for it and the source came from
        // disk. The request is then rebuilt from itself and the options and run through execute
        // again; otherwise the failure is rethrown.
        return runCatching {
             val components = chain.imageLoader.components
             decode(components, result, options)

        }
            .getOrElse { throwable ->

                if (options.retryIfDiskDecodeError && result.dataSource == DataSource.Disk) {
                    val newRequest = buildRequest { from(request, options) }
                    return execute(chain, newRequest)
                } else {

                        throw throwable

                }
            }
             .let {
                 // Converts each decoded form into the matching result type: bitmap, pixel image,
                 // or unknown tagged with its tag.
                 when(it){

                     is BitmapSource -> {

                         BitmapImage(it.bitmapImage).let { image -> image }

                     }
                     is ImageCriterion -> {

                         OfImage(it.pixelImage).let { image -> image }

                     }
                     is UnknownCriterion -> {

                         OfUnknown(it.tag).let { image -> image }

                     }
                 }

             }

    }
}
