/*
 * Reads the layout direction value from an Android configuration object.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class ConfigurationUtils
{
    public static int getLayoutDirection(final Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
