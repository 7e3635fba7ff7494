/*
 * Decides whether an app delegate should be in night mode or in power-save mode. The constructor
 * picks the mode: with a twilight tracker it watches time and time-zone broadcasts and derives
 * night from sunrise and sunset at the last known location; with a context it watches power-save
 * changes and reads the power manager. getItemCount returns 2 for night or power saving and 1
 * otherwise. onUpdate asks the owner to reapply day/night in both modes.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.Calendar;

public final class DayNightPowerState extends NightModeTracker
{
    /**
     * Holds a TwilightTracker when mode is 1 and a PowerManager when mode is 0; every method casts
     * it according to mode.
     */
    public final Object source;
    public final AppDelegate owner;
    /**
     * 1 selects twilight behaviour, and any other value falls to the power-save default branches.
     */
    public final int mode;
    
    public DayNightPowerState(final AppDelegate owner, final TwilightTracker source) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            default: {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            }
            case 1: {
                final IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
            }
        }
    }
    
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                // Power saving on maps to 2 and off to 1.
                if (((PowerManager)this.source).isPowerSaveMode()) {
                    return 2;
                }
                return 1;
            }
            case 1: {
                final TwilightTracker data = (TwilightTracker)this.source;
                final TwilightState d = (TwilightState)data.state;
                final long b = d.nextUpdate;
                final long currentTimeMillis = System.currentTimeMillis();
                boolean a;
                // While the cached next update time is still ahead, the stored answer is reused
                // without touching location services.
                if (b > currentTimeMillis) {
                    a = d.isNight;
                }
                else {
                    final Context context = (Context)data.context;
                    final int coarse = PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location l2 = null;
                    final LocationManager locationManager = (LocationManager)data.locationManager;
                    Location l;
                    // A coarse-permission result of 0 means granted; any lookup error is swallowed
                    // and treated as no network location.
                    if (coarse == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                l = locationManager.getLastKnownLocation("network");
                            }
                            else {
                                l = null;
                            }
                        }
                        catch (final Exception ex) {
                            l = null;
                        }
                    }
                    else {
                        l = null;
                    }
                    // The GPS location is tried only with fine permission, and a failure leaves it
                    // null.
                    if (PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                l2 = locationManager.getLastKnownLocation("gps");
                            }
                        }
                        catch (final Exception ex2) {}
                    }
                    // Use the newer of the two known locations
                    if (l2 != null && l != null ? l2.getTime() > l.getTime() : l2 != null) {
                        l = l2;
                    }
                    a = false;
                    if (l != null) {
                        final long now = System.currentTimeMillis();
                        // The calculator is created lazily and then shared through its static
                        // instance.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        final TwilightCalculator calculator = TwilightCalculator.instance;
                        // The day before is computed first and its results overwritten, so only
                        // today's values and then tomorrow's sunrise are read.
                        calculator.calculate(l.getLatitude(), l.getLongitude(), now - 86400000L);
                        calculator.calculate(l.getLatitude(), l.getLongitude(), now);
                        // A state of 1 from today's calculation marks night.
                        if (calculator.state == 1) {
                            a = true;
                        }
                        final long todaySunset = calculator.sunset;
                        final long todaySunrise = calculator.sunrise;
                        // Tomorrow's run is needed only for its sunrise, used once now is past
                        // today's sunset.
                        calculator.calculate(l.getLatitude(), l.getLongitude(), 86400000L + now);
                        final long tomorrowSunrise = calculator.sunrise;
                        // Recheck a minute after the next change, or in twelve hours if it is unknown
                        final long nextUpdate = todaySunset != -1L && todaySunrise != -1L
                                ? (now > todaySunset ? tomorrowSunrise : now > todaySunrise ? todaySunset : todaySunrise) + 60000L
                                : now + 43200000L;
                        // The answer is cached only when a location was found; for example, at
                        // 21:00 with sunrise 06:00 and sunset 19:00, now is past sunset, so the
                        // next check is tomorrow's sunrise plus one minute.
                        d.isNight = a;
                        d.nextUpdate = nextUpdate;
                    }
                    else {
                        // Without a location, night is assumed from 22:00 to 6:00
                        final int value = Calendar.getInstance().get(11);
                        // This fallback result is not cached, so every call repeats the permission
                        // and location lookups until one finds a location.
                        if (value < 6 || value >= 22) {
                            a = true;
                        }
                    }
                }
                // Night maps to 2 and day to 1, the same values mode 0 uses for power saving on
                // and off.
                return a ? 2 : 1;
            }
        }
    }
    
    @Override
    public final void onUpdate() {
        switch (this.mode) {
            default: {
                this.owner.applyDayNight(true, true);
                return;
            }
            case 1: {
                // Both modes react to a broadcast in the same way.
                this.owner.applyDayNight(true, true);
                return;
            }
        }
    }
    
    public DayNightPowerState(final AppDelegate owner, final Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        this.source = (PowerManager)context.getApplicationContext().getSystemService("power");
    }
}
