/*
 * Holds one SameSite value, NONE, which is also reachable through the SameSitePolicy alias.
 */
package unnamed

/** A cookie's SameSite attribute, written into the cookie string by name. */
enum class SameSite { NONE }

typealias SameSitePolicy = SameSite
