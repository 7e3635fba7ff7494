/*
 * Receives from a segment-based channel one element at a time. hasNext claims the next receive
 * position, tries the matching cell, and stores the outcome in receiveResult; next hands that
 * value out and resets it. If the cell has nothing yet, hasNext parks a cancellable continuation
 * in continuation, offers this object to the cell as its waiter, and resumes that continuation
 * with true or false once the retries settle. A closed channel ends iteration with false, or with
 * its close cause thrown, and next must always follow a hasNext.
 */
package unnamed

class ChannelIteratorImpl(val channel: Channel) : Waiter {
    /**
     * Continuation waiting inside hasNext; it is set before the cell update that offers this
     * object as waiter and cleared before it is resumed.
     */
    var continuation: ReusableContinuation? = null

    /**
     * Holds the element found by the last hasNext, CHANNEL_CLOSED after closing, or
     * NO_RECEIVE_RESULT once next has taken the value.
     */
    var receiveResult: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    /**
     * Passes the cell at segment and index to the waiting continuation's invokeOnCancellation;
     * hasNext calls this each time a cell returns SUSPEND for this waiter.
     */
    override fun onCancel(segment: Segment, index: Int) {
        continuation?.invokeOnCancellation(segment, index)
    }

    fun hasNext(frame: CoroutineContinuation): Any? {
        var segment = Channel.receiveSegmentUpdater.get(channel) as ChannelSegment

        while (!channel.isClosedForReceive()) {
            // Each attempt claims a fresh position, so a failed cell is never tried twice; with a
            // segment size of 32, position 70 splits into segment 2, cell 6.
            val position = Channel.receiversUpdater.getAndIncrement(channel)
            val segmentSize = ChannelSymbols.SEGMENT_SIZE
            val segmentId = position / segmentSize
            val index = (position % segmentSize).toInt()

            val cellSegment = if (segment.id == segmentId) {
                segment
            } else {
                // When no segment is found for this id, the loop starts over with a new position.
                channel.findSegmentReceive(segmentId, segment) ?: continue
            }

            // No waiter is passed on this first try, so SUSPEND cannot be returned here; only
            // SUSPEND_NO_WAITER asks the caller to wait.
            val result = channel.updateCellReceive(cellSegment, index, position, null)

            if (result === ChannelSymbols.SUSPEND) {
                throw IllegalStateException("unreachable")
            }
            // FAILED means this cell yields nothing; if senders have already passed this position,
            // the previous segment is cleaned before moving on.
            if (result === ChannelSymbols.FAILED) {
                if (position < channel.sendersCount()) {
                    cellSegment.cleanPrev()
                }
                segment = cellSegment
                continue
            }
            if (result === ChannelSymbols.SUSPEND_NO_WAITER) {
                // Nothing to receive yet: register this iterator as a waiter and retry
                val cont = ContinuationUtils.getOrCreateCancellable(ContinuationInterception.intercepted(frame))
                run suspendPath@{
                    try {
                        continuation = cont
                        // Second try on the same cell, now offering this object as waiter; SUSPEND
                        // means the cell keeps it and the continuation will be resumed later.
                        val waitResult = channel.updateCellReceive(cellSegment, index, position, this)
                        if (waitResult === ChannelSymbols.SUSPEND) {
                            onCancel(cellSegment, index)
                            return@suspendPath
                        }
                        val context = cont.context
                        val onUndelivered = channel.onUndeliveredElement
                        val element: Any?
                        if (waitResult === ChannelSymbols.FAILED) {
                            if (position < channel.sendersCount()) {
                                cellSegment.cleanPrev()
                            }
                            var retrySegment = Channel.receiveSegmentUpdater.get(channel) as ChannelSegment
                            var nextSegment = retrySegment
                            var retryResult: Any? = null
                            while (true) {
                                // On close, the waiting continuation is cleared and resumed with
                                // false, or with the close cause as a failure, and receiveResult
                                // is marked closed for next.
                                if (channel.isClosedForReceive()) {
                                    val waiting = continuation!!
                                    continuation = null
                                    receiveResult = ChannelSymbols.CHANNEL_CLOSED
                                    val cause = channel.closeCause()
                                    if (cause == null) {
                                        waiting.resumeWith(false)
                                    } else {
                                        waiting.resumeWith(Results.failure(cause))
                                    }
                                    return@suspendPath
                                }
                                val retryPosition = Channel.receiversUpdater.getAndIncrement(channel)
                                val retrySize = ChannelSymbols.SEGMENT_SIZE
                                val retryId = retryPosition / retrySize
                                val retryIndex = (retryPosition % retrySize).toInt()
                                nextSegment = if (retrySegment.id != retryId) {
                                    channel.findSegmentReceive(retryId, retrySegment) ?: continue
                                } else {
                                    retrySegment
                                }
                                retryResult = channel.updateCellReceive(nextSegment, retryIndex, retryPosition, this)
                                if (retryResult === ChannelSymbols.SUSPEND) {
                                    onCancel(nextSegment, retryIndex)
                                    return@suspendPath
                                }
                                if (retryResult !== ChannelSymbols.FAILED) {
                                    break
                                }
                                if (retryPosition < channel.sendersCount()) {
                                    nextSegment.cleanPrev()
                                }
                                retrySegment = nextSegment
                            }
                            if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                throw IllegalStateException("unexpected")
                            }
                            nextSegment.cleanPrev()
                            element = retryResult
                        } else {
                            cellSegment.cleanPrev()
                            element = waitResult
                        }
                        // The element is stored before resuming with true so that next can return
                        // it; if the channel has onUndeliveredElement, a handler carrying the
                        // element and context is attached.
                        receiveResult = element
                        continuation = null
                        cont.resumeWithHandler(
                            if (onUndelivered != null) {
                                UndeliveredElementHandler(onUndelivered, element, 14, context)
                            } else {
                                null
                            },
                            true
                        )
                    } catch (e: Throwable) {
                        // If anything throws, the claimed continuation is released before the
                        // exception is rethrown.
                        cont.releaseClaimed()
                        throw e
                    }
                }
                // On the waiting path, hasNext returns whatever cont.getResult reports.
                return cont.getResult()
            }

            // An element arrived at once: the previous segment is cleaned, the element is kept for
            // next, and hasNext reports true.
            cellSegment.cleanPrev()
            receiveResult = result
            return true
        }

        // The channel is closed: receiveResult is marked, the close cause is thrown if there is
        // one, otherwise hasNext returns false.
        receiveResult = ChannelSymbols.CHANNEL_CLOSED
        val cause = channel.closeCause()
        if (cause != null) {
            throw cause
        }
        return false
    }

    /**
     * Returns the value saved by hasNext and resets it, so each hasNext allows one next; it throws
     * if hasNext has not run, and throws channel.receiveException after a close.
     */
    fun next(): Any? {
        val result = receiveResult
        val noResult = ChannelSymbols.NO_RECEIVE_RESULT

        if (result === noResult) {
            throw IllegalStateException("`hasNext()` has not been invoked")
        }

        receiveResult = noResult

        if (result === ChannelSymbols.CHANNEL_CLOSED) {
            val e = channel.receiveException()
            throw e
        }

        return result
    }
}
