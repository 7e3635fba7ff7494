/*
 * Serializes CurrencyResponseBase as a structure with one element, "data", written and read
 * through CurrencyResponseDataSerializer. serialize opens the structure, writes value.data at
 * index 0 and closes it. deserialize reads element indices until -1, keeps the last decoded data
 * and records in bitField whether index 0 appeared, then passes both to the constructor.
 */
package unnamed

public object CurrencyResponseSerializer : GeneratedElementSerializer<CurrencyResponseBase> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.CurrencyResponseBase", this, 1).apply {
    addElement("data", false)
  }

  public override fun typeParametersSerializers(): Array<ElementSerializer<*>> = SerializerDefaults.typeParameterSerializers

  public override fun serialize(encoder: Encoder, `value`: CurrencyResponseBase) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, CurrencyResponseDataSerializer, value.data)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): CurrencyResponseBase {
    var bitField: Int = 0
    var data: CurrencyResponseData? = null

    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode: Boolean = true
    while (shouldDecode) {
      val index: Int = input.decodeElementIndex(descriptor)
      // Index -1 ends the loop; any index other than 0 throws UnknownFieldException, so the
      // descriptor's single element is the only one accepted.
      when (index) {
        -1 -> shouldDecode = false
        0 -> {
          data = input.decodeSerializableElement(descriptor, 0, CurrencyResponseDataSerializer, data)
          // bitField 1 tells the constructor that data was present in the input.
          bitField = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return CurrencyResponseBase(bitField, data)
  }

  public override fun childSerializers(): Array<ElementSerializer<*>> = arrayOf(CurrencyResponseDataSerializer)
}
