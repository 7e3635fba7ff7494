/*
 * Callable reference that builds its getter and its underlying JVM member lazily, each on first
 * use, through a LazyProvider tagged 0 for the getter and 1 for the member. Both constructors set
 * up the same two lazies, so building from a name and signature or from a descriptor behaves alike
 * afterwards. Calls and getter lookups go through the lazy getter, and delegate lookups go through
 * the lazy member.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.CallableReference

open class ReflectiveCallable : CallableBase, GetterReflectiveCallable {
    val getterLazy: LazyValue

    val memberLazy: Lazy<Any?>

    constructor(container: ContainerType, name: String, signature: String) : super(container, name, signature, CallableReference.NO_RECEIVER) {
        getterLazy = LazyValue(LazyProvider(this, 0))
        // PUBLICATION mode lets several threads compute the member at once; the first stored
        // result wins and is what every later caller sees.
        memberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, LazyProvider(this, 1))
    }

    constructor(container: ContainerType, descriptor: DescriptorType) : super(container, descriptor) {
        getterLazy = LazyValue(LazyProvider(this, 0))
        memberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, LazyProvider(this, 1))
    }

    final override fun getDelegate(receiver1: Any?, receiver2: Any?): Any? {
        return resolveDelegate(memberLazy.value as Member?, receiver1, receiver2)
    }

    final override val getter: Getter
        get() = getterLazy.invoke() as GetterType

    final override fun invoke(receiver1: Any?, receiver2: Any?): Any? {
        return (getterLazy.invoke() as GetterType).call(receiver1, receiver2)
    }

    final override fun propertyGetter(): GetterBase {
        return getterLazy.invoke() as GetterType
    }
}
