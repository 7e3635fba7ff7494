/*
 * Single-method contract that supplies an Android Bundle through getBundle.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
   Bundle getBundle();
}
