/*
 * Declares a member-less interface that any type can implement.
 */
package unnamed

interface DrawableContract
