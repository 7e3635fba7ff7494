/*
 * When the app loses focus, unregisters itself from the owner's application service and tells the
 * owner whether the POST_NOTIFICATIONS permission is held.
 */
package unnamed;

import com.onesignal.common.AndroidUtils;

public final class PermissionFocusListener extends ApplicationLifecycleAdapter {
   final PermissionPromptHandler owner;

   public PermissionFocusListener(PermissionPromptHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onFocus(boolean hasFocus) {
      // Gaining focus is ignored.
      if (!hasFocus) {
         super.onFocus(false);
         ((LifecycleApplicationService)this.owner._applicationService).removeApplicationLifecycleHandler(this);
         boolean hasPermission = AndroidUtils.INSTANCE.hasPermission("android.permission.POST_NOTIFICATIONS", true, this.owner._applicationService);
         this.owner.permissionPromptCompleted(hasPermission);
      }

   }
}
