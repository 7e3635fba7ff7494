/*
 * Returns a new object on every call to get, picked by kind. Kind 0 yields an ExecutorHolder over
 * a fresh single-thread executor. Any other kind yields scheduler settings built from one schedule
 * config per event source.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ProviderFactory3 implements ValueProvider {
	public final int kind;

	public ProviderFactory3(int kind) {
		this.kind = kind;
	}

	public final Object get() {
        switch (kind) {
            case 0:
                return new ExecutorHolder(Executors.newSingleThreadExecutor(), 0);
            default:
                // The settings wrap a CrashlyticsAdapter built with 29 together with the
                // per-source map.
                final CrashlyticsAdapter dependencies = new CrashlyticsAdapter(29);
                final HashMap hashMap = new HashMap();
                final EventSource defaultSource = EventSource.DEFAULT;
                final TimeUnit timeUnit = TimeUnit.HOURS;
                if (Collections.emptySet() == null) {
                    throw new NullPointerException("Null flags");
                } else {
                    // DEFAULT gets the values 30000 and 24 hours in milliseconds (86,400,000),
                    // with an empty flag set.
                    hashMap.put(defaultSource, new ScheduleConfig(30000L, timeUnit.toMillis(24L), Collections.emptySet()));
                    final EventSource highestSource = EventSource.HIGHEST;
                    if (Collections.emptySet() == null) {
                        throw new NullPointerException("Null flags");
                    } else {
                        // HIGHEST uses 1000 in place of 30000, with the same 24-hour value and no
                        // flags.
                        hashMap.put(highestSource, new ScheduleConfig(1000L, timeUnit.toMillis(24L), Collections.emptySet()));
                        final EventSource veryLowSource = EventSource.VERY_LOW;
                        if (Collections.emptySet() == null) {
                            throw new NullPointerException("Null flags");
                        } else {
                            // VERY_LOW is the only source with a flag, DEVICE_IDLE, held in an
                            // unmodifiable set, and both of its numbers are 24 hours.
                            final SchedulerFlag[] flags = new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE};
                            final HashSet hashSet = new HashSet(Arrays.asList(flags));
                            final Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
                            if (unmodifiableSet == null) {
                                throw new NullPointerException("Null flags");
                            } else {
                                hashMap.put(veryLowSource, new ScheduleConfig(timeUnit.toMillis(24L), timeUnit.toMillis(24L), unmodifiableSet));
                                // Three sources are configured, so this throws if EventSource has
                                // more than three values; each new enum constant needs its own
                                // entry above.
                                if (hashMap.keySet().size() < EventSource.values().length) {
                                    throw new IllegalStateException("Not all priorities have been configured");
                                } else {
                                    final HashMap hashMap2 = new HashMap();
                                    return new SchedulerSettings(dependencies, hashMap);
                                }
                            }
                        }
                    }
                }
        }
    }
}
