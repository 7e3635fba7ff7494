/*
 * Builds analytics events with JSON properties for an email screen, an origin screen and a trade
 * error dialog, with one constructor per event kind. Each constructor passes a label and a
 * property map to BaseEvent and records an integer in absent. getTitle and getProperties branch on
 * that integer, yet every branch returns the inherited label or properties unchanged.
 */
package unnamed

class AnalyticsEvent : BaseEvent, TaggedEntry {
    /**
     * The fixed constructors set this to 0, 3, 4 or 8, and the click constructor copies in the
     * caller's presentation value.
     */
    val absent: Int

    constructor(label: String, properties: Map<String, JsonValue>, absent: Int) : super(label, properties) {
        this.absent = absent
    }

    constructor() : super("${EmailScreenLabel.name} - Screen") {
        absent = 4
    }

    constructor(from: ScreenSource) : super(
        "${OriginScreenLabel.name} - Screen",
        mapOf(
            Pair("from", JsonNavigator.primitive(from.label)),
        ),
    ) {
        absent = 8
    }

    /**
     * Presentation 6 yields the origin click label, and any other value, such as 2, yields the
     * email click label; absent keeps the value either way.
     */
    constructor(email: String, presentation: Int) : super(
        when (presentation) {
            6 -> "${OriginScreenLabel.name} - Click"
            else -> "${EmailScreenLabel.name} - Click"
        },
        mapOf(
            Pair("email", JsonNavigator.primitive(email)),
        ),
    ) {
        absent = presentation
    }

    constructor(code: String, message: String) : super(
        "${EmailScreenLabel.name} - Error",
        mapOf(
            Pair("code", JsonNavigator.primitive(code)),
            Pair("message", JsonNavigator.primitive(message)),
        ),
    ) {
        absent = 3
    }

    constructor(data: TradeErrorData) : super(
        "Dialog Error - Show",
        mapOf(
            Pair("title", JsonNavigator.primitive(data.title)),
            Pair("code", JsonNavigator.primitive(data.code())),
            Pair("from", JsonNavigator.primitive(data.origin.name)),
            Pair("text", JsonNavigator.primitive(data.text)),
            Pair("message", JsonNavigator.primitive(data.message)),
        ),
    ) {
        absent = 0
    }

    public override fun getTitle(): String =
        when (absent) {
            0 -> label
            1 -> label
            2 -> label
            3 -> label
            4 -> label
            5 -> label
            6 -> label
            7 -> label
            else -> label
        }

    override fun getProperties(): Map<String, JsonValue> =
        when (absent) {
            0 -> properties
            1 -> properties
            2 -> properties
            3 -> properties
            4 -> properties
            5 -> properties
            6 -> properties
            7 -> properties
            else -> properties
        }
}
