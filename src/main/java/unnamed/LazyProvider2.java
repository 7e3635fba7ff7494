/*
 * A result holder that forwards get to its delegate and notifies callbacks with that delegate.
 * While the delegate is still the SENTINEL placeholder, added callbacks are chained into callbacks
 * instead of being notified.
 */
package unnamed;

public final class LazyProvider2 implements ResultSink {
    public static final SinkStub SENTINEL = new SinkStub(9);
    public static final ListenerStub SENTINEL_FACTORY = new ListenerStub(1);
    public EventListenerGroup callbacks;
    public volatile ResultSink delegate;

    public LazyProvider2(ListenerStub callback, ResultSink result) {
        this.callbacks = callback;
        this.delegate = result;
    }

    public final void addCallback(EventListenerGroup callback) {
        ResultSink result = this.delegate;
        // The fast path reads the volatile delegate without locking. Only the placeholder case
        // takes the lock and reads again, since another thread may have set a delegate in between.
        if (result == SENTINEL) {
            ResultSink current;
            ResultSink previous;
            synchronized (this) {
                current = this.delegate;
                if (current != SENTINEL) {
                    previous = current;
                } else {
                    // No delegate yet: chain the callback so it runs once one is set.
                    EventListenerGroup previousCallback = this.callbacks;
                    this.callbacks = new TaskDispatcher(17, previousCallback, callback);
                    previous = null;
                }
            }
            // The callback is notified outside the lock.
            if (previous != null) {
                callback.notifyResult(current);
            }
            return;
        }
        callback.notifyResult(result);
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
