/*
 * Encodes map-like values as a flat run of elements in which each entry takes two indices, key
 * then value, so two entries use indices 0 to 3. Decoding reads the key at index and its value at
 * index plus one, and checks the index the decoder returns when asked to. When a key is already
 * present and its value is not primitive, the old value is passed in as the previous value.
 */
package unnamed

abstract class MapLikeSerializer(
  @JvmField val keySerializer: ElementSerializer,
  @JvmField val valueSerializer: ElementSerializer,
) : CollectionDecoder() {
  final override fun serialize(encoder: Encoder, value: Any?) {
    collectionSize(value)
    val structure = descriptor
    val childHandle = encoder.beginStructure(structure)
    val iterator = collectionIterator(value)
    var index = 0
    while (iterator.hasNext()) {
      val (k, v0) = iterator.next() as Map.Entry<*, *>
      childHandle.encodeSerializableElement(descriptor, index++, keySerializer, k)
      childHandle.encodeSerializableElement(descriptor, index++, valueSerializer, v0)
    }
    childHandle.endStructure(structure)
  }

  final override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any?, checkIndex: Boolean) {
    val map = builder as MutableMap<Any?, Any?>
    val key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null)
    val i: Int
    if (checkIndex) {
      i = decoder.decodeElementIndex(descriptor)
      require(i == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $i" }
    } else {
      i = index + 1
    }
    val oldKey = map.containsKey(key)
    val vs = if (oldKey && valueSerializer.descriptor.kind !is PrimitiveKind)
      decoder.decodeSerializableElement(descriptor, i, valueSerializer, map.getValue(key))
    else decoder.decodeSerializableElement(descriptor, i, valueSerializer, null)
    map[key] = vs
  }
}
