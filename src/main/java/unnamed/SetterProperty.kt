/*
 * Property reference that can also write values. Set passes the receiver and value to a Setter
 * wrapping this property, and getSetter returns that same instance.
 */
package unnamed

class SetterProperty : PropertyGetterImpl, PropertyDelegate {
    // The setter is created on first use and reused afterwards.
    private val setter = LazyGetter { Setter(this) }

    constructor(
        container: ContainerType,
        name: String,
        signature: String,
        boundReceiver: Any?,
    ) : super(container, name, signature, boundReceiver)

    constructor(container: ContainerType, descriptor: DescriptorType) : super(container, descriptor)

    override fun getSetter(): SetterAccessor = setter()

    override fun set(receiver: Any?, value: Any?) {
        setter().call(receiver, value)
    }
}
