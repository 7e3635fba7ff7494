/*
 * Runnable whose mode picks one of three jobs. Mode 0 syncs app locales with the platform
 * LocaleManager on API 33+. Mode 1 hands a mode-2 task to a one-thread executor. Any other mode
 * runs AppHelpers.runInstall with a new TaskRunner and the default callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdateTask implements Runnable {
    public final Context context;
    public final int mode;

    public LocaleUpdateTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                // The locale sync applies only on API 33+, where the platform locale service
                // exists.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is the enabled state, so the sync runs only while the metadata holder
                    // service is not yet enabled. Enabling it at the end makes later runs skip
                    // this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales = LocaleListCompat.EMPTY;
                        // Reads the current app locales from the first active delegate whose
                        // context is still alive. If the locale manager is not available, the
                        // locales requested through CompatDelegate are used instead.
                        if (LocaleSupport.isLocaleManagerAvailable()) {
                            Object systemService;
                            ArraySetIterator it = new ArraySetIterator(CompatDelegate.activeDelegates);
                            while (true) {
                                if (!it.hasNext()) {
                                    systemService = null;
                                    break;
                                }
                                // The delegates are held weakly, so cleared references and
                                // delegates without a context are skipped.
                                CompatDelegate delegate = (CompatDelegate) ((WeakReference) it.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = ((CompatDelegateImpl) delegate).context;
                                    if (delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // If no live delegate gave a locale service, the locales stay EMPTY.
                            if (systemService != null) {
                                locales = new LocaleListCompat(new PlatformLocaleList(LocaleManagerCalls.getApplicationLocales(systemService)));
                            }
                        } else {
                            LocaleListCompat requestedLocales = CompatDelegate.requestedLocales;
                            if (requestedLocales != null) {
                                locales = requestedLocales;
                            }
                        }
                        // Only an empty platform list is filled from the stored locale tags, so
                        // locales already set on the platform are never overwritten.
                        if (locales.impl.isEmpty()) {
                            String storedTags = AppHelpers.readStoredLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleLists.fromTags(storedTags));
                            }
                        }
                        // Enables the service with the don't-kill-app flag, which marks the sync
                        // as done for later runs.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode-0 run, including below API 33 and when the sync was skipped.
                CompatDelegate.localesSynced = true;
                break;
            case 1:
                // Zero core threads and a keep-alive of 0 mean the single worker thread ends once
                // the mode-2 task finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleUpdateTask(this.context, 2));
                break;
            default:
                // Mode 2 and any other value besides 0 and 1 reach this branch.
                TaskRunner runner = new TaskRunner(1);
                ProgressCallback callback = AppHelpers.defaultCallback;
                AppHelpers.runInstall(this.context, runner, callback, false);
                break;
        }
    }
}
