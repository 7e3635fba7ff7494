/*
 * Caches one instance: getOrCreate builds it under this object's lock on first use, and release
 * hands the current instance, possibly null, to onRelease and clears it so the next call rebuilds.
 */
package unnamed

class SingleInstanceProvider<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {

    var instance : T? = null

    override fun create(context: ComposeViewRef): T = instance ?: super.create(context)

    override fun release(scope: DefinitionScope?) {
        definition.callback.onRelease?.invoke(instance)
        instance = null
    }

    override fun getOrCreate(context: ComposeViewRef): T {
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    override fun close() {
        release(null)
    }
}
