/*
 * Turns key events into clicks for an input node. A tracked key going down records a press and
 * launches a coroutine. The same key coming up removes that press, launches a release coroutine
 * and invokes onClick. Presses live in a PressState that is shared with the ClickDispatcher
 * delegate. Pause and stop cancel through the dispatcher. Reset emits a CancelEvent for each
 * outstanding press and empties the state.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class KeyClickHandler extends BaseInputHandler implements FocusAware, KeyHandler {

   /**
    * Receives the CancelEvent objects from releasePresses. The dispatcher got this value at
    * construction.
    */
   public EventSink eventSink;
   public boolean enabled;
   /**
    * The tracker and the dispatcher keep the enabled and onClick values they were given at
    * construction, so reassigning these fields later changes only this handler's own key handling.
    */
   public Function0 onClick;
   /**
    * Shared with clickDispatcher, so presses recorded here are visible to it. The map keys are
    * KeyId values, which lets one press per key be tracked.
    */
   public final PressState pressState;
   public final PressTracker pressTracker;
   public final ClickDispatcher clickDispatcher;

   public KeyClickHandler(EventSink eventSink, boolean enabled, String tag, KeyFilter filter, Function0 onClick) {
      this.eventSink = eventSink;
      this.enabled = enabled;
      this.onClick = onClick;
      PressState state = new PressState();
      // The map starts empty. Its insertion order decides the order in which releasePresses emits
      // its cancels.
      state.presses = new LinkedHashMap();
      state.defaultValue = ValueWrapper.DEFAULT;
      this.pressState = state;
      PressTracker tracker = new PressTracker();
      tracker.enabled = enabled;
      tracker.tag = tag;
      tracker.filter = filter;
      tracker.onClick = onClick;
      this.delegate(tracker);
      this.pressTracker = tracker;
      ClickDispatcher dispatcher = new ClickDispatcher(enabled, eventSink, onClick, state);
      this.delegate(dispatcher);
      this.clickDispatcher = dispatcher;
   }

   @Override
   public final void cancel() {
      this.clickDispatcher.cancel();
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onPause() {
      this.cancel();
   }

   @Override
   public final boolean isHandlingFocus() {
      // Returning false from both focus and pre-key hooks lets key events continue to onKeyEvent
      // without being consumed early.
      return false;
   }

   @Override
   public final boolean onPreKeyEvent(KeyEvent event) {
      return false;
   }

   @Override
   public final void onStop() {
      this.cancel();
   }

   @Override
   public final void onReset() {
      this.releasePresses();
   }

   @Override
   public final void draw(DrawTarget target, DrawParams params, long bounds) {
      this.clickDispatcher.draw(target, params, bounds);
   }

   /**
    * Emits a CancelEvent for the current press first and then for each tracked press in insertion
    * order. After that it clears both, so a second call emits nothing.
    */
   public final void releasePresses() {
      PressState state = this.pressState;

      PayloadData press = (PayloadData)state.current;
      if(press != null) {
         CancelEvent event = new CancelEvent(press);
         this.eventSink.emit(event);
      }

      Iterator iterator = ((LinkedHashMap)state.presses).values().iterator();
      while(iterator.hasNext()) {
         press = (PayloadData)iterator.next();
         this.eventSink.emit(new CancelEvent(press));
      }

      state.current = null;
      ((LinkedHashMap)state.presses).clear();
   }

   /**
    * Events whose type matches 2 record a new press, and those matching 1 release it, but only for
    * the accepted key codes 23, 66 and 160. For example, a first type-2 event for code 66 stores a
    * press and returns true. A repeat before release finds the key already present and returns
    * false.
    */
   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      boolean handled = false;
      boolean isEnabled = this.enabled;
      PressState state = this.pressState;
      if(isEnabled) {
         int keyType = KeyClickConfig.keyEventType;
         if(BitUtils.matches(HyphensUtils.type(event), 2)) {
            // Only the upper 32 bits of the value from HyphensUtils.key are compared against the
            // accepted codes.
            int keyCode = (int)(HyphensUtils.key(event) >> 32);
            if(keyCode == 23 || keyCode == 66 || keyCode == 160) {
               Map presses = (Map)state.presses;
               long key = HyphensUtils.keyFromCode(event.getKeyCode());
               // The duplicate check keeps one press per key. Without it, a repeated event would
               // overwrite the press, and its coroutine would never see the matching release.
               if(!presses.containsKey(new KeyId(key))) {
                  PayloadData press = new PayloadData(state.defaultValue);
                  presses = (Map)state.presses;
                  key = HyphensUtils.keyFromCode(event.getKeyCode());
                  presses.put(new KeyId(key), press);
                  CoroutineBuilders.launch(this.coroutineScope(), null, null, new ResumeBlockCoroutine(this, press, null), 3);
                  return true;
               }

               // An already-pressed key ends here, and the release branch is never checked for
               // this event.
               return handled;
            }
         }
      }

      if(this.enabled) {
         int keyType = KeyClickConfig.keyEventType;
         if(BitUtils.matches(HyphensUtils.type(event), 1)) {
            int keyCode = (int)(HyphensUtils.key(event) >> 32);
            if(keyCode == 23 || keyCode == 66 || keyCode == 160) {
               Map presses = (Map)state.presses;
               long key = HyphensUtils.keyFromCode(event.getKeyCode());
               // Removing the press here is what lets the next type-2 event for this key start a
               // fresh press.
               PayloadData released = (PayloadData)presses.remove(new KeyId(key));
               if(released != null) {
                  CoroutineBuilders.launch(this.coroutineScope(), null, null, new ReleaseCoroutine(this, released, null), 3);
               }

               // onClick runs and the event is consumed even when no recorded press was found, for
               // example when a release arrives without an earlier press.
               this.onClick.invoke();
               return true;
            }
         }
      }

      return handled;
   }

}
