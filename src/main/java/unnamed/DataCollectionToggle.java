/*
 * A Runnable that applies a requested default data-collection setting to the runtime held by the
 * controller. It logs when the setting was already in place and warns when the resulting status
 * disagrees. Both paths end by refreshing the controller's state.
 */
package unnamed;

public final class DataCollectionToggle implements Runnable {
    public final boolean enabled;
    public final ConsentController owner;

    public DataCollectionToggle(ConsentController controller, boolean enabled) {
        this.enabled = enabled;
        owner = controller;
    }

    @Override
    public final void run() {
        // wasConsented treats a null explicitConsent as false.
        boolean wasConsented;
        // The effective status is captured before the change so it can be compared afterward.
        boolean isDataCollectionEnabled = ((AnalyticsRuntime) owner.target).isDataCollectionEnabled();
        if (((AnalyticsRuntime) owner.target).explicitConsent != null && ((AnalyticsRuntime) owner.target).explicitConsent.booleanValue()) {
            wasConsented = true;
        } else {
            wasConsented = false;
        }
        ((AnalyticsRuntime) owner.target).explicitConsent = enabled;
        if (wasConsented == enabled) {
            RuntimeLogger logger = ((AnalyticsRuntime) owner.target).logger;
            AnalyticsRuntime.ensureLogger(logger);
            Boolean bool = enabled;
            logger.debugLogger.logDebug("Default data collection state already set to", bool);
        }
        // Warns when the effective status did not change, or when it now differs from the explicit
        // consent. For example, a status that was false and is still false after setting true
        // gives a warning.
        if (((AnalyticsRuntime) owner.target).isDataCollectionEnabled() == isDataCollectionEnabled || ((AnalyticsRuntime) owner.target).isDataCollectionEnabled() != (((AnalyticsRuntime) owner.target).explicitConsent != null && ((AnalyticsRuntime) owner.target).explicitConsent.booleanValue())) {
            RuntimeLogger logger2 = ((AnalyticsRuntime) owner.target).logger;
            AnalyticsRuntime.ensureLogger(logger2);
            Boolean bool2 = enabled;
            Boolean valueOf = Boolean.valueOf(isDataCollectionEnabled);
            logger2.warningLogger.logWarning("Default data collection is different than actual status", bool2, valueOf);
            owner.refreshState();
            return;
        }
        owner.refreshState();
    }
}
