/*
 * Pairs an optional robot asset with whether it is for moderation.
 */
package unnamed

data class RobotAssetState(
    val asset: RobotAsset?,
    val isForModeration: Boolean
)
