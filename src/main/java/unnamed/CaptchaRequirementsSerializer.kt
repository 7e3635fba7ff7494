/*
 * Decodes and encodes ItemListWrapper as a structure with one element, destinations, at index 0.
 * The list serializer in ItemListWrapper.childSerializers[0] is used in both directions.
 */
package unnamed

object CaptchaRequirementsSerializer : sz0<ItemListWrapper> {
    val descriptor: yF1 =
        yF1("com.multiplatform.feature.auth.impl.data.rawmodel.IsCaptchaRequiredResponseImpl.CaptchaRequirements", this, 1).apply {
            k("destinations", false)
        }

    override fun a(): SerialDescriptor = descriptor

    override fun b(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun d(decoder: Decoder): ItemListWrapper {
        val c = decoder.s(descriptor)
        var z = true
        // i records which elements were read: bit 1 is set once destinations is decoded. The mask
        // is passed to the ItemListWrapper constructor along with the list.
        var i = 0
        var destinations: List<*>? = null
        while (z) {
            // Index -1 ends the loop, and any index other than 0 throws EW0.
            when (val x = c.e(descriptor)) {
                -1 -> z = false
                0 -> {
                    destinations = c.w(descriptor, 0, ItemListWrapper.childSerializers[0].value, destinations) as List<*>?
                    i = i or 1
                }

                else -> throw EW0(x)
            }
        }
        c.m(descriptor)
        return ItemListWrapper(i, destinations)
    }

    override fun c(encoder: Encoder, value: ItemListWrapper) {
        val c = encoder.a(descriptor)
        c.q(descriptor, 0, ItemListWrapper.childSerializers[0].value, value.items)
        c.w(descriptor)
    }

    override fun e(): Array<KSerializer<*>> = arrayOf(BuiltinSerializers.orNull(ItemListWrapper.childSerializers[0].value))
}
