/*
 * An event carrying the clicked account, delivered as an account screen event.
 */
package unnamed

data class OnAccountClick(val account: Account2) : AccountScreenEvent
