/*
 * Reads a property through a GetterImpl that is built on first use and held in a CachedValue, so
 * getter, caller, get and invoke all share that one getter. Both constructors set up the same two
 * lazy fields. The delegate member is looked up on demand by the property name plus "$delegate"
 * and its signature, and getDelegate calls that member on the receiver.
 */
package unnamed

import java.lang.reflect.Member

open class PropertyGetterImpl : CallableBase<Any?, Any?>, PropertyAccessor {
    constructor(container: ContainerType, name: String, signature: String, receiver: Any?) : super(container, name, signature, receiver) {
        getterLazy = CachedValue { GetterImpl(this) }
        // PUBLICATION mode lets concurrent threads each run the lookup, but only the first result
        // is kept.
        delegateLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            this.container.findMethodDeclaredOrNull("${this.name}\$delegate", this.signature)
        }
    }

    constructor(container: ContainerType, descriptor: DescriptorType) : super(container, descriptor) {
        getterLazy = CachedValue { GetterImpl(this) }
        delegateLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            this.container.findMethodDeclaredOrNull("${this.name}\$delegate", this.signature)
        }
    }

    private val getterLazy: CachedValue<GetterImpl<Any?>>
    private val delegateLazy: Lazy<Member?>

    override val getter: PropertyGetter<Any?>
        get() = getterLazy.invoke()

    override fun getDelegate(receiver: Any?): Any? {
        return callMember(delegateLazy.value, receiver, null)
    }

    override fun invoke(receiver: Any?): Any? = get(receiver)

    override fun get(receiver: Any?): Any? = getterLazy.invoke().call(receiver)

    override val caller: GetterBase
        get() = getterLazy.invoke()
}
