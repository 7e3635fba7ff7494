/*
 * Adapts one object to many callback interfaces: every method reads the single target field and
 * casts it to the type that callback needs. A holder therefore only works for the callbacks that
 * match what was stored. The methods cover view and keyboard helpers, layout measurements, text
 * offset mapping, key-to-command mapping, API client connection steps, task and HTTP call
 * completion, settings and metadata parsing, and profile install results. Several overrides are
 * empty or return fixed values, and none keeps state beyond target.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.calmeria.tool.R
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.WeakHashMap

/**
 * target is the only state. Constructors store a kind-dependent collection, any given object, or
 * null.
 */
open class ResponseHolder(@JvmField var target: Any?, z: Boolean) :
    KeyCommandMapping, TextOffsetMapping, MenuCallback, ProfileDiagnostics, OnMenuActionListener, ChildBoundsCallback,
    AnnotationArgumentVisitor, ConnectionFailedCallback, HttpCallCallback, IndexedProvider, ApiClientState,
    ErrorMessageSupplier, Continuation<Any?, Any?>, OnFailureListener {

    // The holder's collection type depends on the requested kind.
    constructor(i: Int) : this(
        when (i) {
            17 -> ArrayList<Any?>()
            22 -> WeakHashMap<Any?, Any?>()
            else -> LinkedHashSet<Any?>()
        },
        false
    )

    /**
     * Stores the given object directly as target.
     */
    constructor(conflicting: Any) : this(conflicting, false)

    /**
     * Leaves target null, which hideKeyboard and requestViewFocus treat as nothing to do.
     */
    constructor() : this(null, false)

    /**
     * Works only on holders built with a kind other than 17 or 22, whose target is a
     * LinkedHashSet. The method is synchronized on this holder.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        (target as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Resumes the stored continuation with the failure; onCallResponse resumes it with the
     * response, so the waiting side receives one or the other.
     */
    override fun onCallFailure(call: HttpCall, t: Throwable) {
        (target as CallContinuation).resumeWith(Result.failure(t))
    }

    /**
     * Returns null when the key is absent, so "not set" stays distinct from an explicit false.
     */
    fun readSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    /**
     * target must be a View or null. The keyboard is hidden through the input method service using
     * the view's window token.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view == null) {
            return
        }
        (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only settings version 3 gets the version-specific transform. Any other value, such as 2 or
     * 4, is logged and parsed with default settings values. target must be the time provider the
     * transform uses.
     */
    fun parseSettings(settingsJson: SettingsJson): SettingsData {
        val i = settingsJson.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (i != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.",
                null
            )
            transform = DefaultSettingsJsonTransform(18)
        } else {
            transform = SettingsV3JsonTransform(27)
        }
        return transform.buildFromJson(target as CurrentTimeProvider, settingsJson)
    }

    /**
     * When the child exists, it is passed to RecyclerView.I and has its animation cleared before
     * removal. removeViewAt runs even when getChildAt returns null.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = target as RecyclerView
        val childAt = recyclerView.getChildAt(i)
        if (childAt != null) {
            RecyclerView.I(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    /**
     * Editable views, or any view in edit mode, request focus themselves. Other views defer to
     * whatever already holds focus in the root, with the content root as a fallback. The keyboard
     * runnable is posted only if the chosen view has window focus.
     */
    fun requestViewFocus() {
        val view2 = target as View?
        if (view2 == null) {
            return
        }
        var view: View?
        if (!view2.isInEditMode && !view2.onCheckIsTextEditor()) {
            view = view2.rootView.findFocus()
        } else {
            view2.requestFocus()
            view = view2
        }
        if (view == null) {
            view = view2.rootView.findViewById<View>(android.R.id.content)
        }
        if (view != null && view.hasWindowFocus()) {
            view.post(ShowSoftInputRunnable(view, 1))
        }
    }

    override fun onRestoreState(bundle: Bundle?) {
    }

    /**
     * Replaces the coordinator's state with a connecting state built from its settings, starts it
     * and wakes waiters on its condition, all while holding the coordinator's lock so waiters see
     * the new state. The finally block releases the lock even if begin throws.
     */
    override fun onConnectionStarted() {
        val coordinator = target as ApiClientCoordinator
        coordinator.lock.lock()
        try {
            coordinator.state = ConnectingState(
                coordinator,
                coordinator.clientSettings,
                coordinator.apiRequirements,
                coordinator.availability,
                coordinator.clientBuilder,
                coordinator.lock,
                coordinator.context
            )
            coordinator.state.begin()
            coordinator.condition.signalAll()
        } finally {
            coordinator.lock.unlock()
        }
    }

    override fun onCallResponse(call: HttpCall, response: HttpResponse) {
        (target as CallContinuation).resumeWith(Result.success(response))
    }

    /**
     * Returns false when no chat listener is set. Otherwise it returns true for any item, even one
     * that is neither photo nor file.
     */
    override fun onMenuItemSelected(menu: ActionMenu, menuItem: MenuItem): Boolean {
        val listener = (target as PopupMenuHolder).listener as ChatMenuListener?
        if (listener != null) {
            val fragment: JivoChatFragment = listener.fragment
            val itemId = menuItem.itemId
            if (itemId == R.id.action_photo) {
                // 0 is the platform's granted result, so with camera access the fragment proceeds
                // directly. Without it, the permission is requested, unless the system asks for a
                // rationale; then a dialog offers settings or cancel.
                if (ContextPermissions.checkSelfPermission(fragment.W(), "android.permission.CAMERA") == 0) {
                    fragment.e0()
                } else {
                    val host = fragment.D
                    if (host == null || !ActivityPermissions.shouldShowRationale(host.activity, "android.permission.CAMERA")) {
                        // These launchers must be set on the fragment before the menu is used; a
                        // null one throws.
                        val launcher = fragment.n0
                            ?: throw UninitializedPropertyAccessException("lateinit property requestCameraPermissionCallback has not been initialized")
                        launcher.launch("android.permission.CAMERA")
                    } else {
                        val builder = DialogBuilder(fragment.W(), R.style.AlertDialogTheme)
                        val params = builder.params as DialogParams
                        val context: Context = params.context
                        params.message = context.getText(R.string.Camera_Access_Description)
                        val settingsListener = CameraDialogListener(fragment, 0)
                        params.positiveText = params.context.getText(R.string.Common_Settings)
                        params.positiveListener = settingsListener
                        val cancelListener = CameraDialogListener(fragment, 1)
                        params.negativeText = context.getText(R.string.common_cancel)
                        params.negativeListener = cancelListener
                        builder.create().show()
                    }
                }
            } else if (itemId == R.id.action_file) {
                val launcher = fragment.o0
                    ?: throw UninitializedPropertyAccessException("lateinit property contentResultCallback has not been initialized")
                launcher.launch("*/*")
            }
            return true
        }
        return false
    }

    /**
     * Maps the result code to its name for logging; codes outside the listed ones map to an empty
     * string.
     */
    override fun onProfileResult(i: Int, serializable: Serializable?) {
        val str: String
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS"
        } else if (i == 10) {
            str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        } else if (i == 11) {
            str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED"
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION"
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE"
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION"
        } else if (i != 8) {
            str = ""
        } else {
            str = "RESULT_PARSE_EXCEPTION"
        }
        // Only 6, 7 and 8 are logged as errors, with the serializable passed as the throwable.
        // Every code, known or not, is still set on the receiver.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Top edge outside the item decoration and margin: top 100, inset 8 and margin 4 give 88.
     */
    override fun getTopWithMargins(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.top - (view.layoutParams as ItemLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    /**
     * Maps an offset in the prefixed text back to the original, clamped to [0, original length].
     * With a prefix of length 3 and an original of length 10: 2 gives 0, 7 gives 4 and 20 gives
     * 10.
     */
    override fun clampOffset(i: Int): Int {
        val affixedText = target as AffixedText
        var length = i - affixedText.prefix.length
        if (length < 0) {
            length = 0
        }
        val originalLength = affixedText.original.length
        return if (length > originalLength) originalLength else length
    }

    /**
     * Ignores i and returns target itself.
     */
    override fun get(i: Int): ProvidedItem {
        return target as ProvidedItem
    }

    override fun getItemCount(): Int {
        return (target as ChildLayoutManager).getPaddingTop()
    }

    /**
     * Always throws, rejecting every call.
     */
    override fun requireConnected(call: ApiMethodCall): ApiMethodCall {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * The predicate on target decides whether the shortcut modifier is held. With the modifier and
     * Shift, only Z maps (47, the same as modifier plus Y), and other keys fall through to 0. With
     * the modifier alone, C or Insert, V, X, A, Y and Z map to their codes. Without the modifier
     * and without Ctrl, navigation keys map to one set of codes with Shift and another without,
     * and editing keys map only in the unshifted case. A Ctrl press the predicate rejects gives 0.
     */
    override fun mapKeyEventToKeyCode(keyEvent: KeyEvent): Int {
        val eventHolder = KeyEventHolder(keyEvent)
        val predicate = target as KeyModifierPredicate
        if (predicate.invoke(eventHolder) as Boolean && keyEvent.isShiftPressed) {
            if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.keyZ)) {
                return 47
            }
        } else if (predicate.invoke(KeyEventHolder(keyEvent)) as Boolean) {
            // Insert with the modifier yields 17, the same as C, while Shift+Insert without the
            // modifier yields 18, the same as V.
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyC) || KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.insert)) {
                return 17
            }
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyV)) {
                return 18
            }
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyX)) {
                return 19
            }
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyA)) {
                return 26
            }
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyY)) {
                return 47
            }
            if (KeyMatcher.matches(KeyEvents.keyOf(keyEvent), KeyCodes.keyZ)) {
                return 46
            }
        } else if (!keyEvent.isCtrlPressed) {
            if (keyEvent.isShiftPressed) {
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionLeft)) {
                    return 27
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionRight)) {
                    return 28
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionUp)) {
                    return 29
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionDown)) {
                    return 30
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.pageUp)) {
                    return 31
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.pageDown)) {
                    return 32
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.moveHome)) {
                    return 39
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.moveEnd)) {
                    return 40
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.insert)) {
                    return 18
                }
            } else {
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionLeft)) {
                    return 1
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionRight)) {
                    return 2
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionUp)) {
                    return 11
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.directionDown)) {
                    return 12
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.pageUp)) {
                    return 13
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.pageDown)) {
                    return 14
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.moveHome)) {
                    return 7
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.moveEnd)) {
                    return 8
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.enter)) {
                    return 44
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.backspace)) {
                    return 20
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.delete)) {
                    return 21
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.paste)) {
                    return 18
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.cut)) {
                    return 19
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.copy)) {
                    return 17
                }
                if (KeyMatcher.matches(KeyEvents.keyForCode(keyEvent.keyCode), KeyCodes.tab)) {
                    return 45
                }
            }
        }
        return 0
    }

    /**
     * Height left above the bottom padding.
     */
    override fun getAvailableSpace(): Int {
        val layoutManager = target as ChildLayoutManager
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    override fun onItemSelected(i: Int) {
    }

    /**
     * Disconnects every client, then clears the scopes to an empty set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun disconnectAll() {
        val coordinator = target as ApiClientCoordinator
        for (client in coordinator.clients.values as Collection<ApiClient>) {
            client.disconnect()
        }
        coordinator.clientImpl.scopes = Collections.emptySet()
    }

    /**
     * Embeds target's string form, for example "... existing value '42'".
     */
    override fun getErrorMessage(): String {
        return "attempted to overwrite the existing value '$target'"
    }

    override fun onStart() {
    }

    override fun onConnectionFailed(status: ConnectionStatus) {
        (target as ConnectionFailedHandler).onConnectionFailed(status)
    }

    /**
     * Only an error code ending in UNAUTHORIZED_DOMAIN fails the task. Any other failure completes
     * it with an empty token result, so the caller continues without verification.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exc: Exception) {
        Log.e(
            "CY2",
            "Failed to get reCAPTCHA token with error [" + exc.message + "]- calling backend without app verification"
        )
        val z = exc is AuthException
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (z && (exc as AuthException).errorCode.endsWith("UNAUTHORIZED_DOMAIN")) {
            taskCompletionSource.setException(exc)
            return
        }
        taskCompletionSource.setResult(RecaptchaTokenResult(null, null))
    }

    /**
     * "version" is taken only when the value is an IntArray and is otherwise ignored. A non-String
     * multifileClassName sets the field to null, and other names are ignored.
     */
    override fun setMetadataField(name: Name, obj: Any?) {
        val d = name.asString()
        val isVersion = "version" == d
        val header = target as MetadataHeader
        if (isVersion) {
            if (obj is IntArray) {
                header.version = obj
            }
        } else if ("multifileClassName" == d) {
            header.multifileClassName = obj as? String
        }
    }

    override fun visitEnd(name: Name, valueType: ValueType) {
    }

    /**
     * data and filePartClassNames share a collector built with 0, and strings gets one built with
     * 1. Any other name returns null, so that array is not collected.
     */
    override fun visitFieldsPart(name: Name): AnnotationArrayArgumentVisitor? {
        val d = name.asString()
        if ("data" == d || "filePartClassNames" == d) {
            return ArrayArgumentCollector(this, 0)
        }
        if ("strings" == d) {
            return ArrayArgumentCollector(this, 1)
        }
        return null
    }

    override fun visitNestedClass(name: Name, classId: ClassId, name2: Name) {
    }

    override fun getChildView(i: Int): View? {
        return (target as ChildLayoutManager).getChildAt(i)
    }

    /**
     * A failed task is logged, and the call still proceeds with the fixed "NO_RECAPTCHA" token. A
     * successful task's result must be a String and is passed as the token.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val recaptchaCall = target as RecaptchaCall
        if (!successful) {
            val exception = task.exception
            CommonUtils.checkNotNull(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token."
            )
            return recaptchaCall.callWithToken("NO_RECAPTCHA")
        }
        return recaptchaCall.callWithToken(task.result as String)
    }

    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? {
        return null
    }

    override fun onMenuDismissed(menu: ActionMenu) {
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Bottom edge outside the decoration and margin: bottom 200, inset 8 and margin 4 give 212.
     */
    override fun getBottomWithMargins(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.bottom + (view.layoutParams as ItemLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    /**
     * Reverse of clampOffset, without clamping: with a prefix of length 3, index 4 maps to 7. An
     * empty text always maps to 0.
     */
    override fun getOffsetForIndex(i: Int): Int {
        val affixedText = target as AffixedText
        return if (affixedText.text.length == 0) 0 else i + affixedText.prefix.length
    }

    override fun onStatusChanged(status: ConnectionStatus, api: ApiInfo, z: Boolean) {
    }
}
