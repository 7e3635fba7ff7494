/*
 * Defines one shared analytics event for a demo-account button click, with properties naming two
 * parent elements that are built as JSON primitives.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlinx.serialization.json.JsonPrimitive;

public final class ChooseDemoAccountEvent extends BaseEvent implements TrackedEvent, TaggedEntry {
   public static final ChooseDemoAccountEvent CHOOSE_DEMO_ACCOUNT;

   public ChooseDemoAccountEvent(String label, Map properties) {
      super(label, properties);
   }

   @Override
   public String getSourceName() {
      return label;
   }

   @Override
   public String getTitle() {
      return label;
   }

   @Override
    public String toString() {
        return "ChooseDemoAccount";
    }

   @Override
    public int hashCode() {
        // Fixed value, because equals treats every instance of this class as equal.
        return 820609530;
    }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends only on the type, so the label and properties are ignored. That is why
         // hashCode can return a constant.
         return !(other instanceof ChooseDemoAccountEvent) ? false : true;
      }
   }

   @Override
   public Map getProperties() {
      return properties;
   }

   static {
      // The property map keeps the parents in order: parent_element_1 is robot_screen and
      // parent_element_2 is account_selection_overlay.
      JsonPrimitive robotScreen = JsonNavigator.primitive("robot_screen");
      Pair firstParent = new Pair<>("parent_element_1", robotScreen);
      JsonPrimitive selectionOverlay = JsonNavigator.primitive("account_selection_overlay");
      CHOOSE_DEMO_ACCOUNT = new ChooseDemoAccountEvent("demo_account-btn-click", MapUtils.mapOf(firstParent, new Pair<>("parent_element_2", selectionOverlay)));
   }
}
