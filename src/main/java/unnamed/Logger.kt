/*
 * Every overload ends in write, which picks the level, the tag and the final text for
 * android.util.Log. The overloads differ only in level (verbose, debug, warn or error), in whether
 * the message is text or a lambda, and in whether a throwable is attached. A lambda message is
 * always evaluated, even when the device filters that level out. Its result is turned to text with
 * toString, so a null result logs the word null.
 */
package unnamed

import android.util.Log

/**
 * The app's log, written to Android's log. A message comes as text or as a supplier that is
 * asked for it; the tag defaults to "App". The compiled calls pass the logger itself and a mask
 * of the defaults they left out, which change nothing here.
 */
object Logger {
    private const val DEFAULT_TAG = "App"

    /**
     * Returns the object itself, so Logger.instance and Logger are one and the same logger.
     */
    val instance: Logger get() = this

    fun log(message: String, tag: String? = null) = write(Log.DEBUG, tag, message, null)

    fun log(message: String, classTag: String?, throwable: Throwable? = null) = write(Log.DEBUG, classTag, message, throwable)

    fun log(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message().toString(), null)

    fun log(tag: String, message: () -> Any?, mask: Int) = write(Log.DEBUG, tag, message().toString(), null)

    /**
     * The level is passed on as given, and write clamps it into Log's range.
     */
    fun log(level: Int, message: String, tag: String?) = write(level, tag, message, null)

    fun log(logger: Logger, message: String, tag: String?, mask: Int) = write(Log.DEBUG, tag, message, null)

    fun logLazy(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message().toString(), null)

    fun d(message: String, throwable: Throwable? = null) = write(Log.DEBUG, null, message, throwable)

    fun d(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message().toString(), null)

    fun d(message: () -> Any?) = write(Log.DEBUG, null, message().toString(), null)

    fun debug(message: String) = write(Log.DEBUG, null, message, null)

    fun debug(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message().toString(), null)

    fun debug(tag: String, message: () -> Any?, mask: Int) = write(Log.DEBUG, tag, message().toString(), null)

    fun v(message: String, tag: String? = null) = write(Log.VERBOSE, tag, message, null)

    fun warn(message: String, tag: String? = null) = write(Log.WARN, tag, message, null)

    fun error(message: () -> Any?) = write(Log.ERROR, null, message().toString(), null)

    fun error(message: String, throwable: Throwable? = null) = write(Log.ERROR, null, message, throwable)

    /**
     * Here the second string is a tag, not a throwable, so the logged text is only the message.
     */
    fun error(message: String, classTag: String?) = write(Log.ERROR, classTag, message, null)

    fun error(message: String, tag: String?, throwable: Throwable?) = write(Log.ERROR, tag, message, throwable)

    /** WorkManager's own log, for its copied parts. */
    fun get(): androidx.work.Logger = androidx.work.Logger.get()

    private fun write(level: Int, tag: String?, message: String, throwable: Throwable?) {
        // With a throwable the stack trace follows on the next line of the same entry, for example
        // "Failed" followed by a newline and then the IOException's trace.
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        // coerceIn keeps the level between VERBOSE (2) and ASSERT (7), so a level of 0 logs as
        // verbose and 9 logs as assert. A null tag falls back to "App".
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: DEFAULT_TAG, text)
    }
}

/** The log under the name that SendEmailUseCase calls it by. */
typealias AppLog = Logger
