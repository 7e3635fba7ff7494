/*
 * Holds one target, either the given ResponseHandler or a UTF-8 SourceReader over a ByteSource,
 * and passes response callbacks on to it.
 */
package unnamed

import java.io.IOException

public class StreamWriterAdapter : ResponseCallback {

    val target: Any

    public constructor(writer: ResponseHandler) {
        target = writer
    }

    /**
     * Only an instance built with the ResponseHandler constructor can take this call, since target
     * is cast back to that type.
     */
    public override fun onResponse(url: String, responseCode: Int, error: IOException, body: ByteArray, headers: Map<String, List<String>>) {
        (target as ResponseHandler).handleResponse(url, responseCode, error, body, headers)
    }

    public constructor(stream: ByteSource) {
        target = SourceReader(stream, Charsets.UTF_8)
    }
}
