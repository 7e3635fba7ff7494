/*
 * Declares an empty interface; implementations take on no required members.
 */
package unnamed

interface ErrorEvent3
