/*
 * A SocialAuthAction carrying one SocialAuthType as data.
 */
package unnamed

data class SetSocialAuthType(val type: SocialAuthType) : SocialAuthAction
