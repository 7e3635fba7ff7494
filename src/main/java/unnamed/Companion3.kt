/*
 * Declares an empty singleton object with no members or behavior.
 */
package unnamed

object Companion3
