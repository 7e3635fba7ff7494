/*
 * Holds a default service pair, built once at class load from a factory and a default service.
 */
package unnamed;

public abstract class ServiceRegistry {
    public static final ServicePair DEFAULT;

    static {
        ServicePair builder = new ServicePair();
        builder.first = new ServiceFactory(27);
        builder.second = new DefaultService();
        DEFAULT = builder;
        new CrashlyticsAdapter();
    }
}
