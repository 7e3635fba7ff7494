/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection. If the
 * lookup throws anything, the field holds null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class RemoveOnCancelPolicy {
    public static final Method SET_REMOVE_ON_CANCEL_POLICY_METHOD;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (final Throwable t) {
        }
        SET_REMOVE_ON_CANCEL_POLICY_METHOD = method;
    }
}
