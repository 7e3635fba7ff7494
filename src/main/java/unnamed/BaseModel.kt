/*
 * Declares BaseModel, an abstract class with no members of its own.
 */
package unnamed

abstract class BaseModel
