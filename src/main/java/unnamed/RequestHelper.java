/*
 * Static helpers that fill Crashlytics request headers and report parameters, plus a bridge that
 * runs a Firebase reCAPTCHA check and settles a caller's TaskCompletionSource. An instance
 * describes an expected token.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.internal.firebase_auth_api.zzadq;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

public final class RequestHelper implements Describable {
    public static final RequestHelper instance = new RequestHelper();
    public String expectedToken;

    public static void addCrashlyticsHeaders(HttpGetRequest request, CrashlyticsRequestParams params) {
        // Each header goes through putHeader, so a null value leaves that header out rather than
        // sending an empty one.
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", params.googleAppId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.0");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", params.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", params.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", params.osDisplayVersion);
        // The installation id is fetched from the provider on every call.
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", params.installIdProvider.getInstallIds().crashlyticsId);
    }

    public static HashMap buildReportParams(CrashlyticsRequestParams params) {
        HashMap map = new HashMap<>();
        map.put("build_version", params.buildVersion);
        map.put("display_version", params.displayVersion);
        // source is sent as a decimal string, for example 4 becomes "4".
        map.put("source", Integer.toString(params.source));
        String str = params.instanceId;
        // TextUtils.isEmpty is true for both null and "", so "instance" is added only when an id
        // is present.
        if (!TextUtils.isEmpty(str)) {
            map.put("instance", str);
        }
        return map;
    }

    public static void putHeader(HttpGetRequest request, String str, String str2) {
        // A null value is skipped; otherwise the value replaces any earlier one under the same
        // header name.
        if (str2 != null) {
            ((HashMap) request.headers).put(str, str2);
        }
    }

    public static void verifyRecaptcha(FirebaseAuth firebaseAuth, HostActivity activity, TaskCompletionSource taskCompletionSource) {
        // Without an activity, the caller's task fails at once and no flow is started.
        if (activity == null) {
            taskCompletionSource.setException(new AuthException("ERROR_MISSING_ACTIVITY", "App verification failed - a valid Activity is required to complete the Recaptcha flow"));
            return;
        }
        FirebaseApp firebaseApp = firebaseAuth.app;
        // Ensures the app is still live before its context is used to store the auth instance.
        firebaseApp.checkNotDeleted();
        AuthContextStore.store(firebaseApp.applicationContext, firebaseAuth);
        TaskCompletionSource recaptchaSource = new TaskCompletionSource<>();
        // The shared wrapper is created lazily and starts with no flow active.
        if (TypedWrapper.current == null) {
            TypedWrapper created = new TypedWrapper();
            created.flowActive = false;
            TypedWrapper.current = created;
        }
        TypedWrapper typedWrapper = TypedWrapper.current;
        Task task;
        // Only one flow runs at a time. A second request while one is active gets a failed task
        // with the "already in progress" status, and the running flow is left alone.
        if (!typedWrapper.flowActive) {
            // The receiver is registered and the flag set before the flow starts, so a result that
            // arrives early still finds them.
            typedWrapper.registerReceiver(activity, new RecaptchaResultReceiver(typedWrapper, activity, recaptchaSource));
            typedWrapper.flowActive = true;
            new zzadq(firebaseAuth, activity).zza();
            task = recaptchaSource.getTask();
        } else {
            task = Tasks.forException(zzach.zza(new Status(17057, "reCAPTCHA flow already in progress", null, null)));
        }
        // Success and failure of whichever task was chosen are forwarded to the caller's
        // completion source.
        task.addOnSuccessListener(new TaskResultForwarder(taskCompletionSource)).addOnFailureListener(new TaskFailureForwarder(taskCompletionSource, false));
    }

    @Override
    public String describe() {
        // Starts from "expected '" and passes the token and a closing quote to appendWithSuffix.
        return StringHelpers.appendWithSuffix(new StringBuilder("expected '"), this.expectedToken, '\'');
    }
}
