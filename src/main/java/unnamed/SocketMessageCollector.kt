/*
 * Sits between an upstream flow and next and maps each value according to kind. Preference
 * snapshots become the boolean or string stored under tag. Socket frames become a Result holding
 * either a decoded IncomingMessage (kind 2) or an IncomingUpdate (any other kind). Close, ping,
 * pong and unknown frames throw inside the try, and JSON errors do too. All of them are logged as
 * network errors and passed to SocketJson.toFailure before reaching next.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

/**
 * kind fixes one mapping for the whole life of the collector; tag serves both as the preference
 * key name and as the label in each socket log message.
 */
internal class SocketMessageCollector(
    private val next: FlowCollector<Any?>,
    private val tag: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Kinds 0 and 1 read a preference by tag, kinds 2 and 3 decode socket frames.
    override suspend fun emit(value: Any?) {
        // The casts sit outside any try, so a value of the wrong type for the kind throws out of
        // emit instead of becoming a failed Result.
        when (kind) {
            0 -> {
                // Emits whatever get returns for the boolean key built from tag; kind 1 does the
                // same with a string key.
                next.emit((value as PrefValues).get(PrefKeys.booleanKey(tag)))
            }

            1 -> {
                next.emit((value as PrefValues).get(PrefKeys.stringKey(tag)))
            }

            2 -> {
                val frame = value as SocketFrame
                // Every branch either returns a decoded message or throws, and the throwing paths
                // are how non-data frames become failures.
                val d: Result<IncomingMessage> = try {
                    Result.success(
                        when (frame) {
                        is CloseFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 1),
                                1
                            )
                            // The close reason is the frame's bytes decoded as UTF-8; this
                            // CancellationException is an Exception, so the catch below takes it
                            // instead of letting it leave emit directly.
                            throw CancellationException(Utf8.decode(frame.data))
                        }

                        is PingFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 2),
                                1
                            )
                            // Pings carry no message, so IgnoredFrameException sends them down the
                            // failure path; pongs and unknown frame types are handled the same
                            // way.
                            throw IgnoredFrameException
                        }

                        is PongFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 3),
                                1
                            )
                            throw IgnoredFrameException
                        }

                        is TextFrame -> {
                            // The text is logged with its payload, then parsed as IncomingMessage
                            // JSON; a parse error throws and is caught below.
                            val text = Frames.readText(frame)
                            Logger.logLazy(
                                "WebSocket",
                                SocketPayloadMessage(tag, text, 0),
                                1
                            )
                            SocketJson.json().decodeFromString(
                                Serializers.forClass(IncomingMessage::class),
                                text
                            )
                        }

                        is BinaryFrame -> {
                            // Binary frames are read as UTF-8 JSON, so a binary payload that is
                            // not valid IncomingMessage JSON fails just as a bad text frame does.
                            val text = Utf8.decode(frame.data)
                            Logger.logLazy(
                                "WebSocket",
                                SocketPayloadMessage(tag, text, 1),
                                1
                            )
                            SocketJson.json().decodeFromString(
                                Serializers.forClass(IncomingMessage::class),
                                text
                            )
                        }

                        else -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 4),
                                1
                            )
                            throw IgnoredFrameException
                        }
                    }
                )
            } catch (e: Exception) {
                // Every exception from the branches, including the deliberate close and
                // ignored-frame throws, is logged as "Network error" and converted by
                // SocketJson.toFailure.
                Logger.logError("Network error", e, null, 4)
                SocketJson.toFailure(e)
            }
                // Exactly one Result goes downstream per frame that reaches the try, whether it
                // succeeded or failed.
                next.emit(d)
        }

        else -> {
            // Same frame handling as kind 2, but it decodes IncomingUpdate and uses its own log
            // codes 7 to 10 and payload variants 2 and 3.
            val frame = value as SocketFrame
            val d: Result<IncomingUpdate> = try {
                Result.success(
                    when (frame) {
                        is CloseFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 7),
                                1
                            )
                            throw CancellationException(Utf8.decode(frame.data))
                        }

                        is PingFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 8),
                                1
                            )
                            throw IgnoredFrameException
                        }

                        is PongFrame -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 9),
                                1
                            )
                            throw IgnoredFrameException
                        }

                        is TextFrame -> {
                            val text = Frames.readText(frame)
                            Logger.logLazy(
                                "WebSocket",
                                SocketPayloadMessage(tag, text, 2),
                                1
                            )
                            // A parse failure here reaches next as a failed Result of
                            // IncomingUpdate.
                            SocketJson.json().decodeFromString(
                                Serializers.forClass(IncomingUpdate::class),
                                text
                            )
                        }

                        is BinaryFrame -> {
                            val text = Utf8.decode(frame.data)
                            Logger.logLazy(
                                "WebSocket",
                                SocketPayloadMessage(tag, text, 3),
                                1
                            )
                            SocketJson.json().decodeFromString(
                                Serializers.forClass(IncomingUpdate::class),
                                text
                            )
                        }

                        else -> {
                            Logger.logLazy(
                                "WebSocket",
                                SocketLogMessage(tag, 10),
                                1
                            )
                            throw IgnoredFrameException
                        }
                    }
                )
            } catch (e: Exception) {
                Logger.logError("Network error", e, null, 4)
                SocketJson.toFailure(e)
            }

            next.emit(d)
        }
        }
    }
}
