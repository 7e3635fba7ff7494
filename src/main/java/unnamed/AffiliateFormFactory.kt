/*
 * Builds an affiliate form request, together with a tracking record, from an ad id and an
 * affiliate id. Environment name, landing page and locale prefix plus country feed a shared
 * tracking id.
 */
package unnamed

import java.util.Locale

class AffiliateFormFactory(
    private val appInfoProvider: AnalyticsRepository
) {
    fun createAffiliateForm(adId: String, affiliateId: String): AffiliateResult {
        val msgType = (appInfoProvider as AppInfoImpl).environment.name
        val baseTrackId = appInfoProvider.landingPage.getOrDefault("")
        val regionRequests = ApiErrorSupport.getLocaleProvider()
        val regionPrefix = regionRequests.prefix
        // Uppercasing with Locale.ROOT keeps the country code the same on any device locale.
        val country = regionRequests.country.toUpperCase(Locale.ROOT)
        val internalRegion = "${regionPrefix}$country"

        val trackingId = createTrackingId(msgType, internalRegion, baseTrackId)
        // A non-numeric affiliateId gives trId 0, and appsflyerId is built from the same inputs as
        // trackingId.
        return AffiliateResult(
            AffiliateRequest(
                path = "/l/affiliate-new-form/affiliate",
                method = AffiliateRequestBody(internalRegion, trackingId, adId, affiliateId = affiliateId)
            ),
            internalRegion,
            TrTraffic(
                trId = affiliateId.toLongOrNull() ?: 0L,
                appsflyerId = createTrackingId(msgType, internalRegion, baseTrackId),
                reqId = adId,
                eventType = "affiliate-new-form",
                siteId = "affiliate"
            )
        )
    }

    private companion object {
        fun createTrackingId(site: String,region: String, randomId: String): String {
            // Keeps only the digits, so "ab12-3" becomes "123", and text with no digits leaves the
            // id ending in "_".
            val formatRandomId = randomId.toList().filter { it.isDigit() }.toCharArray().concatToString()
            return "${site}_${region}_$formatRandomId"
        }
    }
}
