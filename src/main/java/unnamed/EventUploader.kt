/*
 * Sends one JSON upload over an HTTP connection when closed. close reads the API key and min ID
 * length from the provider's configuration, stamps the current UTC time, writes the body through
 * writeBody, then stores the status and response text in response. Callers set events, and
 * optionally metadata, before closing. The connection is disconnected and the output closed even
 * when a step throws.
 */
package unnamed

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EventUploader(
    private val connection: HttpURLConnection,
    private val output: OutputStream?,
    private val metadataProvider: Metadata
) : Closeable {
    var minIdLength: Int? = null
    var metadata: CustomTabsData? = null
    lateinit var apiKey: String
    /**
     * Spliced into the body verbatim as the events value, so it must already be JSON text, such as
     * an array.
     */
    lateinit var events: String
    lateinit var clientUploadTime: String
    lateinit var response: ApiResponse

    @Throws(IOException::class)
    override fun close() {
        try {
            val config = metadataProvider.configuration as Configuration
            apiKey = config.apiKey
            // Millisecond UTC timestamp with a literal Z suffix.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            clientUploadTime = format.format(Date(System.currentTimeMillis()))
            minIdLength = config.minIdLength
            writeBody()
            // The body must be complete before getResponseCode; an IOException from that call is
            // outside the inner catch and propagates.
            output?.close()
            val responseCode: Int = connection.getResponseCode()
            var `in`: InputStream? = null
            try {
                `in` = Metadata.openInputStream(connection)
                val bufferedReader =
                    BufferedReader(InputStreamReader(`in`, Charsets.UTF_8), 8192)
                // A read failure on the response stream is reported as status 408 with no text
                // rather than thrown.
                response = ApiResponse.fromResponse(
                    responseCode,
                    bufferedReader.use { it.readText() }
                )
            } catch (e: IOException) {
                // 408: the request could not be completed
                response = ApiResponse.fromResponse(408, null)
            } finally {
                `in`?.close()
            }
        } finally {
            disconnect()
            output?.close()
        }
    }

    fun disconnect() {
        connection.disconnect()
    }

    @Throws(IOException::class)
    fun writeBody() {
        output?.let { out ->
            val body = StringBuilder()
            body.append("{\"api_key\":\"")
                .append(apiKey)
                .append("\",\"client_upload_time\":\"")
                .append(clientUploadTime)
                .append("\",\"events\":")
                .append(events)

            // Example: minIdLength 5 adds an options object with min_id_length 5, while null
            // leaves options out.
            minIdLength?.let {
                body.append(",\"options\":{\"min_id_length\":$it}")
            }

            // Added only when metadata is set and reports that it has any.
            metadata?.takeIf { it.hasMetadata() }?.let {
                body.append(",\"request_metadata\":{\"sdk\":")
                    .append(it.collectMetadataJson())
                    .append("}")
            }

            body.append("}")
            val bodyBytes: ByteArray = body.toString().toByteArray(Charsets.UTF_8)
            out.write(bodyBytes, 0, bodyBytes.size)
        }
    }
}
