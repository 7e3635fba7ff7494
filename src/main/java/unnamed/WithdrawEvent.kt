/*
 * Declares WithdrawEvent, a marker interface with no members of its own.
 */
package unnamed

interface WithdrawEvent
