/*
 * Converts OpenUrlDeeplinkParamsImpl to and from a structure with one string field, url, at index
 * 0. Encoding writes that field and then closes the structure. Decoding reads field indices until
 * -1, closes the structure and builds the object from what it collected.
 */
package unnamed

object OpenUrlDeeplinkParamsSerializer : sz0<OpenUrlDeeplinkParamsImpl> {
    override val descriptor: yF1 = yF1(
        "com.multiplatform.core.deeplinks.base.data.rawmodel.OpenUrlDeeplinkParamsImpl",
        this,
        1
    ).apply {
        k("url", false)
    }

    override fun a(): SerialDescriptor = descriptor

    override fun b(): Array<KSerializer<*>> = a90.c_2

    override fun e(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.a
    )

    override fun c(encoder: Encoder, value: OpenUrlDeeplinkParamsImpl) {
        val descriptor = this.descriptor
        val composite = encoder.a(descriptor)
        composite.v(descriptor, 0, value.url)
        composite.w(descriptor)

    }


    override fun d(decoder: Decoder): OpenUrlDeeplinkParamsImpl {
        val descriptor = this.descriptor

        val composite = decoder.s(descriptor)

        var input_index_0: String? = null
        // input_readSome becomes 1 once url has been read and goes to the constructor with the
        // value, which stays null if the field never appears.
        var input_readSome = 0

        var input_currentIndex = 0
        var input_readAll = false

        while (!input_readAll) {
            input_currentIndex = composite.e(descriptor)
            // An index of -1 ends the loop, 0 reads url, and any other index throws EW0 carrying
            // that index.
            when (input_currentIndex) {
                -1 -> input_readAll = true

                0 -> {
                    input_index_0 = composite.j(descriptor, 0)
                    input_readSome = 1
                }

                else -> throw EW0(input_currentIndex)

            }

        }

        composite.m(descriptor)
// Построение объекта делается через явный конструктор
        return OpenUrlDeeplinkParamsImpl(
            input_readSome,
            input_index_0

        )
    }


}
