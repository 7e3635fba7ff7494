/*
 * Holds an immutable HTTP request: URL, method, headers, an optional body and a map of tags keyed
 * by class. header reads one header by name, newBuilder copies the fields into a fresh
 * ModuleContext for making a changed request, and toString lists method, URL, headers and tags.
 * callState is the only mutable field.
 */
package unnamed

class HttpRequest(
    @JvmField val url : HttpUrl,

    @JvmField val method : String,

    @JvmField val headers : Headers,

    @JvmField val body : RequestBody?,

    tags : Map<Class<*>, Any>
) {

    @JvmField
    var callState: CallState?=null


    @JvmField
    val tags : Map<Class<*>, Any> = tags

    fun header(name : String) = headers[name]

    fun newBuilder() : ModuleContext {
        val builder = ModuleContext(false)
        builder.tags = LinkedHashMap()
        builder.url = url
        builder.method = method
        builder.body = body
        // toMutableMap gives the builder its own tag map, so changing the builder's tags leaves
        // this request's tags as they were.
        builder.tags = if (tags.isEmpty()) LinkedHashMap() else tags.toMutableMap()
        builder.headers = headers.newBuilder()
        return builder
    }

    /**
     * Produces, for example, Request{method=GET, url=..., headers=[a:1, b:2]}; the headers and
     * tags parts appear only when they are non-empty.
     */
    override fun toString(): String = buildString {
        append("Request{"+"method="+method+", url="+url)
        if (headers.size != 0) {
            append(", headers=[")
            headers.forEachIndexed { headerIndex, (headerName, headerValue) ->
                if (headerIndex > 0) {
                    append(", ")
                }
                this.append(headerName).append(':').append(headerValue)
            }
            append(']')
        }
        if (tags.isNotEmpty()) {
            append(", tags=")
            this.append(tags)
        }
        append('}')
    }
}
