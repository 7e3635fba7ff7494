/*
 * Connects compiled Layout calls to Compose UI and Koin. A compiled Layout makes its node with a
 * NodeSetters factory and pushes the measure policy, locals, modifier and key hash through
 * NodeUpdater or ComposeHelpers. It runs the modifier's materializer, which then opens the content
 * group, and ends its groups with closeGroups. Koin lookups go through currentScope, which opens a
 * group that the caller ends, and then through resolve. Many aliases and one-letter names lead to
 * a few function bodies, so changing one body changes every name that reaches it.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// What the compiled Layout calls use: ComposeUiNode's node factory and setters, Updater.set, the
// materializer and the group ends, under the names that the files give them.
internal typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
/**
 * All of these aliases name the same SkippableUpdater over ComposeUiNode, so any of them can stand
 * for another.
 */
internal typealias SkippableNodeUpdater = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
internal typealias SkippableScope = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
internal typealias UpdaterScope = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
internal typealias NodeScope = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
internal typealias NodeUpdateScope = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>
internal typealias ComposeNodeFactory = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>

/** ComposeUiNode's companion: the node factory and the setters of a layout node. */
internal object NodeSetters {
    // factory, CONSTRUCTOR, constructor, nodeFactory and b all return ComposeUiNode.Constructor,
    // which is read again on each access.
    val factory: () -> ComposeUiNode get() = ComposeUiNode.Constructor
    val CONSTRUCTOR: () -> ComposeUiNode get() = ComposeUiNode.Constructor
    val constructor: () -> ComposeUiNode get() = ComposeUiNode.Constructor
    val nodeFactory: () -> ComposeUiNode get() = ComposeUiNode.Constructor
    val b: () -> ComposeUiNode get() = ComposeUiNode.Constructor
    // The four measure-policy names all return ComposeUiNode.SetMeasurePolicy.
    val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy
    val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy
    val setPolicy: ComposeUiNode.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy
    val e: ComposeUiNode.(MeasurePolicy) -> Unit get() = ComposeUiNode.SetMeasurePolicy
    // The five key-hash names all return ComposeUiNode.SetCompositeKeyHash, the kind of block that
    // updateCompositeKeyHash takes.
    val setKeyHash: ComposeUiNode.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash
    val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash
    val SET_COMPOSITE_KEY_HASH: ComposeUiNode.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash
    val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash
    val f: ComposeUiNode.(Int) -> Unit get() = ComposeUiNode.SetCompositeKeyHash
    // The five locals names all return the setter of the resolved composition locals.
    val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals
    val setLocalMap: ComposeUiNode.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals
    val SET_RESOLVED_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals
    val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals
    val d: ComposeUiNode.(CompositionLocalMap) -> Unit get() = ComposeUiNode.SetResolvedCompositionLocals
    // The modifier setter has only this one name.
    val setModifier: ComposeUiNode.(Modifier) -> Unit get() = ComposeUiNode.SetModifier
}

/**
 * NodeUpdaters and UiNodeOps are further names for NodeSetters.
 */
internal typealias NodeUpdaters = NodeSetters
internal typealias UiNodeOps = NodeSetters

/** Updater.set: the value is applied to the node when it is new or changed. */
internal object NodeUpdater {
    /**
     * Each call wraps the given composer in a new Updater, which keeps no state between calls, so
     * nothing has to be set up first.
     */
    fun <T> set(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    /**
     * update and g are the same call as set.
     */
    fun <T> update(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) = set(composer, value, block)

    fun <T> g(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) = set(composer, value, block)
}

/**
 * Updaters and ComposerSetter are further names for NodeUpdater.
 */
internal typealias Updaters = NodeUpdater
internal typealias ComposerSetter = NodeUpdater

/** The compiled Layout's calls around a node's content. */
internal object ComposeHelpers {
    /** The node's composite key hash, set when new or changed (Updater.set with its own check). */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        // inserting covers the first composition, when nothing is remembered yet. Otherwise the
        // remembered slot is compared with hash: with 42 remembered, a hash of 42 skips and a hash
        // of 43 writes.
        if (composer.inserting || composer.rememberedValue() != hash) {
            // The new hash is stored before the block runs, so the next pass compares against it.
            composer.updateRememberedValue(hash)
            // The check uses hash, but the node receives value, and callers pass the two
            // separately.
            composer.apply(value, block)
        }
    }

    /**
     * updateKeyHash and applyKeyHash are further names for updateCompositeKeyHash.
     */
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    /** Runs the modifier's materializer on the node, then opens the content's group. */
    @Suppress("UNCHECKED_CAST")
    fun applyMaterializer(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) {
        (materializer as (SkippableUpdater, Composer, Int) -> Unit).invoke(updater, composer, changed)
        // key's group stays open for the content after this returns, and the caller has to end it,
        // for example through closeGroups.
        composer.startReplaceableGroup(key)
    }

