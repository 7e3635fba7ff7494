/*
 * Event carrying a social auth type and an optional currency, compared by value.
 */
package unnamed

data class DoRequestEvent(
    val socialAuthType: SocialAuthType,
    val selectedCurrency: String?
): EventWrapper
