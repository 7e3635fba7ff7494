/*
 * Defines one shared counted analytics event labelled lose_real_count. Its tracking name is
 * derived by EventNaming from the event itself.
 */
package unnamed;

public final class TradingLoseRealCount extends BaseEvent implements TrackedEvent, CountEvent {
   public static final TradingLoseRealCount LOSE_REAL_COUNT = new TradingLoseRealCount("lose_real_count");

   public TradingLoseRealCount(String label) {
      super(label);
   }

   @Override
   public String getLabel() {
      return label;
   }

   @Override
    public String toString() {
        return "TradingLoseRealCount";
    }

   @Override
    public int hashCode() {
        // Constant, to match equals, which compares by type only.
        return -697871436;
    }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any two instances are equal whatever their labels.
         return !(other instanceof TradingLoseRealCount) ? false : true;
      }
   }

   @Override
   public String getTrackingName() {
      return EventNaming.trackingName(this);
   }
}
