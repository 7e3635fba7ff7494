/*
 * Declares an interface with no members to implement.
 */
package unnamed

interface HeadersSource
