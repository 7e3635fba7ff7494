/*
 * Turns a platform callback body, given as an untyped map, into a PlatformAction and sends it to
 * the bridge's sink. The fixed kind chooses the action: kinds 0 to 2 send constant events, 3
 * builds an event from the body, and 4 builds an error. Kind 5 sends BooleanAction(true), and any
 * other kind sends BooleanAction(false).
 */
package unnamed

/** Handles one kind of platform callback, selected by [kind], and forwards the matching action. */
@Suppress("UNCHECKED_CAST")
class PlatformEventMapper(private val bridge: PlatformBridge, private val kind: Int) : (Map<*, *>) -> Unit {

    override fun invoke(body: Map<*, *>) {
        when (kind) {
            0 -> {
                (bridge.sink as EventSink<PlatformAction>).send(
                    PlatformEventA
                )
            }

            1 -> {
                (bridge.sink as EventSink<PlatformAction>).send(
                    PlatformEventB
                )
            }

            2 -> {
                (bridge.sink as EventSink<PlatformAction>).send(
                    PlatformEventC
                )
            }

            3 -> {
                val destinations =
                    body["destinations"] as? List<*> ?: emptyList<Any?>()
                // Keeps only entries whose toString equals the name of a known Destination, so
                // unknown names are dropped; two names with one unknown yield one destination.
                val destinationData = destinations.mapNotNull { objectDestination ->
                    Destination.destinations.find { destination ->
                        destination.name == objectDestination.toString()
                    }
                }
                val type = body["type"] as? String ?: ""
                // Missing or non-map data becomes empty; keys are stringified, and each value is
                // stringified and wrapped as a JsonValue.
                val data = (body["data"] as? Map<*, *> ?: emptyMap<Any?, Any?>())
                    .mapKeys { it.key.toString() }
                    .mapValues {
                        JsonValue.wrap(it.value.toString())
                    }

                val event = EventData(
                    destinationData,
                    type,
                    data
                )


                (bridge.sink as EventSink<PlatformAction>).send(
                    PlatformActionOnPlatformEventReceived(
                        event
                    )
                )
            }

            // A name, code or cause field that is missing or not a string becomes an empty string.
            4 -> {
                (bridge.sink as EventSink<PlatformAction>).send(
                    PlatformActionOnPlatformError(
                        WebViewError(
                            body["name"] as? String ?: "",
                            body["code"] as? String ?: "",
                            body["cause"] as? String ?: ""
                        )
                    )
                )
            }

            5 -> {
                (bridge.sink as EventSink<PlatformAction>).send(BooleanAction(true))
            }

            else -> {
                (bridge.sink as EventSink<PlatformAction>).send(BooleanAction(false))
            }
        }
    }

}
