/*
 * Holds a list of user accounts as one immutable data value.
 */
package unnamed

data class PlatformUserAccounts(val accounts: List<UserAccount>)
