/*
 * Static one-line wrappers around Android framework calls: job content-trigger setup, the ICU UTC
 * time zone, locale lists and spans, and priority queues. Each method passes its arguments
 * straight to one constructor or builder call and returns the result, so callers never touch those
 * framework types directly. Two methods have empty bodies.
 */
package unnamed;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

public abstract class JobApiHelper {

    public static JobInfo.TriggerContentUri triggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TimeZone utcTimeZone() {
        // This is the ICU TimeZone from android.icu.util, not java.util.TimeZone.
        return TimeZone.getTimeZone("UTC");
    }

    public static LocaleList localeList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan localeSpan(LocaleList list) {
        return new LocaleSpan(list);
    }

    /**
     * The queue orders its elements by the given comparator and not by their natural order.
     */
    public static PriorityQueue priorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void doNothing() {
    }

    /**
     * JobInfo.Builder takes this delay in milliseconds.
     */
    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void skip() {
    }

    /**
     * Also in milliseconds, as JobInfo.Builder expects.
     */
    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }
}
