/*
 * Serializes IsCaptchaRequiredInnerData as a structure with one nullable element,
 * "captcha_requirements", handled by CaptchaRequirementsSerializer. serialize writes
 * value.captchaRequirements at index 0, and null is allowed. deserialize reads element indices
 * until -1, keeps the last decoded value and sets bitField when index 0 appeared, then builds the
 * result from both.
 */
package unnamed

public object IsCaptchaRequiredInnerDataSerializer : GeneratedElementSerializer<IsCaptchaRequiredInnerData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.IsCaptchaRequiredResponseImpl.InnerData", this, 1).apply {
    addElement("captcha_requirements", false)
  }

  public override fun typeParametersSerializers(): Array<ElementSerializer<*>> = SerializerDefaults.typeParameterSerializers

  public override fun serialize(encoder: Encoder, `value`: IsCaptchaRequiredInnerData) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The nullable encode call lets a null captchaRequirements be written in place of an object.
    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, CaptchaRequirementsSerializer, value.captchaRequirements)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): IsCaptchaRequiredInnerData {
    var bitField: Int = 0
    var captchaRequirements: ItemListWrapper? = null

    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode: Boolean = true
    while (shouldDecode) {
      val index: Int = input.decodeElementIndex(descriptor)
      // Index -1 ends decoding, 0 reads the element, and any other index throws
      // UnknownFieldException.
      when (index) {
        -1 -> shouldDecode = false
        0 -> {
          captchaRequirements = input.decodeNullableSerializableElement(descriptor, 0, CaptchaRequirementsSerializer, captchaRequirements)
          // bitField 1 marks the element as present, even when its decoded value is null.
          bitField = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return IsCaptchaRequiredInnerData(bitField, captchaRequirements)
  }

  /**
   * Wrapped as nullable so the child serializer list matches the nullable element above.
   */
  public override fun childSerializers(): Array<ElementSerializer<*>> =
    arrayOf(SerializerWrappers.nullable(CaptchaRequirementsSerializer))
}
