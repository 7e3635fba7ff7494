/*
 * An abstract class with no members, only a common base type.
 */
package unnamed

abstract class RequestPayload
