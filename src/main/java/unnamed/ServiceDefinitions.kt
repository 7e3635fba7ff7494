/*
 * Implements many unrelated two-argument functions in one class, choosing the behaviour by the
 * kind number given at construction. Kinds 0 to 12 are shared companion instances. They combine or
 * derive values from their arguments, for example keeping the first value, merging lists or
 * labelled pairs, or building serializers for parameterized types. Kinds 13 to 23 treat the first
 * argument as a dependency scope, resolve each constructor argument from it by class with no
 * qualifier, and build a new service on every call. Kinds 24 to 28, and any other value, ignore
 * both arguments and create a screen with a fixed name.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.view.View
import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.jvm.internal.Lambda

public class ServiceDefinitions(
    arity: Int,
    public val kind: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Each shared instance is created with arity 2 and reused by every caller, and none of the
     * shown kinds keeps state between calls.
     */
    public companion object {
        public val firstString: ServiceDefinitions = ServiceDefinitions(2, 0)
        public val mergeLists: ServiceDefinitions = ServiceDefinitions(2, 1)
        public val firstFloat: ServiceDefinitions = ServiceDefinitions(2, 2)
        public val firstBoolean: ServiceDefinitions = ServiceDefinitions(2, 3)
        public val mergePairs: ServiceDefinitions = ServiceDefinitions(2, 4)
        public val firstNonNull: ServiceDefinitions = ServiceDefinitions(2, 5)
        public val resolveTypes: ServiceDefinitions = ServiceDefinitions(2, 6)
        public val resolveTypeOrNull: ServiceDefinitions = ServiceDefinitions(2, 7)
        public val scratchBuffer: ServiceDefinitions = ServiceDefinitions(2, 8)
        public val stateValue: ServiceDefinitions = ServiceDefinitions(2, 9)
        public val zeroFloat: ServiceDefinitions = ServiceDefinitions(2, 10)
        public val isVerticalOrientation: ServiceDefinitions = ServiceDefinitions(2, 11)
        public val matrixCopy: ServiceDefinitions = ServiceDefinitions(2, 12)
    }

    /**
     * Every branch casts its arguments to the types it expects, so passing the wrong type fails at
     * call time with a cast error.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> run {
            // Returns the first string unchanged, even when it is null and the second is not.
            val string1 = first as String?
            val string2 = second as String?
            string1
        }
        // A non-null first list is copied before the second is appended, so neither input is
        // changed; in that case the second list must be non-null. Example: [1, 2] with [3] gives
        // [1, 2, 3], and null with [3] gives [3].
        1 -> run {
            val old = first as List<Any?>?
            val new = second as List<Any?>?
            if (old != null) {
                val merged = CollectionUtils.toArrayList(old)
                merged.addAll(new!!)
                merged
            } else {
                new
            }
        }
        // The second value must be a non-null number, but only the first value, possibly null, is
        // returned.
        2 -> run {
            val old = first as Float?
            val new = (second as Number).toFloat()
            old
        }
        // The second argument must be a non-null Boolean, and only the first is returned.
        3 -> run {
            val old = first as Boolean?
            val new = second as Boolean
            old
        }
        // Each field is taken from the first action when it is set, otherwise from the second, so
        // the second must be non-null whenever the first or one of its fields is missing.
        4 -> run {
            val old = first as LabeledAction?
            val new = second as LabeledAction?
            LabeledAction(old?.label ?: new!!.label, old?.action ?: new!!.action)
        }
        5 -> run {
            first ?: second
        }
        // Builds a serializer for the class using serializers for each type argument, taken from
        // an empty module; a null serializer list throws.
        6 -> run {
            val clazz = first as ClassRef
            val types = second as List<*>
            val serializers = BuiltinSerializers.serializersForTypes(DefaultSerializersModules.empty, types, true)!!
            BuiltinSerializers.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(3, types))
        }
        // Works like kind 6 with a different type-argument provider, and wraps a non-null result
        // in a nullable serializer; a null result stays null.
        7 -> run {
            val clazz = first as ClassRef
            val types = second as List<*>
            val serializers = BuiltinSerializers.serializersForTypes(DefaultSerializersModules.empty, types, true)!!
            BuiltinSerializers.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(4, types))
                ?.let { NullableSerializers.wrap(it) }
        }
        // Each call creates a fresh buffer, so callers never share one.
        8 -> run {
            ScratchBuffer(56)
        }
        // Only the holder's current value is returned; the key argument is not read.
        9 -> run {
            val state = first as StateKey
            val holder = second as StateHolder3
            holder.current.value
        }
        // Both arguments must be numbers and are converted, but the result is always 0f.
        10 -> run {
            val first = first as Number
            val second = second as Number
            first.toFloat()
            second.toFloat()
            0f
        }
        // A null orientation counts as not vertical when the source's current value is oriented.
        11 -> run {
            val layoutNode = first as StateKey
            val info = second as PairSnapshot
            val orientation = info.orientationState.value as AxisOrientation?
            ArrayUtils3.orientedValue(info.source.currentValue(), orientation == AxisOrientation.Vertical)
        }
        // Copies the view's current matrix into the given matrix and returns Unit, so the output
        // is the changed matrix argument.
        12 -> run {
            val view = first as View
            val matrix = second as Matrix
            matrix.set(view.getMatrix())
        }
        13 -> run {
            // Two use cases are resolved from the scope and passed to the activity callbacks.
            val scope = first as DependencyScope
            val eventsUseCase = scope.resolve(EventsUseCase::class, null, null) as EventsUseCase
            val robotTradingUseCase = scope.resolve(RobotTradingUseCase::class, null, null) as RobotTradingUseCase
            RobotTradingActivityCallbacks(eventsUseCase, robotTradingUseCase)
        }
        14 -> run {
            val scope = first as DependencyScope
            StoryRepositoryImpl(scope.resolve(StoryApi::class, null, null) as StoryApi)
        }
        15 -> run {
            val scope = first as DependencyScope
            ChatSetupStore(scope.resolve(ChatSetupRepository::class, null, null) as ChatSetupRepository)
        }
        16 -> run {
            val scope = first as DependencyScope
            NavigatorProvider(scope.resolve(AppNavigator::class, null, null) as AppNavigator)
        }
        17 -> run {
            val scope = first as DependencyScope
            // All six chat dependencies are resolved by class from the same scope, in constructor
            // order.
            JivoChatManager(
                scope.resolve(Context::class, null, null) as Context,
                scope.resolve(ChatOptions::class, null, null) as ChatOptions,
                scope.resolve(ChatSession::class, null, null) as ChatSession,
                scope.resolve(ChatStorage::class, null, null) as ChatStorage,
                scope.resolve(ChatSetup::class, null, null) as ChatSetup,
                scope.resolve(ChatNavigator::class, null, null) as ChatNavigator,
            )
        }
        18 -> run {
            val scope = first as DependencyScope
            DeeplinkLifecycleCallbacks(scope.resolve(DeeplinkHandler::class, null, null) as DeeplinkHandler)
        }
        19 -> run {
            // Needs no dependencies and returns a new instance on each call.
            NoopChatSetupImpl()
        }
        20 -> run {
            val scope = first as DependencyScope
            // Both the context and the settings storage come from the scope.
            SettingsManager(
                scope.resolve(Context::class, null, null) as Context,
                scope.resolve(SettingsStorage::class, null, null) as SettingsStorage,
            )
        }
        21 -> run {
            val scope = first as DependencyScope
            ImageLoader2(scope.resolve(Context::class, null, null) as Context)
        }
        22 -> run {
            val scope = first as DependencyScope
            RegionInfo(scope.resolve(Context::class, null, null) as Context)
        }
        23 -> run {
            val scope = first as DependencyScope
            AppInfoImpl(scope.resolve(Context::class, null, null) as Context)
        }
        // Kinds 24 to 28 each build a new screen with a fixed route name.
        24 -> run {
            StoriesScreen("Stories")
        }
        25 -> run {
            SupportScreen("Support")
        }
        26 -> run {
            ProfileScreen("Profile")
        }
        27 -> run {
            AboutUsScreen("AboutUs")
        }
        28 -> run {
            SettingsScreen("Settings")
        }
        else -> run {
            // Any kind outside 0 to 28 creates the Robot screen.
            RobotScreen("Robot")
        }
    }
}
