/*
 * An abstract class with no members, so a subclass gains only a common base type.
 */
package unnamed

abstract class PackageQueryParam
