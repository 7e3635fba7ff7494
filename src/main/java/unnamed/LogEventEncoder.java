/*
 * Turns a LogEvent into the bytes of one text line. When config.enabled is set, the line holds the
 * timestamp, the thread name in brackets, the level label, the logger name and the message, then a
 * line separator and any throwable text. When it is not set, the result is an empty byte array.
 * The ServiceControl methods do nothing, and isRunning always returns false.
 */
package unnamed;

import java.util.ArrayList;

public class LogEventEncoder extends EncoderBase implements ServiceControl {
    /**
     * Must be assigned before format is called, because format dereferences it without a null
     * check.
     */
    public EncoderConfig config;

    @Override // unnamed.ServiceControl
    public final boolean isRunning() {
        return false;
    }

    public final byte[] format(LogEvent logEvent) {
        EncoderConfig config = this.config;
        StringBuilder sb = new StringBuilder();
        if (config.enabled) {
            sb.append(config.timestampFormatter.format(logEvent.getTimeMillis()));
            sb.append(" [");
            sb.append(logEvent.getThreadName());
            sb.append("] ");
            sb.append(logEvent.getLevel().label);
            sb.append(" ");
            sb.append(logEvent.getLoggerName());
            sb.append(" - ");
            sb.append(logEvent.getFormattedMessage());
            sb.append(LogConstants.LINE_SEPARATOR);
            if (logEvent.getThrowable() != null) {
                ThrowableFormatter formatter = config.layout;
                String str = "";
                ThrowableInfo throwableInfo = logEvent.getThrowable();
                if (throwableInfo != null) {
                    ArrayList arrayList = formatter.headers;
                    if (arrayList != null && arrayList.size() > 0) {
                        formatter.headers.get(0).getClass();
                        throw new ClassCastException();
                    }
                    // The throwable text is built in its own buffer, with an initial capacity of
                    // 2048, and appended only once it is complete.
                    StringBuilder sb2 = new StringBuilder(2048);
                    formatter.appendThrowable(sb2, null, 1, throwableInfo);
                    str = sb2.toString();
                }
                sb.append(str);
            }
            // getBytes without a charset argument encodes using the platform default charset.
            return sb.toString().getBytes();
        }
        // This line is reached only when config.enabled is false, so the builder is still empty
        // and zero bytes are returned.
        return sb.toString().getBytes();
    }

    @Override // unnamed.ServiceControl
    public final void start() {
    }

    @Override // unnamed.ServiceControl
    public final void stop() {
    }
}