    /**
     * applyModifier through emitContent are further names for applyMaterializer, with the same
     * parameters and the same effects.
     */
    fun applyModifier(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        applyMaterializer(changed, materializer, updater, composer, key)

    fun applySkippable(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        applyMaterializer(changed, materializer, updater, composer, key)

    fun invokeMaterializer(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        applyMaterializer(changed, materializer, updater, composer, key)

    fun startSkippable(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        applyMaterializer(changed, materializer, updater, composer, key)

    fun emitContent(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        applyMaterializer(changed, materializer, updater, composer, key)

    /**
     * The result is what applyMaterializer and its aliases take as materializer, and they cast it
     * back to a function of updater, composer and changed flags.
     */
    fun materializerOf(modifier: Modifier): Any = androidx.compose.ui.layout.materializerOf(modifier)

    /** Ends four groups in turn; each flag says whether that one is a node. */
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Groups end in call order, so first must be the innermost open group and fourth the
        // outermost. Four calls must match four open groups, or the composer's groups go out of
        // balance.
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /**
     * endGroups through endNodes forward to closeGroups unchanged.
     */
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    fun endLayoutGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    /**
     * Koin's koinInject as compiled: opens the call's group and gives Koin's scope in the
     * composition; the caller remembers the lookup and closes the group.
     */
    fun currentScope(composer: Composer, key: Int, scopeComposer: Composer, scopeKey: Int, changed: Boolean): Scope {
        // The group opens on composer, while the Koin scope is read through scopeComposer.
        composer.startReplaceableGroup(key)
        // currentKoinScope reads the scope that the composition provides at this point, so the
        // result depends on where in the tree this runs.
        return composeCall(scopeComposer) { currentKoinScope() }
    }

    /**
     * currentViewModelOwner is the same call, and it returns the Koin scope.
     */
    fun currentViewModelOwner(composer: Composer, key: Int, scopeComposer: Composer, scopeKey: Int, changed: Boolean): Scope =
        currentScope(composer, key, scopeComposer, scopeKey, changed)

    /** The instance of the class that the scope gives, for the qualifier and parameters. */
    fun resolve(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?, composer: Composer): Any =
        scope.get(clazz.kotlin, qualifier, parameters)

    /**
     * createViewModel asks the Koin scope for clazz exactly as resolve does, and Koin throws when
     * no definition matches clazz and qualifier.
     */
    fun createViewModel(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?, composer: Composer): Any =
        resolve(clazz, scope, qualifier, parameters, composer)

    /** Opens a group and reads its remembered value. */
    fun nextRemembered(key: Int, composer: Composer, changed: Boolean): Any? {
        // The group opened here stays open on return, and the caller must end it after using the
        // value.
        composer.startReplaceableGroup(key)
        // Gives Composer.Empty when nothing is remembered yet, as on the first composition, so
        // callers test the result against ComposerDefaults.EMPTY.
        return composer.rememberedValue()
    }
}

/**
 * ComposeSupport is a further name for ComposeHelpers.
 */
internal typealias ComposeSupport = ComposeHelpers

/** The same calls under the minified names that some compiled composables keep. */
internal object WT {
    /**
     * i forwards to currentScope and leaves the group it opens for the caller to end.
     */
    fun i(composer: Composer, key: Int, scopeComposer: Composer, scopeKey: Int, changed: Boolean) =
        ComposeHelpers.currentScope(composer, key, scopeComposer, scopeKey, changed)

    /**
     * j forwards to resolve.
     */
    fun j(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?, composer: Composer) =
        ComposeHelpers.resolve(clazz, scope, qualifier, parameters, composer)

    /**
     * v forwards to applyMaterializer, so the content group it opens must be ended later.
     */
    fun v(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) =
        ComposeHelpers.applyMaterializer(changed, materializer, updater, composer, key)

    /**
     * w forwards to updateCompositeKeyHash.
     */
    fun w(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        ComposeHelpers.updateCompositeKeyHash(hash, composer, value, block)

    /**
     * x forwards to closeGroups, ending four groups innermost first.
     */
    fun x(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposeHelpers.closeGroups(composer, first, second, third, fourth)
}

internal object LayoutMaterializer {
    /**
     * Forwards to ComposeHelpers.materializerOf, so both give the same kind of materializer.
     */
    fun materializerOf(modifier: Modifier): Any = ComposeHelpers.materializerOf(modifier)
}

/**
 * Materializers and LayoutHelpers are further names for LayoutMaterializer.
 */
internal typealias Materializers = LayoutMaterializer
internal typealias LayoutHelpers = LayoutMaterializer

/** The Modifier companion, the empty modifier. */
object BaseModifier {
    /**
     * Both names return the Modifier companion, the empty chain that new modifier chains start
     * from.
     */
    val instance: Modifier get() = Modifier
    val INSTANCE: Modifier get() = Modifier
}

/**
 * EmptyModifier and ModifierCompanion are further names for BaseModifier.
 */
typealias EmptyModifier = BaseModifier
typealias ModifierCompanion = BaseModifier

/** Composer.Empty: what rememberedValue gives when nothing is remembered. */
object ComposerDefaults {
    /**
     * All three names give the same Composer.Empty object, so a remembered value is compared with
     * it by identity.
     */
    val EMPTY: Any get() = Composer.Empty
    val empty: Any get() = Composer.Empty
    val a: Any get() = Composer.Empty
}
