/*
 * A StartState that carries an ErrorBase; equality compares that error.
 */
package unnamed

public data class StartError(val startError: ErrorBase) : StartState(), RunningItem2
