/*
 * Turns each LogSink call into a typed event and hands it to the log dispatcher. Every event is
 * stamped with the next number from one shared counter, starting at 0. Because getAndIncrement is
 * atomic, concurrent callers get distinct numbers.
 */
package unnamed

import java.net.URI
import java.util.concurrent.atomic.AtomicLong

class LogEventSink(private val logsRepository: LogDispatcher) : LogSink {

    private val sequence = AtomicLong(0)

    override fun logUrl(url: String) {
        logsRepository.log(LoadConfig(sequence.getAndIncrement(), url))
    }

    override fun logMessage(message: String) {
        logsRepository.log(MessageEvent(sequence.getAndIncrement(), message))
    }

    override fun logEmpty() {
        logsRepository.log(EmptyEvent(sequence.getAndIncrement()))
    }

    override fun logBlank() {
        logsRepository.log(BlankEvent(sequence.getAndIncrement()))
    }

    override fun logReason(code: Int, reason: String) {
        // Here the reason comes before the sequence number in the event's arguments, unlike the
        // other events, which take the number first.
        logsRepository.log(DisconnectedEvent(reason, sequence.getAndIncrement(), code))
    }

    override fun logUri(uri: URI) {
        logsRepository.log(ConnectingState(sequence.getAndIncrement(), uri))
    }

    override fun logThrowable(cause: Throwable) {
        logsRepository.log(ThrowableEvent(sequence.getAndIncrement(), cause))
    }

    override fun logWarning(message: String) {
        logsRepository.log(WarningEvent(sequence.getAndIncrement(), message))
    }

    override fun logError(message: String) {
        logsRepository.log(ErrorEvent(sequence.getAndIncrement(), message))
    }

}
