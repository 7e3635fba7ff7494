package unnamed

/**
 * Lets the dispatcher consume part of [elapsed] first, consumes the rest itself, then offers
 * what is left to the dispatcher again, and returns the amount used in total.
 */
suspend fun NestedConsumer.timedSum(elapsed: Long): PackedVector {
    val result2 = dispatcher.preConsume(elapsed)
    // With elapsed 10 and a pre-consume of 3, 7 is left for this consumer.
    val transform1 = PackedVector.subtract(elapsed, result2.packed)
    val result3 = consume(transform1).packed
    // This is what remains after this consumer's own share, offered to the dispatcher afterwards.
    val updateValue1 = PackedVector.subtract(transform1, result3)
    val processUpdate1 = dispatcher.postConsume(updateValue1, result3)
    val combineValues = PackedVector.subtract(elapsed, PackedVector.subtract(result3, processUpdate1.packed))
    return PackedVector(combineValues)
}
