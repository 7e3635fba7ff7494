/*
 * Serializer for DataWithInfoAndProperties that maps its fourteen fields to named elements in a
 * fixed index order. The descriptor fixes names and indices. serialize writes each field at its
 * index, and deserialize reads elements in whatever order the decoder yields them. While reading,
 * deserialize records each index it has seen in a bitmask and hands that mask to the constructor.
 * Element 4 uses the serializer stored in DataWithInfoAndProperties.childSerializers, so encoding,
 * decoding and childSerializers all share it.
 */
package unnamed

internal object DataWithInfoAndPropertiesSerializer : PluginSerializer<DataWithInfoAndProperties> {

    /**
     * Every element is added with false, and the order of the addElement calls sets the indices
     * that serialize and deserialize use. For example, "session_id" is index 12. Reordering these
     * calls without reordering both methods would pair wrong names with values.
     */
    override val descriptor: TypeDescriptor = GeneratedDescriptor("com.calmeria.events.api.model.DataWithInfoAndProperties", DataWithInfoAndPropertiesSerializer, 14).apply {
        addElement("event_id", false)
        addElement("event_type", false)
        addElement("tracker_id", false)
        addElement("identity", false)
        addElement("user_properties", false)
        addElement("event_properties", false)
        addElement("device", false)
        addElement("language", false)
        addElement("platform", false)
        addElement("app_name", false)
        addElement("current_app_version", false)
        addElement("sdk_version", false)
        addElement("session_id", false)
        addElement("utc_time", false)
    }


