/*
 * Declares BasePayload, an abstract class with no members of its own.
 */
package unnamed

abstract class BasePayload
