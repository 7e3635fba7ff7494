/*
 * Provider whose id chooses what get builds: 0 gives a ContextService, and any other id gives an
 * EventDatabase.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements InstanceProvider {
    public final int id;
    public final InstanceProvider contextProvider;
    public final ProviderRef settingsProvider;

    public ProviderFactory(InstanceProvider provider, ProviderRef providerRef, int i) {
        this.id = i;
        this.contextProvider = provider;
        this.settingsProvider = providerRef;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Both providers must be ValueProvider instances or the casts throw
                // ClassCastException. The context is read from the field directly, while the
                // config is produced by get.
                return new ContextService((Context) ((ValueProvider) this.contextProvider).value, (ServiceConfig) ((ValueProvider) this.settingsProvider).get());
            default:
                // Here contextProvider supplies the StoreSchema, and settingsProvider is passed as
                // a reference rather than resolved. Each call builds a new database object.
                return new EventDatabase(new CrashlyticsAdapter(29), new SharedInstances(29), QueryLimits.DEFAULT, (StoreSchema) ((ValueProvider) this.contextProvider).get(), this.settingsProvider);
        }
    }
}
