/*
 * Dispatches on kind to handle two accessibility jobs for a Compose view. Kind 0 passes an
 * AccessibilityEvent to the view's parent and returns the parent's answer. Any other kind
 * re-observes a scroll scope's snapshot reads, but only while the scope is still registered.
 */
package unnamed

import android.view.accessibility.AccessibilityEvent

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

import kotlin.jvm.internal.Lambda

class AccessibilityLambda(
  private val view: AndroidComposeViewAccessibilityDelegateCompat,
  private val kind: Int,
  ) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
      val delegate = view
      return when (kind) {
        0 -> {
          val event = p as AccessibilityEvent
          // requestSendAccessibilityEvent returns a Boolean, so this branch yields that value
          // instead of Unit.
          delegate.view.parent.requestSendAccessibilityEvent(delegate.view, event)
        }
        else -> {
          val scope = p as ScrollObservationScope
          // only scopes still registered in their list are observed
          if (scope.allScopes.contains(scope)) {
            val snapshotObserver = delegate.view.snapshotObserver
            val observation = ScrollObservationLambda(2, scope, delegate)
            // Reads made inside the observation are tracked under the scope key, and
            // sendScrollEventIfNeededLambda is the callback run when they change.
            snapshotObserver.observeReads(scope, delegate.sendScrollEventIfNeededLambda, observation)
          }
          Unit
        }
      }
    }
  }
