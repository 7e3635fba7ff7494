/*
 * Builds analytics events on BaseEvent, whose label serves as both the title and the source name,
 * and whose property map is returned unchanged. Name prefixes are kept in constant holders and are
 * joined to a suffix with a " - " separator. Subclasses fix their label and properties when
 * constructed.
 */
package unnamed

/**
 * An analytics event: its name (the label) and its properties, which the analytics services send
 * as they are. An event that adds nothing is tagged and sourced by them too.
 */
open class BaseEvent @JvmOverloads constructor(
    @JvmField val label: String,
    @JvmField val properties: Map<String, JsonValue> = emptyMap(),
) : TaggedEntry, ConfigSource {
    /**
     * Returns the typed map under the untyped Map<*, *> that the interface declares; callers get
     * this same map instance.
     */
    override fun getProperties(): Map<*, *> = properties

    override fun getTitle(): String = label

    /**
     * The same as getTitle: one label fills both roles.
     */
    override fun getSourceName(): String = label
}

/** An event that the analytics services track, by its name and with its properties. */
interface TrackedEvent : ConfigSource

/** The group of the robot's trading events, which their names start with. */
enum class EventCategory { Trading }

/** The prefix of the push events' names ("Pushes - Deny"). */
object PushEventNames {
    const val prefix = "Pushes"
}

/** The prefix of the stories' events ("Stories - Show"). */
object StoryNames {
    const val prefix = "Stories"
}

/** The email sign-in screen's events: "Email - Screen", "Email - Click" and "Email - Error". */
object EmailScreenLabel {
    const val name = "Email"
}

/** The pop-ups' events: "Popup - Screen", with the pop-up that showed as "from". */
object OriginScreenLabel {
    const val name = "Popup"
}

/** A pop-up or screen that a screen event names as where it comes from. */
interface ScreenSource {
    val label: String
}

/** The prefix of the names of the app's own events. */
object EventNames {
    const val BASE_NAME = "App"
}

/** The event of every start of the app; the start routing tracks it after the first-launch one. */
class StartEvent private constructor(name: String) : BaseEvent(name), TrackedEvent {
    /**
     * One shared instance is created with the class, and the private constructor blocks any other
     * start event.
     */
    companion object {
        @JvmField
        val started = StartEvent("${EventNames.BASE_NAME} - Start")
    }
}

/** The login form's "forgot password", with the username typed so far; [absent] is kept as given. */
class ForgotPasswordEvent(username: String, val absent: Int) :
    BaseEvent("Login - Forgot password", mapOf("username" to JsonNavigator.primitive(username)))
