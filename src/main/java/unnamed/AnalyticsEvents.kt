package unnamed

/**
 * An analytics event: its name (the label) and its properties, which the analytics services send
 * as they are. An event that adds nothing is tagged by them too.
 */
open class BaseEvent @JvmOverloads constructor(
    @JvmField val label: String,
    @JvmField val properties: Map<String, Any?> = emptyMap(),
) : TaggedEntry {
    override fun getProperties(): Map<*, *> = properties

    override fun getTitle(): String = label
}

/** An event that the analytics services track, by its name and with its properties. */
interface TrackedEvent {
    fun eventName(): String

    fun eventProperties(): Map<*, *>
}

/** The prefix of the names of the app's own events. */
object EventNames {
    const val BASE_NAME = "App"
}

/** The event of every start of the app; the start routing tracks it after the first-launch one. */
class StartEvent private constructor(name: String) : BaseEvent(name), TrackedEvent {
    override fun eventName(): String = label

    override fun eventProperties(): Map<String, Any?> = properties

    companion object {
        @JvmField
        val started = StartEvent("${EventNames.BASE_NAME} - Start")
    }
}
