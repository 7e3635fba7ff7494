/*
 * Keeps install-referrer data in the measurement service's persisted state. storeReferrer turns a
 * path and a bundle into a referrer string and saves it with a timestamp. hasReferrerTimestamp and
 * isReferrerStale read that timestamp back and compare it with the configured interval.
 * isAvailable runs one of two availability checks, picked by kind. All state lives in the service;
 * this object only holds the service and kind.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ReferrerTracker {
    /**
     * 0 selects the Play Store version check in isAvailable and other values the logging check; no
     * other method reads it.
     */
    public final int kind;
    public final MeasurementService service;

    public ReferrerTracker(MeasurementService h, int kind) {
        this.kind = kind;
        this.service = h;
    }

    /**
     * Requires an active scheduler and a caller on its worker thread, and does nothing after
     * shutdown. An empty bundle stores nothing, so any earlier referrer is kept.
     */
    public final void storeReferrer(String str, Bundle bundle) {
        MeasurementService h = this.service;
        WorkerScheduler q = h.scheduler;
        MeasurementService.requireActive(q);
        q.checkOnWorkerThread();
        if (!h.isShutdown()) {
            String referrer;
            if (bundle.isEmpty()) {
                referrer = null;
            } else {
                // An empty path becomes "auto", so an empty str with {source: x} yields
                // "auto?source=x".
                if (str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str2 : bundle.keySet()) {
                    builder.appendQueryParameter(str2, bundle.getString(str2));
                }
                referrer = builder.build().toString();
            }
            // In this method the timestamp is written only after a non-empty referrer, so the two
            // are saved together.
            if (!TextUtils.isEmpty(referrer)) {
                PersistedState state = h.persistedState;
                MeasurementService.requireInitialized(state);
                state.referrerValue.setValue(referrer);
                MeasurementService.requireInitialized(state);
                // The clock is only null-checked; the time itself comes straight from
                // System.currentTimeMillis.
                h.clock.getClass();
                state.referrerTimestamp.setValue(System.currentTimeMillis());
            }
        }
    }

    /**
     * Always uses kind 0 and takes the service from the context.
     */
    public ReferrerTracker(ServiceContext g) {
        this.kind = 0;
        this.service = g.service;
    }

    // kind 0 checks the Play Store version; any other kind checks for debug logging without an app id
    public final boolean isAvailable() {
        switch (this.kind) {
            case 0:
                {
                    // Stays false if the PackageManager is missing or the Play Store version code
                    // is below the threshold; any exception also yields false after logging.
                    boolean z = false;
                    try {
                        PackageInfoSource packageManager = PackageManagers.forContext(this.service.context);
                        if (packageManager == null) {
                            EventLogger logger = this.service.logger;
                            MeasurementService.requireActive(logger);
                            logger.errors.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                        } else if (packageManager.packageInfo(128, "com.android.vending").versionCode >= 80837300) {
                            z = true;
                        }
                        return z;
                    } catch (Exception e) {
                        EventLogger logger = this.service.logger;
                        MeasurementService.requireActive(logger);
                        logger.errors.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
                        return false;
                    }
                }
            default:
                {
                    MeasurementService service = this.service;
                    // True only when no app id is set and the logger accepts level 3.
                    if (TextUtils.isEmpty(service.appId)) {
                        EventLogger logger = service.logger;
                        MeasurementService.requireActive(logger);
                        if (logger.isLoggable(3)) {
                            return true;
                        }
                    }
                    return false;
                }
        }
    }

    /**
     * Any positive stored value counts as present; 0 means no referrer time was saved.
     */
    public final boolean hasReferrerTimestamp() {
        PersistedState state = this.service.persistedState;
        MeasurementService.requireInitialized(state);
        return state.referrerTimestamp.getValue() > 0L;
    }

    /**
     * Stale only when a timestamp exists and more milliseconds than the configured interval have
     * passed. For example, stored 1000, now 5000 and interval 3000 give 4000 > 3000, so it is
     * stale. A clock set back gives a negative difference, which is not stale.
     */
    public final boolean isReferrerStale() {
        if (!hasReferrerTimestamp()) {
            return false;
        }
        MeasurementService service = this.service;
        service.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PersistedState state = service.persistedState;
        MeasurementService.requireInitialized(state);
        long storedAt = state.referrerTimestamp.getValue();
        ConfigFlag flag = ConfigFlags.REFERRER_INTERVAL;
        return currentTimeMillis - storedAt > service.config.getLong(null, flag);
    }
}
