/*
 * Base for deserializers that fill a mutable builder one element at a time and then turn it into
 * the finished collection. Subclasses supply the builder, sizes, element reading and conversion,
 * and deserialize delegates to the shared loop.
 */
package unnamed

public abstract class CollectionDecoder<Collection : Any, Element : Any, Builder : Any> :
  DataSerializer<Collection> {
  public override fun deserialize(decoder: DataDecoder): Collection {
    return decodeCollection(decoder)
  }

  public fun decodeCollection(decoder: DataDecoder): Collection {
    val builder: Builder = createBuilder()
    // Decoder indices are shifted by the builder's starting size: if createBuilder returns 2
    // items, decoded index 0 is read into slot 2.
    val startIndex: Int = builderSize(builder)
    val compositeDecoder: StructureDecoder = decoder.beginStructure(descriptor)
    var index: Int
    do {
      index = compositeDecoder.decodeElementIndex(descriptor)
      // -1 means no more elements, so the structure is closed before the result is built.
      if (index == -1) {
        compositeDecoder.endStructure(descriptor)
        return buildResult(builder)
      }

      readElement(compositeDecoder, index + startIndex, builder, true)
    } while (true)
  }

  public abstract fun createBuilder(): Builder

  public abstract fun collectionSize(collection: Collection): Int

  public abstract fun builderSize(builder: Builder): Int

  public abstract fun iterator(collection: Collection): Iterator<Element>

  public abstract fun toBuilder(collection: Collection): Builder

  public abstract fun buildResult(builder: Builder): Collection

  public abstract fun readElement(
    decoder: StructureDecoder,
    index: Int,
    builder: Builder,
    checkIndex: Boolean
  )
}
