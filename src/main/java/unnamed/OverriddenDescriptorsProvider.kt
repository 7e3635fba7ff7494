/*
 * Returns a member's overridden descriptors, first swapping the member for its original() when
 * unsignedLongSerializer is set; copy() carries that flag into a new CopyOptions.
 */
package unnamed

class OverriddenDescriptorsProvider : OverriddenProvider {
    var unsignedLongSerializer: Boolean = false

    fun copy(): CopyOptions {
        return CopyOptions(false, null, null, 
            this.unsignedLongSerializer, 
            null, null, false
        )
    }

    override fun getOverriddenDescriptors(passedDescriptor: Any?): Iterable<*> {
        var descriptor: OverridableMember? = (passedDescriptor as OverridableMember?)
        if (this.unsignedLongSerializer) {
            descriptor = descriptor?.original()
        }
        // A null member, or a null from original(), gives an empty collection.
        return if (descriptor == null) EmptyCollection.INSTANCE else descriptor.overriddenDescriptors()
    }
}
