/*
 * Holds redirect defaults: GET and HEAD as redirect methods, a holder created from the plugin's
 * name, and a check for statuses 301, 302, 303, 307 and 308.
 */
package unnamed

public object HttpRedirectDefaults {
    /**
     * Predefined redirect request methods.
     */
    @JvmField
    public val redirectMethods: Set<HttpMethod> = setOf(HttpMethod.Get, HttpMethod.Head)

    /**
     * Holder created for the "io.ktor.client.plugins.HttpRedirect" name.
     */
    @JvmField
    public val pluginKey: TimeUnitHolder = HolderFactory.create("io.ktor.client.plugins.HttpRedirect")

    @JvmStatic
    public fun isRedirectStatus(status: HttpStatusCode): Boolean {
        // Only numeric codes are compared, so a status's description never affects the result.
        val value = status.value
        return value == HttpStatusCode.MovedPermanently.value ||
            value == HttpStatusCode.Found.value ||
            value == HttpStatusCode.TemporaryRedirect.value ||
            value == HttpStatusCode.PermanentRedirect.value ||
            value == HttpStatusCode.SeeOther.value
    }
}
