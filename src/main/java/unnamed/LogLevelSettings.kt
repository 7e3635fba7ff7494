/*
 * Reads and writes the log and alert levels straight through the global LoggingConfig, keeping no
 * state itself.
 */
package unnamed

class LogLevelSettings : DebugSettings {

    /**
     * Every construction resets the shared config to WARN logging and NONE alerts, overwriting any
     * earlier values.
     */
    init {
        logLevel = LogSeverity.WARN
        alertLevel = LogSeverity.NONE
    }

    public override var alertLevel: LogSeverity
        get() {
            return LoggingConfig.getVisualLogLevel()
        }
        set(value) {
            LoggingConfig.setVisualLogLevel(value)
        }

    public override var logLevel: LogSeverity
        get() {
            return LoggingConfig.getLogLevel()
        }
        set(value) {
            LoggingConfig.setLogLevel(value)
        }
}
