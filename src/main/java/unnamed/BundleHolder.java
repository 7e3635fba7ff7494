/*
 * Keeps its own clone of a Bundle, so later edits to the caller's Bundle do not show up here, and
 * shares one static Logger2.
 */
package unnamed;

import android.os.Bundle;

public final class BundleHolder {

   public static final Logger2 logger;
   public final Bundle bundle;

   public BundleHolder() {
      this(new Bundle());
   }

   public BundleHolder(Bundle bundle) {
      // The no-argument constructor passes a fresh empty Bundle, which gets cloned here as well.
      this.bundle = (Bundle)bundle.clone();
   }

   static {
      Logger2 instance = Logger2.getInstance();
      logger = instance;
   }
}
