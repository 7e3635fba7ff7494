/*
 * Declares an abstract base class with no members, for subclasses to extend.
 */
package unnamed

abstract class FetchOutcome
