/*
 * Singleton provider that wraps a plain platform Magnifier around a view and reports no zoom
 * support.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final boolean supportsZoom() {
        return false;
    }

    /**
     * Every argument except view is ignored, and each call builds a new Magnifier.
     */
    @Override
    public final MagnifierHandle create(View view, boolean z, long j, float f, float f2, boolean z2, DensityInfo density, float f3) {
        return new PlatformMagnifierHandle(new Magnifier(view));
    }
}
