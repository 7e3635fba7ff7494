/*
 * Session timing kinds, each carrying a string value that toString returns instead of the constant
 * name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SessionTimeType {
   TIME_SINCE_LAST_IN_APP("min_time_since"),
   SESSION_TIME("session_time"),
   CUSTOM("custom"),
   UNKNOWN("unknown");

   @NotNull
   public static final SessionTimeTypeCompanion Companion;
   @NotNull
   final String value;

   static {
      SessionTimeTypeCompanion companion = new SessionTimeTypeCompanion(null);
      Companion = companion;
   }

   SessionTimeType(String value) {
      this.value = value;
   }

   @Override
   @NotNull
   public String toString() {
      // For example, SESSION_TIME prints as "session_time" while name() still gives
      // "SESSION_TIME".
      return this.value;
   }
}
