/*
 * Zero-argument callbacks in one class: case picks the branch, and arg is cast to that branch's
 * expected type, throwing if it does not match. Branches either send a fixed event to a listener
 * and return Unit, read or format a value from arg, or build an object such as a coroutine scope,
 * list, file or pending intent. Nothing is cached, so every invoke does its work again.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Deferred value chosen by [case]; each branch reads its input from [arg].
 */
class SwitchedFunction0(val arg: Any?, val case: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (case) {
        0 -> {
            (arg as ReadyListener).onEvent(ReadyEvent)
            Unit
        }
        1 -> (arg as ItemGroup).value
        2 -> {
            // Builds a new scope on each call from a fresh job on the background dispatcher, named
            // with the flow's scope name in both slots, plus an exception handler.
            val baseContext: CoroutineContext = JobFactory.create() + BackgroundDispatcher
            val name = (arg as BaseAuthFlow).scopeName()
            AppUtils.createCoroutineScope(baseContext + ContextElements.named(name, name) + ContextElements.exceptionHandler())
        }
        3 -> {
            // A null host is allowed and turns this branch into a no-op.
            val host = arg as NavigationHost?
            if (host != null) {
                host.webView.goBack()
            }
            Unit
        }
        4 -> {
            (arg as StoryPreviewController).onEvent(HideEvent)
            Unit
        }
        5 -> {
            val factory = arg as StoryCoverFactory
            // The order is fixed: first, second, then third cover.
            ListFactory.of(arrayOf<StoryCover>(factory.firstCover, factory.secondCover, factory.thirdCover))
        }
        6 -> {
            val event: BaseEvent = arg as TrackedEvent
            "Event: ${event.name}, params = ${OptionsExtensionsKt.describe(event.params)}"
        }
        7 -> {
            val tracker = arg as AnalyticsTracker3
            val userClient = (tracker.amplitudeWrapper as AmplitudeWrapperImpl).client()
            // Either id is null when that client has no identity store; the client is fetched
            // separately for each id.
            val userId = if (userClient.identityStore != null) userClient.identityContainer().identityManager.identity().userId else null
            val deviceClient = (tracker.amplitudeWrapper as AmplitudeWrapperImpl).client()
            val deviceId = if (deviceClient.identityStore != null) deviceClient.identityContainer().identityManager.identity().deviceId else null
            "UserId: $userId DeviceId: $deviceId"
        }
        8 -> {
            val info = arg as AppInfoImpl
            val packageManager: PackageManager = info.context.packageManager
            val packageName: String = info.context.packageName
            HoverEventChecks.describePackage(packageManager, packageName)
        }
        9 -> "Send event ${(arg as SendEventSource).eventName()}"
        10 -> (arg as Array<*>).iterator()
        11 -> {
            val viewModel: ScopedViewModel = arg as AuthViewModel2
            // Registers the view model against its own scope under CAPTCHA and returns what
            // register returns; case 26 does the same under DEPOSIT.
            ResourceCloser.register(viewModel.getScope(), ScriptKind.CAPTCHA, viewModel)
        }
        12 -> {
            ((arg as ScreenWrapper).viewModel() as AuthViewModel2).handleAction(AuthAction)
            // Returns false after the action is dispatched; the last branch does the same through
            // ScreenWrapperAlt.
            false
        }
        13 -> (arg as ItemCounter).size()
        14 -> (arg as BetChartSource).valueAt(125)
        15 -> (arg as NavigationHolder).current()
        16 -> "bet chart load errors: ${(arg as ChartLoadError).errors}"
        17 -> ChartStateValue((arg as BetChartState).enabled)
        18 -> {
            val controller = arg as BottomSheetController
            // Launches the command only while the current state is visible; otherwise nothing
            // happens.
            if ((controller.currentState.value as InfoBase).visible) {
                CoroutineBuilders.launch(controller.scope(), null, null, SuspendCommandLambda(controller, true, null), 3)
            }
            Unit
        }
        19 -> (arg as Iterable<*>).iterator()
        20 -> {
            val repository = arg as ConfigRepository
            // refresh is called before the snapshot is read and converted.
            repository.refresh()
            OptionsExtensionsKt.convert(repository.snapshot())
        }
        21 -> "rates updated, new size: ${((arg as ConvertCurrencyUseCaseBase).rates.value as Map<*, *>).size}"
        22 -> {
            val scope = arg as DefinitionScope
            val preferencesName = "${(scope.get(Context::class, null, null) as Context).packageName}_preferences"
            val filesDir = (scope.get(Context::class, null, null) as Context).filesDir
            // With package name a.b, this gives filesDir/datastore/a.b_preferences.preferences_pb.
            File(filesDir, "datastore/$preferencesName.preferences_pb")
        }
        23 -> {
            (arg as ItemListener).onEvent(ItemCleared)
            Unit
        }
        24 -> {
            (arg as ResetListener).onEvent(ResetEvent)
            Unit
        }
        25 -> (arg as StateHolderSource).label.value as String
        26 -> {
            val viewModel: ScopedViewModel = arg as RobotSyncUseCase
            ResourceCloser.register(viewModel.getScope(), ScriptKind.DEPOSIT, viewModel)
        }
        27 -> StoryEventWrapper((arg as StoryHolder).story)
        28 -> {
            val intentBuilder = (arg as JivoChatManager).intentBuilderUseCase as IntentBuilderImpl
            // Flags are added through this lambda before the intent is wrapped in a PendingIntent
            // with request code 0.
            val builder: (Intent) -> Unit = { it.addFlags(268435456) }
            val intent = Intent(intentBuilder.context, intentBuilder.activityClass)
            builder(intent)
            PendingIntent.getActivity(intentBuilder.context, 0, intent, 201326592)
        }
        else -> {
            ((arg as ScreenWrapperAlt).viewModel() as AuthViewModel2).handleAction(AuthAction)
            false
        }
    }
}
