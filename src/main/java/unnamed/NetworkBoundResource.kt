package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.fensanix.sdk.model.pojo.response.Response

abstract class NetworkBoundResource<ResultType, RequestType>(schedulers: SchedulerProvider2) {
    private val result: ResultMediator<Resource<ResultType>> = ResultMediator<Resource<ResultType>>()

    /**
     * The fetch is scheduled from the constructor through the main thread and then runs on the io
     * executor, so subclasses create the call after their own constructor finishes.
     */
    init {
        Handler(Looper.getMainLooper()).post {
            schedulers.io().execute(Runnable {
                startFetch(this)
            })
        }
    }

    fun getResult(): LiveData<Resource<ResultType>> {
        return result
    }

    /**
     * Loading is published before the call is created, so observers see loading first.
     */
    private fun fetchFromNetwork() {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post { result.setValue(Resource.loading()) }
        val apiResponse = createCall()

        mainHandler.post {
            result.addSource(apiResponse) { response: ApiResponse<RequestType>? -> onApiResponse(this, apiResponse, response) }
        }
    }

    /**
     * Called to create the API call.
     * @return ApiResponse to handle.
     */
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    /**
     * Process the response.
     */
    abstract fun processResponse(requestType: RequestType): ResultType

    /**
     * Builder for a [NetworkBoundResource].
     * @param schedulers scheduler provider whose executor starts the network call.
     */
    class NetworkBoundResourceBuilder<ResultType, RequestType>(private val schedulers: SchedulerProvider2) {
        /**
         * Both supplier and handler stay null until set; build rejects either one missing.
         */
        private var supplier: (() -> LiveData<ApiResponse<RequestType>>)? = null
        private var handler: ((RequestType) -> ResultType)? = null

        /**
         * Sets the expression that starts the network call and returns [LiveData] of [ApiResponse].
         * It is invoked on the executor of the scheduler provider.
         * @param supplier Expression for invokes network call.
         * @return The same builder with changes, like simple builder.
         */
        fun setSupplier(supplier: () -> LiveData<ApiResponse<RequestType>>): NetworkBoundResourceBuilder<ResultType, RequestType> {
            this.supplier = supplier
            return this
        }

        /**
         * Sets the expression that turns a successful network result into the resource data.
         * It is required for constructing.
         * @param handler Expression for processing the network result.
         * @return The same builder with changes, like simple builder.
         */
        fun setHandler(handler: (RequestType) -> ResultType): NetworkBoundResourceBuilder<ResultType, RequestType> {
            this.handler = handler
            return this
        }

        /**
         * Construct resource; if handler or supplier hasn't been set,
         * a warning is logged and an exception is thrown.
         * @return The constructed instance of super abstract type [NetworkBoundResource].
         */
        fun build(): NetworkBoundResource<ResultType, RequestType> {
            // requireNotNull logs the warning and then throws IllegalArgumentException with the
            // lambda's result as the message.
            val supplier = requireNotNull(this.supplier) {
                Logger2.warning("You need to declare create call method")
            }
            val handler = requireNotNull(this.handler) {
                Logger2.warning("You need to declare handle response method")
            }
            // The returned resource starts fetching immediately because the base constructor
            // schedules the fetch.
            return BuilderImpl<ResultType, RequestType>(supplier, handler, schedulers)
        }

        /**
         * Implementation of [NetworkBoundResource] backed by the builder's supplier and handler.
         */
        class BuilderImpl<ResultType, RequestType> constructor(
            private val supplier: () -> LiveData<ApiResponse<RequestType>>,
            private val handler: (RequestType) -> ResultType,
            schedulers: SchedulerProvider2
        ) : NetworkBoundResource<ResultType, RequestType>(schedulers) {
            override fun createCall(): LiveData<ApiResponse<RequestType>> {
                return supplier()
            }

            override fun processResponse(requestType: RequestType): ResultType {
                return handler(requestType)
            }

        }
    }

    companion object {
        @JvmStatic
        private fun startFetch(al: NetworkBoundResource<*, *>) {
            runFetch(al)
        }

        private fun runFetch(al: NetworkBoundResource<*, *>) {
            al.fetchFromNetwork()
        }

        private fun <ResultType, RequestType> onApiResponse(
            al: NetworkBoundResource<ResultType, RequestType>,
            apiSource: LiveData<ApiResponse<RequestType>>,
            response: ApiResponse<RequestType>?
        ) {
            handleApiResponse(al, apiSource, response)
        }

        private fun <ResultType, RequestType> handleApiResponse(
            al: NetworkBoundResource<ResultType, RequestType>,
            apiSource: LiveData<ApiResponse<RequestType>>,
            response: ApiResponse<RequestType>?
        ) {
            // The source is detached first, so each call delivers at most one result even if the
            // LiveData emits again.
            al.result.removeSource(apiSource)
            if (response != null) {
                if (response.isSuccessful()) {
                    val body = response.body()
                    // Response bodies are checked for a server error list; a null list means
                    // success.
                    if (body is Response<*>) {
                        val jivoResponse = body
                        if (jivoResponse.errorList == null) {
                            val res = al.processResponse(body)
                            al.result.setValue(Resource.success(res))
                        } else {
                            // Server errors become map keys with empty values; duplicate messages
                            // collapse into one key.
                            val errorsSet: MutableMap<String?, String> =
                                HashMap<String?, String>()
                            // The empty-list fallback cannot be reached here, because this branch
                            // runs only when errorList is not null.
                            val errorList: List<String?> = jivoResponse.errorList ?: listOf<String>()
                            for (item in errorList) {
                                errorsSet.put(item, "")
                            }
                            val resException: Throwable = ServerErrorsException(errorsSet)
                            val resError: String? = resException.localizedMessage
                            al.result.setValue(Resource.error(resError, resException))
                        }
                    } else if (body != null) {
                        Logger2.warning("Body response is Empty")
                        val res = al.processResponse(body)
                        al.result.setValue(Resource.success(res))
                    } else {
                        Logger2.warning("There is something wrong in body response")
                        // A successful response with a null body is reported as an error with
                        // neither message nor cause.
                        al.result.setValue(Resource.error(null, null))
                    }
                } else {
                    // For failed responses the error message and cause are forwarded, and the
                    // status code is logged.
                    val resError: Throwable? = response.error()
                    val err: String? = resError?.localizedMessage
                    Logger2.error("There is something wrong, code = " + response.code() + ", error = " + err)
                    al.result.setValue(Resource.error(err, resError))
                }
            } else {
                // A null response from the source is also turned into an error with no message.
                Logger2.warning("There is something wrong in NetworkResource")
                al.result.setValue(Resource.error(null, null))
            }
        }
    }
}
