/*
 * Saves a suspended WebSocketClient2.resolve call along with fields first and second.
 * invokeSuspend stores the resumed value, sets the top bit of label and calls resolve again with
 * null and itself.
 */
package unnamed;

public final class ResolveContinuation extends Continuation3 {
    public Object first;
    public Object second;
    public Object value;
    public int label;
    public final WebSocketClient2 client;

    public ResolveContinuation(WebSocketClient2 webSocketClient2, Continuation3 continuation3) {
        super(continuation3);
        this.client = webSocketClient2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return client.resolve(null, this);
    }
}
