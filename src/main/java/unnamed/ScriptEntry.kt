/*
 * A sealed script type. TextScript holds the URL that a script is loaded from.
 */
package unnamed

/** A script that a web page runs: its code as is (RawScript), or loaded from a URL (TextScript). */
sealed interface ScriptEntry

data class TextScript(val url: String) : ScriptEntry
