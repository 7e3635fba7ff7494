/*
 * Holds the suspended state of INotificationLifecycleCallback.canOpenNotification between
 * resumptions. Each resume stores the incoming result, marks the label and re-enters
 * canOpenNotification with this object as its continuation, so that call carries on from the saved
 * label. L$0 and L$1 are slots that call can fill while it is suspended.
 */
package unnamed;

import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleCallback;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class CanOpenNotificationContinuation extends Continuation3 {

   Object L$0;
   Object L$1;
   int label;
   Object result;
   final INotificationLifecycleCallback this$0;

   public CanOpenNotificationContinuation(INotificationLifecycleCallback notificationGate, Continuation<? super CanOpenNotificationContinuation> continuation) {
      super(continuation);
      this.this$0 = notificationGate;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label tells the re-entered method that it is being resumed with
      // this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.canOpenNotification(null, null, this);
   }
}
