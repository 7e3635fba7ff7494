/*
 * An interface without members; it exists only as a type.
 */
package unnamed

interface NetworkInfo2
