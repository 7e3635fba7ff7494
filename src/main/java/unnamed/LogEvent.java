/*
 * Holds one logging event and computes its derived fields lazily, caching each one the first time
 * it is read: the caller stack trace, the formatted message, the context data and the thread name.
 * getStackTrace walks a freshly captured stack and skips logger and framework frames to find the
 * caller, then trims the result to a configured depth. The thread name and context data are read
 * from the current thread and MDC adapter at first access. Calling freeze on the logging thread
 * therefore pins them to that thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class LogEvent implements LoggingEventInfo {
    /**
     * Class name of the logging wrapper. Stack frames from this class count as logging frames.
     */
    public transient String loggerFqcn;
    public long timeMillis;
    public transient LogLevel level;
    public String message;
    public transient Object[] parameters;
    public LogMarker marker;
    public StackTraceElement[] stackTraceElements;
    public String loggerName;
    public Map contextData;
    public LoggingContext source;
    public String threadName;
    /**
     * Cache for getFormattedMessage; it stays null until the message is first formatted.
     */
    public transient String formattedMessage;

    @Override
    public final StackTraceElement[] getStackTrace() {
        // Computed once. Later calls return the cached array, even when that array is empty.
        if (this.stackTraceElements == null) {
            // Captures the stack of the thread and call path running this method, so the caller is
            // only found while still inside the logging call.
            Throwable throwable = new Throwable();
            LoggingContext data = this.source;
            int depth = data.maxCallerDataDepth;
            ArrayList prefixes = data.frameworkPackages;
            StackTraceElement[] resultStack = CallerDataUtil.EMPTY_CALLER_DATA;
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // One past the last logging or framework frame seen so far; -1 means none has been
            // seen yet.
            int skipIndex = -1;
            // The caller frames start right after the last logger or framework frame.
            for (int i = 0; i < stackTrace.length; i++) {
                String className = stackTrace[i].getClassName();
                boolean isLoggerFqcn = className.equals(this.loggerFqcn);
                // The prefix test also matches classes such as org.slf4j.LoggerFactory.
                boolean isSlf4jClass = className.equals("org.apache.log4j.Category") || className.startsWith("org.slf4j.Logger");
                if (!isLoggerFqcn && !isSlf4jClass) {
                    boolean matchesPrefixes = false;
                    if (prefixes != null) {
                        Iterator iterator = prefixes.iterator();
                        while (iterator.hasNext()) {
                            if (className.startsWith((String) iterator.next())) {
                                matchesPrefixes = true;
                                break;
                            }
                        }
                    }
                    // Non-logging frames before the first logging frame are skipped, and the first
                    // one after a logging frame ends the scan. For example, frames [A, B, L, C]
                    // with L as the logger class give skipIndex 3, so the trace starts at C.
                    if (!matchesPrefixes) {
                        if (skipIndex != -1) {
                            break;
                        }
                        continue;
                    }
                }
                skipIndex = i + 1;
            }
            // No logging frame was found, so the shared empty array is cached and returned.
            if (skipIndex == -1) {
                this.stackTraceElements = CallerDataUtil.EMPTY_CALLER_DATA;
                return this.stackTraceElements;
            }
            int count = stackTrace.length - skipIndex;
            // Clamps the depth to the frames remaining. For example, 10 frames with skipIndex 3
            // leave 7, so a depth of 8 becomes 7.
            if (depth >= count) {
                depth = count;
            }
            this.stackTraceElements = new StackTraceElement[depth];
            for (int i = 0; i < depth; i++) {
                this.stackTraceElements[i] = stackTrace[skipIndex + i];
            }
        }
        return this.stackTraceElements;
    }

    @Override
    public final long getTimeMillis() {
        return this.timeMillis;
    }

    @Override
    public final String getLoggerName() {
        return this.loggerName;
    }

    @Override
    public final String getFormattedMessage() {
        // Without parameters the raw message is used as it is; otherwise arrayFormat fills in the
        // placeholders. Either way the result is cached.
        String str = this.formattedMessage;
        if (str != null) {
            return str;
        }
        Object[] objArr = this.parameters;
        String str2 = this.message;
        if (objArr != null) {
            this.formattedMessage = (String) MessageFormatting.arrayFormat(str2, this.parameters).message;
        } else {
            this.formattedMessage = str2;
        }
        return this.formattedMessage;
    }

    @Override
    public final Object[] getParameters() {
        return this.parameters;
    }

    @Override
    public final LogMarker getMarker() {
        return this.marker;
    }

    @Override
    public final ThrowableInfo getThrowable() {
        // This event type never carries throwable information.
        return null;
    }

    @Override
    public final LogLevel getLevel() {
        return this.level;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean isStackTraceLoaded() {
        // True once getStackTrace has run, including when it cached the empty array.
        return this.stackTraceElements != null;
    }

    @Override
    public final void freeze() {
        // Forces the lazily computed, thread-dependent values to be captured now, so later reads
        // on another thread see what the calling thread had.
        this.getFormattedMessage();
        this.getThreadName();
        this.getContextData();
    }

    @Override
    public final Map getContextData() {
        if (this.contextData == null) {
            MdcAdapter adapter = Mdc.adapter;
            // With the thread-local adapter, its map is read directly and lastOperation is set to
            // 2. Any other adapter is asked for its context map.
            if (adapter instanceof ThreadLocalMdcAdapter) {
                ThreadLocalMdcAdapter threadLocalAdapter = (ThreadLocalMdcAdapter) adapter;
                threadLocalAdapter.lastOperation.set(2);
                this.contextData = (Map) threadLocalAdapter.contextMap.get();
            } else {
                this.contextData = adapter.getContextMap();
            }
        }
        // A null map from either path becomes an immutable empty map, so this method never returns
        // null.
        if (this.contextData == null) {
            this.contextData = Collections.emptyMap();
        }
        return this.contextData;
    }

    @Override
    public final String getThreadName() {
        if (this.threadName == null) {
            // Records the name of whichever thread reads it first.
            this.threadName = Thread.currentThread().getName();
        }
        return this.threadName;
    }

    @Override
    public final String toString() {
        // Goes through getFormattedMessage, so calling toString also fills the message cache.
        return "[" + this.level + "] " + this.getFormattedMessage();
    }
}
