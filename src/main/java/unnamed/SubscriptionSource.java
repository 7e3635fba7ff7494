package unnamed;

/**
 * A subscriber registry.
 */
public interface SubscriptionSource {
    boolean getHasSubscribers();

    void subscribe(Object subscriber);

    void unsubscribe(Object subscriber);
}
