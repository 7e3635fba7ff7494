package unnamed;

import java.util.Map;

/**
 * The getters come in pairs for two interfaces, and each pair returns the same name or properties.
 */
public final class ProfileScreenEvent extends AnalyticsEvent implements EventPayload, Parametrized {
   /**
    * Show event with an empty property map.
    */
   public static final ProfileScreenEvent PROFILE_SCREEN_SHOW = new ProfileScreenEvent("profile-screen-show", JsonFieldReader.emptyMap());

   public ProfileScreenEvent(String var1, Map var2) {
      super(var1, var2);
   }

   @Override
   public final Map getProperties4() {
      return properties;
   }

   @Override
   public final String getSourceName() {
      return name;
   }

   @Override
   public final Map getParameters() {
      return properties;
   }

   @Override
   public final String getEventName() {
      return name;
   }
}