    /**
     * Writes all fourteen elements in index order between beginStructure and endStructure. Each
     * index here must match the descriptor position of the same name.
     */
    override fun serialize(encoder: ValueEncoder, value: DataWithInfoAndProperties) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.eventId)
        output.encodeStringElement(descriptor, 1, value.eventType)
        output.encodeStringElement(descriptor, 2, value.trackerId)
        output.encodeSerializableElement(descriptor, 3, IdentitySerializer, value.identity)
        // The user-properties map has no fixed serializer here and is taken from the model's
        // shared childSerializers array at index 4.
        output.encodeSerializableElement(
            descriptor,
            4,
            DataWithInfoAndProperties.childSerializers[4],
            value.userProperties
        )
        output.encodeSerializableElement(descriptor, 5, EventPropertiesSerializer, value.eventProperties)
        output.encodeSerializableElement(descriptor, 6, DeviceSerializer, value.device)
        output.encodeStringElement(descriptor, 7, value.language)
        output.encodeStringElement(descriptor, 8, value.platform)
        output.encodeStringElement(descriptor, 9, value.appName)
        output.encodeStringElement(descriptor, 10, value.currentAppVersion)
        output.encodeStringElement(descriptor, 11, value.sdkVersion)
        output.encodeLongElement(descriptor, 12, value.sessionId)
        output.encodeStringElement(descriptor, 13, value.utcTime)
        output.endStructure(descriptor)
    }

    /**
     * Loops over element indices from the decoder until it gets -1, so elements may arrive in any
     * order. Elements that never arrive leave their variable at null, or 0L for the session id.
     * The constructor then receives these values together with the mask.
     */
    override fun deserialize(decoder: ValueDecoder): DataWithInfoAndProperties {
        val n = decoder.beginStructure(descriptor)
        val o = DataWithInfoAndProperties.childSerializers
        var i = 0

        // Bit i is set when element i is read. For example, reading only elements 0 and 5 gives
        // 0x1 or 0x20 = 0x21; all fourteen give 0x3FFF.
        var flags = 0

        var s: String? = null
        var s1: String? = null
        var s2: String? = null
        // Object-valued elements are held as Any? and cast to their model types only when the
        // result is built.
        var o1: Any? = null
        var o2: Any? = null
        var o3: Any? = null
        var o4: Any? = null
        var s3: String? = null
        var s4: String? = null
        var s5: String? = null
        var s6: String? = null
        var s7: String? = null
        var l = 0L
        var s8: String? = null

        var loop = true
        while (loop) {
            // Index -1 ends the loop. Any other index outside 0..13 reaches the else branch.
            i = n.decodeElementIndex(descriptor)
            when (i) {
                -1 -> loop = false
                0 -> {
                    s = n.decodeStringElement(descriptor, 0)
                    flags = flags or 0x00000001
                }

                1 -> {
                    s1 = n.decodeStringElement(descriptor, 1)
                    flags = flags or 0x00000002
                }

                2 -> {
                    s2 = n.decodeStringElement(descriptor, 2)
                    flags = flags or 0x00000004
                }

                3 -> {
                    // The value read so far is passed in as the previous value, so a repeated
                    // element is decoded with the earlier one available to the serializer.
                    o1 = n.decodeSerializableElement(descriptor, 3, IdentitySerializer, o1)
                    flags = flags or 0x00000008
                }

                4 -> {
                    o2 = n.decodeSerializableElement(descriptor, 4, o[4], o2)
                    flags = flags or 0x00000010
                }

                5 -> {
                    o3 =
                        n.decodeSerializableElement(descriptor, 5, EventPropertiesSerializer, o3)
                    flags = flags or 0x00000020
                }

                6 -> {
                    o4 = n.decodeSerializableElement(descriptor, 6, DeviceSerializer, o4)
                    flags = flags or 0x00000040
                }

                7 -> {
                    s3 = n.decodeStringElement(descriptor, 7)
                    flags = flags or 0x00000080
                }

                8 -> {
                    s4 = n.decodeStringElement(descriptor, 8)
                    flags = flags or 0x00000100
                }

                9 -> {
                    s5 = n.decodeStringElement(descriptor, 9)
                    flags = flags or 0x00000200
                }

                10 -> {
                    s6 = n.decodeStringElement(descriptor, 10)
                    flags = flags or 0x00000400
                }

                11 -> {
                    s7 = n.decodeStringElement(descriptor, 11)
                    flags = flags or 0x00000800
                }

                12 -> {
                    l = n.decodeLongElement(descriptor, 12)
                    flags = flags or 0x00001000
                }

                13 -> {
                    s8 = n.decodeStringElement(descriptor, 13)
                    flags = flags or 0x00002000
                }

                else -> {
                    // Raises UnknownElementException with the index so that data outside the
                    // descriptor fails instead of being skipped.
                    throw UnknownElementException(i)
                }
            }
        }
        // Closes the structure before the object is built, pairing with the beginStructure call
        // above.
        n.endStructure(descriptor)

        // The mask comes first, followed by the fields in descriptor order. Its casts are nullable
        // because unread elements are still null at this point.
        return DataWithInfoAndProperties(
            flags,
            s,
            s1,
            s2,
            o1 as Identity?,
            o2 as Map<*, *>?,
            o3 as EventProperties?,
            o4 as Device?,
            s3,
            s4,
            s5,
            s6,
            s7,
            l,
            s8
        )
    }

    /**
     * Lists the element serializers in the same index order as the descriptor: strings, then
     * identity, the shared map serializer at 4, event properties, device, more strings, a long at
     * 12 and a string at 13.
     */
    override fun childSerializers(): Array<ElementSerializer<*>> {
        val rz = DataWithInfoAndProperties.childSerializers[4]
        return arrayOf<ElementSerializer<*>>(
            StringFieldSerializer,
            StringFieldSerializer,
            StringFieldSerializer,
            IdentitySerializer,
            rz,
            EventPropertiesSerializer,
            DeviceSerializer,
            StringFieldSerializer,
            StringFieldSerializer,
            StringFieldSerializer,
            StringFieldSerializer,
            StringFieldSerializer,
            LongFieldSerializer,
            StringFieldSerializer,
        )
    }
}
