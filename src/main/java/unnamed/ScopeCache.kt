/*
 * Keeps one instance per scope, keyed by the DefinitionScope id. get checks the scope qualifier,
 * runs the creation block under a lock on this cache, then reads the map. resolve reuses a cached
 * entry or delegates to ScopeBase, and release fires onClose before removing the entry.
 */
package unnamed

import java.util.HashMap

class ScopeCache<T>(definition: BeanDefinition<T>) : ScopeBase<T>(definition) {

    /**
     * Must be assigned before any method runs, or access throws.
     */
    lateinit var instances: HashMap<String, T>

    override fun release(definitionScope: DefinitionScope?) {
        definitionScope?.let { key ->
            scope.callbacks.onClose?.invoke(instances[key.id])
            instances.remove(key.id)
        }
    }

    override fun resolve(context: InstanceContext): T {
        return when {
            instances[(context.scope as DefinitionScope).id] == null -> super.resolve(context)
            else -> instances[(context.scope as DefinitionScope).id]
                ?: throw IllegalStateException("Scoped instance not found for " + (context.scope as DefinitionScope).id + " in " + scope)
        }
    }

    override fun releaseAll() {
        // Clears all entries without calling onClose.
        instances.clear()
    }

    override fun get(context: InstanceContext): T {
        if ((context.scope as DefinitionScope).scopeQualifier != scope.scopeQualifier) {
            throw IllegalStateException("Wrong Scope: trying to open instance for " + (context.scope as DefinitionScope).id + " in " + scope)
        }
        val block = CapturingLambda(17, this, context)
        synchronized(this) {
            block.invoke()
        }
        return instances[(context.scope as DefinitionScope).id]
            ?: throw IllegalStateException("Scoped instance not found for " + (context.scope as DefinitionScope).id + " in " + scope)
    }
}
