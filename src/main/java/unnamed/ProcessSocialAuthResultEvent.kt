/*
 * Event carrying a Google account and an optional selected currency.
 */
package unnamed

data class ProcessSocialAuthResultEvent(
    val socialUser: GoogleAccount, val selectedCurrency: String?
): ErrorEvent3
