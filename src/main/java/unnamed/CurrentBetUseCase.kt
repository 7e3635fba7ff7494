/*
 * A marker interface with no members; a type opts in by implementing it.
 */
package unnamed

interface CurrentBetUseCase
