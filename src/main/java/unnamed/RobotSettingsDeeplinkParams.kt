package unnamed

/**
 * As a data class, its equality, hashing and copy cover both asset and indicator.
 */
data class RobotSettingsDeeplinkParams(
    val asset: String,
    val indicator: String
) : DeeplinkParams
