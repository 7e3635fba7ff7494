/*
 * Builds a log line for a WebSocket event on demand, so the text is only assembled when invoke is
 * called. The line joins "[", the connection name and a suffix chosen by kind: 0 connected, 1
 * Close, 2 Ping, 3 Pong, 4 Unknown, 5 closed. For example, name "feed" with kind 2 gives "[feed]
 * <-- Ping".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WebSocketLogMessage implements Function0 {
    public final int kind;
    public final String connectionName;

    public WebSocketLogMessage(String str, int i) {
        this.kind = i;
        this.connectionName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] connected");
            case 1:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Close");
            case 2:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Ping");
            case 3:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Pong");
            case 4:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Unknown");
            case 5:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] closed");
            // Kinds 6 to 9 repeat the texts of kinds 0 to 3, and the default branch repeats kind
            // 4, so a negative kind or one above 9 reads as Unknown.
            case 6:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] connected");
            case 7:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Close");
            case 8:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Ping");
            case 9:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Pong");
            default:
                return StringUtils.appendAndBuild(new StringBuilder("["), this.connectionName, "] <-- Unknown");
        }
    }
}
