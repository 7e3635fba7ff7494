/*
 * Defines one shared analytics event for the app going to the background. Its label is a shared
 * base event name with a suffix appended, and it carries an empty property map.
 */
package unnamed;

import java.util.Map;

public final class GoToBackgroundEvent extends BaseEvent implements TrackedEvent, TaggedEntry {
   public static final GoToBackgroundEvent GO_TO_BACKGROUND = new GoToBackgroundEvent(StringUtils.concat(EventNames.BASE_NAME, " - Go to background"), MapUtils.emptyMap());

   public GoToBackgroundEvent(String label, Map properties) {
      super(label, properties);
   }

   @Override
   public Map getProperties() {
      return properties;
   }

   @Override
   public String getSourceName() {
      return label;
   }

   @Override
   public boolean equals(Object other) {
      // Equality depends only on the type, so every instance equals every other.
      if (this == other) {
         return true;
      } else if (!(other instanceof GoToBackgroundEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public String getTitle() {
      return label;
   }

   @Override
    public int hashCode() {
        // Constant, to stay consistent with the type-only equals.
        return -95801686;
    }

   @Override
    public String toString() {
        return "GoToBackground";
    }
}
