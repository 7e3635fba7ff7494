/*
 * An event carrying a withdraw URL; events are equal when their URLs match.
 */
package unnamed

public data class WithdrawActionUrlChanged(val url: String) : WithdrawEvent
