/*
 * Holds the string GoogleIdTokenParser.parse returns for a response at construction.
 */
package unnamed

class ResponseText(response: JsonObjectWrapper) : ApiResult {
    @JvmField val body: String

    init {
        this.body = GoogleIdTokenParser.parse(response)
    }

}
