/*
 * Groups unrelated top-level helpers: a weight modifier, definition and provider wiring, string
 * building, map copies and number-to-name mappings. None of them keeps state of its own. Each
 * works only on the arguments it is given, such as a builder, a map or a parent entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import java.util.Collections
import kotlin.reflect.KClass

/**
 * Gives the element a fixed weight of 1 with fill on, so it takes a share of the free space in its
 * row or column.
 */
fun Modifier.addWeight(): Modifier {
    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
    return this.then(LayoutWeightElement(weight = 1.0f.coerceAtMost(Float.MAX_VALUE), fill = true))
}

fun validateFirst(owner: LifecycleSource) {
}

fun validateSecond(owner: LifecycleSource) {
}

fun validateThird(owner: LifecycleSource) {
}

/**
 * Runs the callback on the Main dispatch target and returns whatever runOn yields.
 */
inline fun ComposeDensityScope.runMain(callback: MainCallback): Any? = runOn(DispatchTarget.Main, callback)

/**
 * Commits the command as a batch of exactly one.
 */
inline fun CanvasScope.commitSingle(command: DrawCommand) {
    commitBatch(command, 1)
}

/**
 * Accepts only 1 to 4 and returns them unchanged; any other value, for example 0 or 5, throws
 * NullPointerException.
 */
fun normalizeTag(tag: Int): Int = when (tag) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

/**
 * Example: for a hash h, an increment of 2 and a factor of 31, the result is (h + 2) * 31; Int
 * overflow wraps silently.
 */
inline fun computeCompositeHash(offset: Long, increment: Int, factor: Int): Int =
    (ColorUtils.hashOf(offset) + increment) * factor

/**
 * Only paramSlot affects the result: its Kotlin class is returned.
 */
fun getKotlinClass(
    application: DefinitionScope,
    definition: String,
    parameters: DefinitionParameters,
    scope: String,
    paramSlot: Class<*>,
): KClass<*> = paramSlot.kotlin

inline fun newChild(parent: TypeEntry, provider: SingleInstanceProvider, label: String): KoinDefinition {
    return KoinDefinition(parent, provider)
}

/**
 * The configure block runs through FloatStateFactory before the definition is returned, so callers
 * get it already set up.
 */
inline fun newConfiguredChild(
    parent: TypeEntry,
    provider: SingleInstanceProvider,
    noinline configure: KoinDefinition.() -> Unit,
): KoinDefinition {
    val definition = KoinDefinition(parent, provider)
    FloatStateFactory.configure(definition, configure)
    return definition
}

/**
 * The provider is added to parent before it is returned, so parent already owns it when the caller
 * sees it.
 */
inline fun createChildProvider(beanDefinition: BeanDefinition, parent: TypeEntry): SingleInstanceProvider {
    val provider = SingleInstanceProvider(beanDefinition)
    parent.add(provider)
    return provider
}

fun finalize(key: Int, composer: Composer, root: Boolean): Any? {
    composer.r(root)
    composer.R(key)
    return composer.H()
}

/**
 * Example: separator ',', prefix "a" and token "b" give "ab,".
 */
inline fun stringPlusChar(separator: Char, prefix: String, token: String): String =
    ((prefix).plus(token)).plus(separator)

inline fun stringPlus(value: String, suffix: String): String = (value).plus(suffix)

inline fun stringConcat(base: String, addition: String, separator: String): String =
    (((base).plus(addition)).plus(separator))

/**
 * Appends to the caller's builder and returns all of its contents, including earlier text; a
 * builder holding "x" with 3 and ';' gives "x3;".
 */
inline fun appendPair(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

inline fun appendBracketed(builder: StringBuilder, index: Int, prefix: String, body: String, suffix: String): String {
    builder.append(index)
    builder.append(prefix)
    builder.append(body)
    builder.append(suffix)
    return builder.toString()
}

/**
 * A Throwable with no message makes StringBuilder append the text "null".
 */
inline fun append(error: Throwable, builder: StringBuilder): String {
    builder.append(error.message)
    return builder.toString()
}

/**
 * Always returns a new empty builder; neither argument is read.
 */
fun validate(content: String, lastPopped: String): StringBuilder = StringBuilder()

fun singletonMap(key: Class<*>, value: ComponentEntry): HashMap<Class<*>, ComponentEntry> {
    val map = HashMap<Class<*>, ComponentEntry>()
    map[key] = value
    return map
}

/**
 * Copies the source first, so later changes to source do not show through, and the returned map
 * rejects writes.
 */
fun <K, V> immutableCopy(source: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(source))

inline fun insertEntry(
    definition: BeanDefinition,
    type: KClass<*>,
    qualifier: DefinitionQualifier,
    output: LinkedHashMap<KClass<*>, Any?>,
    key: KClass<*>,
) {
    // An existing entry under the same key is overwritten.
    output[key] = FloatStateFactory.indexKey(type, qualifier, definition.a)
}

inline fun addByte(
    builder: OptionBuilder,
    firstKey: String,
    firstValue: Boolean,
    secondKey: String,
    secondValue: Boolean,
) {
    builder.setFlag(firstKey, firstValue)
    builder.setFlag(secondKey, secondValue)
    val entry = PendingEntry()
    // The list is created only on first use, with room for one entry; every call then adds one new
    // PendingEntry.
    if (builder.entries == null) {
        builder.entries = ArrayList(1)
    }
    builder.entries!!.add(entry)
}

inline fun registerCallbacks(
    registry: Constant,
    first: Class<*>,
    firstService: Class<*>,
    second: Class<*>,
    secondService: Class<*>,
) {
    // Each class is registered as providing its paired service, first before second.
    registry.register(first).provides(firstService)
    registry.register(second).provides(secondService)
}

/**
 * Does the same appends as appendBracketed but returns nothing.
 */
inline fun appendParts(builder: StringBuilder, index: Int, first: String, second: String, third: String) {
    builder.append(index)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * Maps 1 to 9 to fixed alignment names, for example 4 gives "RIGHT"; any other value throws
 * NullPointerException.
 */
fun alignmentName(value: Int): String {
    return when (value) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }
}
