/*
 * A marker interface: it declares no members, so implementing it adds no behaviour.
 */
package unnamed

interface CookiesContract
