/*
 * An abstract class with no members, so subclasses inherit no state or behavior.
 */
package unnamed

abstract class ServerMessage
