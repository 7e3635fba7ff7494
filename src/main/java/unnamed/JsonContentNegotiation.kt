/*
 * Registers a JSON converter built from the given instance as a content-negotiation registration
 * for application/json.
 */
package unnamed

private val experimentalFeature = featureOf(ApiFeatureLevel.EXPERIMENTAL)

internal fun ContentNegotiationConfig.register(json: AnnotationScanner) {
    val contentType = MediaTypes.applicationJson
    val converter = Converter(json)
    val configuration = FormatAction.mapEntryToString
    val mime =
        if (contentType == MediaTypes.applicationJson) SharedInstances.sixth else CustomTabsBuilder(contentType)
    // The configuration action is applied to the converter before the registration that holds it
    // is created and added.
    configuration(converter)
    val registration = ConverterRegistration(converter, contentType, mime)
    registrations.add(registration)
}
