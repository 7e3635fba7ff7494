/*
 * Wraps a possibly null Android Bundle so that two wrappers compare by content. They are equal
 * when both bundles are null, or when both hold the same keys with values that
 * BitUtils.valuesEqual accepts. EMPTY wraps a fresh empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class BundleWrapper implements DataHolder {
    public static final BundleWrapper EMPTY;
    public final Bundle bundle;

    public BundleWrapper(final Bundle bundle) {
        this.bundle = bundle;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BundleWrapper)) {
            return false;
        }
        final Bundle other = ((BundleWrapper)o).bundle;
        final Bundle bundle = this.bundle;
        // When both bundles are present, a size mismatch breaks out to the identity check below,
        // which returns false because bundles of different sizes are distinct objects.
        bothPresent: {
            if (bundle != null && other != null) {
                if (bundle.size() != other.size()) {
                break bothPresent;
                }
                if (!bundle.keySet().containsAll(other.keySet())) {
                    return false;
                }
                for (final String key : bundle.keySet()) {
                    if (!BitUtils.valuesEqual(bundle.get(key), other.get(key))) {
                        return false;
                    }
                }
                return true;
            }
        }
        if (bundle == other) {
            return true;
        }
        return false;
    }

    /**
     * Hashes only the key set, so wrappers that equals accepts always share a hash whatever their
     * values.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.bundle == null ? null : this.bundle.keySet() });
    }

    static {
        final Bundle bundle = new Bundle();
        EMPTY = new BundleWrapper(bundle);
    }
}
