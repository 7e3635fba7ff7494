package unnamed

/**
 * Lets the dispatcher consume part of [elapsed] first, consumes the rest itself, then offers
 * what is left to the dispatcher again, and returns the amount used in total.
 */
suspend fun NestedConsumer.timedSum(elapsed: Long): PackedVector {
    val preConsumed = dispatcher.preConsume(elapsed)
    // With elapsed 10 and a pre-consume of 3, 7 is left for this consumer.
    val available = PackedVector.subtract(elapsed, preConsumed.packed)
    // consume gives back what it left over; the dispatcher is told this consumer's own share and
    // is offered that leftover.
    val left = consume(available).packed
    val consumed = PackedVector.subtract(available, left)
    val postConsumed = dispatcher.postConsume(consumed, left)
    val total = PackedVector.subtract(elapsed, PackedVector.subtract(left, postConsumed.packed))
    return PackedVector(total)
}
