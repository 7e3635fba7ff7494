/*
 * Pairs an integer code with a name; both fields are read-only.
 */
package unnamed

class NamedCode(val code: Int, val name: String)
