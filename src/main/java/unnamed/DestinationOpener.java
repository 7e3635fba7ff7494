/*
 * Suspending contract that opens an activity from the given Activity using a JSONArray and
 * completes with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface DestinationOpener {

  Object openDestinationActivity(@NotNull Activity context,
      @NotNull org.json.JSONArray influenceId, @NotNull Continuation<? super Unit> completion);
}
