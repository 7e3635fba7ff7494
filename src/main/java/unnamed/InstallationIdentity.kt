/*
 * Pairs an installation id with an auth token; toString prints both, token included.
 */
package unnamed

data class InstallationIdentity(
    val fid: String?,
    val authToken: String?,
) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
