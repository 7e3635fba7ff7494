/*
 * Exposes session fields as typed properties over a property model. Each property reads and writes
 * one string key through the base class's typed getters and setters. The long and boolean getters
 * also pass a separate default object per property, while sessionId passes none.
 */
package unnamed

class SessionState : PropertyModel() {
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            setStringProperty("sessionId", value)
        }

    var startTime: Long
        get() = getLongProperty("startTime", StartTimeDefault.INSTANCE)
        set(value) {
            setLongProperty("startTime", value)
        }

    var activeDuration: Long
        get() = getLongProperty("activeDuration", ActiveDurationDefault.INSTANCE)
        set(value) {
            setLongProperty("activeDuration", value)
        }

    var focusTime: Long
        get() = getLongProperty("focusTime", FocusTimeDefault.INSTANCE)
        set(value) {
            setLongProperty("focusTime", value)
        }

    var isValid: Boolean
        get() = getBooleanProperty("isValid", ValidDefault.INSTANCE)
        set(value) {
            setBooleanProperty("isValid", value)
        }
}
