/*
 * Declares an empty interface; implementations need no members.
 */
package unnamed

interface HttpErrorMapper
