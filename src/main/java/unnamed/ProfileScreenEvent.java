package unnamed;

import java.util.Map;

/**
 * The getters serve both interfaces, and each returns the same name or properties.
 */
public final class ProfileScreenEvent extends BaseEvent implements TaggedEntry, ConfigSource {
   /**
    * Show event with an empty property map.
    */
   public static final ProfileScreenEvent PROFILE_SCREEN_SHOW = new ProfileScreenEvent("profile-screen-show", MapUtils.emptyMap());

   public ProfileScreenEvent(String var1, Map var2) {
      super(var1, var2);
   }

   @Override
   public final Map getProperties() {
      return properties;
   }

   @Override
   public final String getSourceName() {
      return label;
   }

   @Override
   public final String getTitle() {
      return label;
   }
}
