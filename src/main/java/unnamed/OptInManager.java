/*
 * Subscription contract exposing id, token and opted-in state, switching opt-in on or off, and
 * adding or removing observers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface OptInManager extends SubscriptionSource2 {
  void addObserver(@NotNull SubscriptionEvent o);

  @NotNull
  @Override
  String getId();

  boolean getOptedIn();

  @NotNull
  String getToken();

  void optIn();

  void optOut();

  void removeObserver(@NotNull SubscriptionEvent o);
}
