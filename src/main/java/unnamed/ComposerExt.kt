/*
 * Extension functions and properties on Compose's Composer, each forwarding to one Composer member
 * under one or more names, plus aliases of Composer itself. They hold no state. Correctness rests
 * on the caller keeping Compose's pairing rules: every start call is matched by its end call in
 * nested order, and a slot is read before it is written in the same group.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

// The Composer of the compiled composables: the compiler's calls under the names that the files
// give them (short names are the minified names of the same calls).
typealias UiComposer = androidx.compose.runtime.Composer
typealias AppComposer = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias ComposerHandle = androidx.compose.runtime.Composer

/** Ends the current group, or the current node when isNode. */
fun Composer.end(isNode: Boolean) {
    // A node must be closed with endNode and a replaceable group with endReplaceableGroup, so
    // isNode has to match how the group was opened or the group nesting no longer balances.
    if (isNode) endNode() else endReplaceableGroup()
}

fun Composer.endGroup(isNode: Boolean) = end(isNode)

fun Composer.closeGroup(isNode: Boolean) = end(isNode)

fun Composer.r(isNode: Boolean) = end(isNode)

fun Composer.beginGroup(key: Int) = startReplaceableGroup(key)

fun Composer.R(key: Int) = startReplaceableGroup(key)

fun Composer.S(key: Int): Composer = startRestartGroup(key)

fun Composer.startRestart(key: Int): Composer = startRestartGroup(key)

/**
 * Null means nothing read in the group can change it; otherwise the caller hands the scope the
 * lambda that recomposes this group.
 */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

fun Composer.endRestart(): ScopeUpdateScope? = endRestartGroup()

/**
 * With a data key, Compose can tell apart groups that share a key and keep each one's state when
 * items move.
 */
fun Composer.P(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

fun Composer.isSkipping(): Boolean = skipping

fun Composer.getSkipping(): Boolean = skipping

fun Composer.skipping(): Boolean = skipping

fun Composer.canSkip(): Boolean = skipping

fun Composer.z(): Boolean = skipping

fun Composer.L() = skipToGroupEnd()

fun Composer.skipRest() = skipToGroupEnd()

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

fun Composer.y(): Boolean = defaultsInvalid

fun Composer.N() = startDefaults()

fun Composer.s() = endDefaults()

/**
 * Gives Composer.Empty when the slot was never written, which tells remember-style code to compute
 * a value and store it.
 */
fun Composer.H(): Any? = rememberedValue()

fun Composer.readRemembered(): Any? = rememberedValue()

fun Composer.nextSlot(): Any? = rememberedValue()

fun Composer.writeRemembered(value: Any?) = updateRememberedValue(value)

fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)

fun Composer.c0(value: Any?) = updateRememberedValue(value)

/**
 * Compares with the value stored in the next slot by equals and stores the new one; true means it
 * differs from the last composition.
 */
fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.hasChanged(value: Any?): Boolean = changed(value)

/**
 * Compares by identity rather than equals, so an equal but new instance counts as changed.
 */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.c(value: Float): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun <T> Composer.readLocal(key: CompositionLocal<T>): T = consume(key)

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.startNode() = startReusableNode()

fun Composer.U() = startReusableNode()

fun <T> Composer.m(factory: () -> T) = createNode(factory)

val Composer.O: Boolean get() = inserting

val Composer.isInserting: Boolean get() = inserting

/**
 * Hash of the keys of all enclosing groups, the same on every recomposition at the same position.
 */
val Composer.P: Int get() = compoundKeyHash

val Composer.keyHash: Int get() = compoundKeyHash

val Composer.currentKeyHash: Int get() = compoundKeyHash

/** Starts a replaceable group; endGroup(false) closes it. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** ComposerDefaults (Composer.Empty) under its minified name. */
