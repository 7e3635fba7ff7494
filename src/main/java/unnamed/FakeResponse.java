/*
 * A ClientSession whose request, body, headers, trailers, timestamps and coroutine context are
 * fixed at construction, taken from a ResponseData and a given context. The getters return those
 * stored values.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class FakeResponse extends ClientSession {

    public final RequestInfo request;

    public final ResponseBody body;

    public final HeaderSet headers;

    public final HeaderSet trailers;

    public final Timestamps timestamps;

    public final CoroutineContext coroutineContext;

    /**
     * Fields are read once here, so later reassignment of the ResponseData fields does not affect
     * this response.
     */
    public FakeResponse(@NotNull ResponseData requestBuilder,
                        @NotNull CoroutineContext context) {
        super();
        this.request = requestBuilder.request;
        this.body = requestBuilder.body;
        this.headers = requestBuilder.headers;
        this.trailers = requestBuilder.trailers;
        this.timestamps = requestBuilder.timestamps;
        this.coroutineContext = context;
    }

    @NotNull
    @Override
    public RequestInfo getRequest() {
        return this.request;
    }

    @NotNull
    @Override
    public Timestamps getTimestamps() {
        return this.timestamps;
    }

    @Override
    public HeaderSet getHeaders() {
        return this.headers;
    }

    @Override
    public HeaderSet getTrailers() {
        return this.trailers;
    }

    @NotNull
    @Override
    public ProtocolInfo getProtocol() {
        // Protocol and cache response are not available: both of these getters always throw
        // IllegalStateException.
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public CachedResponse getCacheResponse() {
        throw new IllegalStateException("This is a fake response");
    }

    @NotNull
    @Override
    public ResponseBody getBody() {
        return this.body;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
