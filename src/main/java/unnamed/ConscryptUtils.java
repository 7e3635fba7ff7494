/*
 * Static helpers that accept a Conscrypt provider only at version 2.1.0 or later, and report the
 * enabled flag from ConscryptConfig.
 */
package unnamed;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtils {
	public static boolean isConscryptVersionSupported() {
		Conscrypt.Version version = Conscrypt.version();
		if (version.major() != 2) {
			return version.major() > 2;
		} else if (version.minor() != 1) {
			return version.minor() > 1;
		} else {
			return version.patch() >= 0;
		}
	}

	public static boolean isEnabled() {
		return ConscryptConfig.enabled;
	}
}
