/*
 * Implements many unrelated one-argument callbacks in one class, picked by caseIndex when the
 * object is built. Each case casts target and p1 to the types that case expects, so a mismatched
 * pair throws when the handler is invoked. Cases either post an event, register DI definitions on
 * a module, draw, or compute and return a value; the rest return Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.multiplatform.screens.MainActivity
import com.calmeria.tool.AppImpl
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * Single-argument callback whose behaviour is picked by [caseIndex]; [target] is the captured object.
 */
class MultiActionHandler(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Case 20 calls the wrapped function and ignores the argument.
     */
    constructor(function: Function0<*>) : this(function, 20)

    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        // A collection that holds itself is printed as the placeholder instead of calling toString
        // on itself again.
        0 -> if (p1 === (target as BaseCollection)) "(this Collection)" else p1.toString()
        1 -> {
            val entry = p1 as Map.Entry<*, *>
            val other = target as BaseMap
            // For example, an entry with key "a" whose value is the map itself renders as "a=(this
            // Map)".
            val key = if (entry.key === other) "(this Map)" else entry.key.toString()
            val value = if (entry.value === other) "(this Map)" else entry.value.toString()
            key + '=' + value
        }
        2 -> {
            val item = StoryItem(p1 as ItemMapper)
            (target as StoryPreviewController).post(item)
            Unit
        }
        3 -> {
            val arguments = p1 as Map<*, *>
            // A missing or non-string functionName makes this case a no-op.
            val name = arguments["functionName"] as? String
            if (name == null) {
                Unit
            } else {
                // A missing or non-map data value becomes an empty map, and a name with no
                // registered handler calls nothing.
                val params = arguments["data"] as? Map<*, *> ?: MapUtils.empty()
                @Suppress("UNCHECKED_CAST")
                val function = (target as HandlerRegistry).handlers[name] as Function1<Any?, Any?>?
                function?.invoke(params)
                Unit
            }
        }
        4 -> {
            val module = p1 as DiModule
            val app = target as AppImpl
            val contextDefinition = FixedInstanceLambda(app, 0)
            val rootQualifier = ScopeRegistryDefaults.rootQualifier
            val kind = DefinitionKind.Singleton
            val noSecondaryTypes = EmptyItems.INSTANCE
            // Registers app as a singleton Context definition with no qualifier, and marks it
            // eager when the module creates its definitions at start.
            val contextBean = DiDefinition(rootQualifier, Context::class, null, contextDefinition, kind, noSecondaryTypes)
            val contextFactory = SingleFactory(contextBean)
            module.registerFactory(contextFactory)
            val createdAtStart = module.createdAtStart
            if (createdAtStart) {
                module.markEager(contextFactory)
            }
            val qualifier = QualifierDefaults.DEFAULT
            val classDefinition = DefinitionLambda(2)
            // A second singleton for Class under the DEFAULT qualifier follows the same eager rule
            // and is then also bound to Class::class.
            val classBean = DiDefinition(rootQualifier, Class::class, qualifier, classDefinition, kind, noSecondaryTypes)
            val classFactory = SingleFactory(classBean)
            module.registerFactory(classFactory)
            if (createdAtStart) {
                module.markEager(classFactory)
            }
            Bindings.bind(DefinitionHandle(module, classFactory), Class::class)
            Unit
        }
        5 -> {
            val visibility = p1 as SheetVisibility
            // Returns a Boolean: any value other than Hidden is accepted, and Hidden only when the
            // controller's current SheetUiState allows hiding.
            visibility != SheetVisibility.Hidden ||
                (((target as BottomSheetController) as BottomSheetControllerImpl).uiState.value as SheetUiState).hideAllowed
        }
        6 -> {
            val binding = p1 as JivoChatBinding
            try {
                val container = binding.jivoChatContainer
                val fragment = FragmentLookup.find(container) as JivoChatFragment
                fragment.M()
                val view = fragment.P
                if (view != null) {
                    // The view is detached only when it has a ViewGroup parent; a null view or
                    // parent leaves nothing to remove.
                    val group = view.parent as? ViewGroup
                    group?.removeView(view)
                }
            } catch (e: Exception) {
                AppLogger.logError("Error releasing JivoChat fragment", e, null, 4)
                (target as CrashLogHost) as CrashLogHostImpl
                val core = SharedStatics.crashReporter().core
                // Milliseconds since the reporter core started, e.g. start 1000 and now 4500 give
                // 3500, attached to the log message.
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val logTask = LogMessageTask(controller, elapsed, "Error releasing JivoChat fragment")
                controller.worker.submit(logTask)
                val reportController = SharedStatics.crashReporter().core.controller
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                // The exception is recorded with the current thread and time on the same worker,
                // after the log message task.
                val recordTask = RecordExceptionTask(reportController, timestamp, e, thread)
                val worker = reportController.worker
                worker.submit(WorkerTask(recordTask, 0))
            }
            Unit
        }
        7 -> {
            (target as DealSink).post(OnDealSelect(p1 as DealItem))
            Unit
        }
        8 -> {
            p1 as EffectDisposalScope
            // Unlike most cases, this returns a DisposeCallback around the player state instead of
            // Unit.
            DisposeCallback(target as VideoPlayerState, 8)
        }
        9 -> {
            val scope = p1 as PaintScope
            // Radius is half the smaller side, e.g. a 200 by 120 area gives 60.
            val radius = SizeUtils.minDimension(scope.size()) / 2.0f
            val center = scope.center()
            val style = FillStyle.INSTANCE
            // Draws a filled circle at full alpha, centred in the area, with the target as its
            // brush.
            scope.drawCircle(target as BrushSource, radius, center, 1.0f, style, null, 3)
            Unit
        }
        10 -> {
            val module = p1 as DiModule
            val scopeQualifier = TypeScopeQualifier(MainActivity::class)
            val qualifier = QualifierDefaults.DEFAULT
            val activityDefinition = FixedInstanceLambda(target as MainActivity, 2)
            val kind = DefinitionKind.Scoped
            val noSecondaryTypes = EmptyItems.INSTANCE
            // Scoped definition for MainActivity under a scope named by the MainActivity type,
            // given a fresh instance map.
            val bean = DiDefinition(scopeQualifier, MainActivity::class, qualifier, activityDefinition, kind, noSecondaryTypes)
            val factory = ScopedFactory(bean)
            factory.instances = HashMap()
            module.registerFactory(factory)
            Bindings.bind(DefinitionHandle(module, factory), Activity::class)
            // The activity is also bound as Activity, and the scope qualifier is added to the
            // module's scopes.
            module.scopes.add(scopeQualifier)
            Unit
        }
        // Returns whatever the handler returns.
        11 -> (target as IntHandler).handle(p1 as Int)
        12 -> {
            val layer = p1 as LayerScope
            // Reads the animated value on every call and converts the Number to a float alpha.
            layer.updateAlpha(((target as AnimatedValueState).value as Number).toFloat())
            Unit
        }
        13 -> {
            (target as FlagHolder).flag = p1 as Boolean
            Unit
        }
        14 -> {
            val user = p1 as RobotUser
            target as ReportSender
            var found: Any? = null
            // Takes the first account that AccountUtils.isReal accepts, in list order.
            for (item in user.accounts) {
                if (AccountUtils.isReal(item as TradingAccount)) {
                    found = item
                    break
                }
            }
            // An empty list or one without a real account throws; otherwise the result is that
            // account's details.id.
            val account = found as TradingAccount? ?: throw IllegalStateException("No real account found")
            account.details.id
        }
        15 -> {
            val event = StringEvent(p1 as String)
            (target as StringSink).dispatch(event)
            Unit
        }
        16 -> {
            val event = LabelEvent(p1 as String)
            (target as LabelSink).emit(event)
            Unit
        }
        17 -> {
            p1 as Map<*, *>
            (target as Wallet).post(AccountEvent)
            Unit
        }
        18 -> {
            (target as AbstractFeatureBase).post(OnNewValue(p1 as String))
            Unit
        }
        19 -> {
            val request = p1 as RequestBuilder
            ResultUtils.ensureNotNull(target)
            val headers = target as Map<*, *>
            val responseBuilder = request.responseBuilder
            for (entry in headers.entries) {
                // Every header key and value must be a String, or the cast throws.
                responseBuilder.put(entry.key as String, entry.value as String)
            }
            responseBuilder.put(
                "Accept-Language",
                (RegionLookup.getRegionNullable(RegionSource.INSTANCE, responseBuilder, "Content-Type") as RegionValue).value
            )
            Unit
        }
        // Returns the wrapped function's result.
        20 -> (target as Function0<*>).invoke()
        21 -> {
            val openQuestion = OpenQuestion(p1 as AccessState)
            (target as QuestionSink).post(openQuestion)
            Unit
        }
        22 -> {
            val event = CodeValueEvent(p1 as String)
            ((target as CodeValueSink) as CodeValueSinkImpl).accept(event)
            Unit
        }
        23 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
        else -> {
            // Negative values and any caseIndex above 23 land here. They require a Map argument
            // and post ConfigChanged to the continuation owner.
            p1 as Map<*, *>
            ((target as TaskContinuation).owner as ConfigSink).post(ConfigChanged)
            Unit
        }
    }
}
