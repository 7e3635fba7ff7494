/*
 * Holds the state of a suspended call to WebSocketSession.sendWhenReady; on resume it stores the
 * result, sets the sign bit of label, and calls that method again. A suspension marker is returned
 * as is, and any other value is wrapped in a Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public Object state;
    public ResultAdapter holder;
    public final WebSocketSession owner;
    public int label;

    public ResultContinuation(WebSocketSession webSocketSession, Continuation3 continuation) {
        super(continuation);
        this.owner = webSocketSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sendWhenReady = WebSocketSession.sendWhenReady(this.owner, null, this);
        if (sendWhenReady == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendWhenReady;
        }
        return new Result<>(sendWhenReady);
    }
}
