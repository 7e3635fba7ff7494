/*
 * Holds the suspended state of ReceiveReceiptProcessor.sendReceiveReceipt between resumptions.
 * Each resume stores the result, marks the label and calls sendReceiveReceipt again, passing this
 * object as its continuation so the call can carry on.
 */
package unnamed;

import com.onesignal.notifications.internal.receivereceipt.impl.ReceiveReceiptProcessor;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class SendReceiptContinuation extends Continuation3 {

   int label;
   Object result;
   final ReceiveReceiptProcessor this$0;

   public SendReceiptContinuation(ReceiveReceiptProcessor receiptSender, Continuation<? super SendReceiptContinuation> continuation) {
      super(continuation);
      this.this$0 = receiptSender;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Without the sign bit, sendReceiveReceipt would not treat this call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendReceiveReceipt(null, null, null, this);
   }
}
