/*
 * Gathers thin forwarding helpers under fixed names: joining and splitting strings, searching with
 * a default mask, map and enum helpers, and internal composable calls that forward to
 * ComposeHelpers. Several names are exact duplicates with the same body, so callers may use either
 * one. StringHelpers and TextConcat both name the whole object.
 */
package unnamed

// kotlin.text and Intrinsics helpers, under the names that the code calls.
object StringUtils {
    /**
     * Splits on any of the delimiters and keeps empty pieces, so "a,,b" split on "," gives a, an
     * empty string and b.
     */
    @JvmStatic
    fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** Intrinsics.stringPlus: a message with the value after it. */
    @JvmStatic
    fun concat(value: Any?, message: String): String = message + value

    /**
     * A null string part prints as "null": null, 1 and "x" give "null1x".
     */
    @JvmStatic
    fun concat(first: String?, second: Any?, third: String?): String = first + second + third

    /**
     * These builder forms append to the caller's builder and return its whole text, not just the
     * added part. A builder holding "a=", with value 5 and suffix ")", gives "a=5)", and the
     * builder keeps that text.
     */
    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    /**
     * A null second value prints as "null": join("id=", null) is "id=null".
     */
    @JvmStatic
    fun join(first: String, second: Any?): String = first + second

    @JvmStatic
    fun join3(first: String, second: Any?, third: String): String = first + second + third

    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendTo(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()

    /**
     * The range includes its end, so "hello" with 1..2 gives "hlo".
     */
    @JvmStatic
    fun removeRange(text: CharSequence, range: IntRange): CharSequence = text.removeRange(range)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /**
     * Gives -1 for empty text.
     */
    @JvmStatic
    fun lastIndex(text: CharSequence): Int = text.lastIndex

    /** CharSequence.indexOf with the decompiled default mask: bit 1 startIndex, bit 2 ignoreCase. */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    /**
     * Follows the same mask rule as the char form. Mask 6 searches from 0 without ignoring case,
     * whatever was passed, while mask 0 uses both arguments as given.
     */
    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    /**
     * Gives null for an empty list, and also when the first element is itself null.
     */
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    /**
     * ordinal and ordinalOf are the same call; ordinals follow declaration order and start at 0.
     */
    @JvmStatic
    fun ordinal(value: Enum<*>): Int = value.ordinal

    @JvmStatic
    fun ordinalOf(value: Enum<*>): Int = value.ordinal

    /**
     * All four build a read-only map with a single entry.
     */
    @JvmStatic
    fun <K, V> singleEntryMap(key: K, value: V): Map<K, V> = mapOf(key to value)

    @JvmStatic
    fun <K, V> mapOfValue(key: K, value: V): Map<K, V> = mapOf(key to value)

    @JvmStatic
    fun <K, V> mapOfPair(key: K, value: V): Map<K, V> = mapOf(key to value)

    @JvmStatic
    fun <K, V> mapOfEntry(key: K, value: V): Map<K, V> = mapOf(key to value)

    // The compiled composables' layout and Koin calls, which they also make under this name.
    internal fun currentScope(composer: Composer, key: Int, scopeComposer: Composer, scopeKey: Int, changed: Boolean) =
        ComposeHelpers.currentScope(composer, key, scopeComposer, scopeKey, changed)

    /**
     * Forwards to the same ComposeHelpers.currentScope call as currentScope, so the two can be
     * swapped freely.
     */
    internal fun currentOwner(composer: Composer, key: Int, scopeComposer: Composer, scopeKey: Int, changed: Boolean) =
        ComposeHelpers.currentScope(composer, key, scopeComposer, scopeKey, changed)

    internal fun resolveViewModel(clazz: Class<*>, scope: Scope, qualifier: org.koin.core.qualifier.Qualifier?, parameters: org.koin.core.parameter.ParametersDefinition?, composer: Composer) =
        ComposeHelpers.resolve(clazz, scope, qualifier, parameters, composer)

    /**
     * Makes the same forward as resolveViewModel.
     */
    internal fun obtainViewModel(clazz: Class<*>, scope: Scope, qualifier: org.koin.core.qualifier.Qualifier?, parameters: org.koin.core.parameter.ParametersDefinition?, composer: Composer) =
        ComposeHelpers.resolve(clazz, scope, qualifier, parameters, composer)

    internal fun startContent(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        ComposeHelpers.applyMaterializer(changed, materializer, updater, composer, key)

    /**
     * Makes the same forward as startContent.
     */
    internal fun materialize(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        ComposeHelpers.applyMaterializer(changed, materializer, updater, composer, key)

    internal fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit) =
        ComposeHelpers.updateCompositeKeyHash(hash, composer, value, block)

    /**
     * Makes the same forward as updateCompositeKeyHash.
     */
    internal fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit) =
        ComposeHelpers.updateCompositeKeyHash(hash, composer, value, block)

    /**
     * Passes the four flags to ComposeHelpers.closeGroups in the order received.
     */
    internal fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposeHelpers.closeGroups(composer, first, second, third, fourth)
}
/**
 * Both aliases name the StringUtils object itself.
 */
typealias StringHelpers = StringUtils

typealias TextConcat = StringUtils
