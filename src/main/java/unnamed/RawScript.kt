/*
 * Holds a raw string entry, printed by toString as Raw(value=...).
 */
package unnamed

data class RawScript(val value: String) : ScriptEntry {
  override fun toString(): String = "Raw(value=$value)"
}
