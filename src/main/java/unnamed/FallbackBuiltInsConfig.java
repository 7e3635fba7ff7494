/*
 * Provides one shared instance, built when the class loads over a storage manager labelled
 * FallbackBuiltIns and configured with true. Its platform config is CrashReporter.DEFAULT_CONFIG.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FallbackBuiltInsConfig extends ModuleHolder {

    public static final FallbackBuiltInsConfig FALLBACK_INSTANCE;

    @Override
    public PlatformConfig getPlatformConfig() {
        return CrashReporter.DEFAULT_CONFIG;
    }


    static {
        FallbackBuiltInsConfig config = new FallbackBuiltInsConfig(new StorageManager("FallbackBuiltIns"));
        config.configure(true);
        FALLBACK_INSTANCE = config;
    }

    public FallbackBuiltInsConfig(StorageManager storageManager) {
        super(storageManager);
    }
}
