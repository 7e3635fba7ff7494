/*
 * Maps the bare type names used across the app onto library types from Compose, coroutines, Ktor,
 * OkHttp, Moshi, DataStore, WorkManager, Coil and the OneSignal SDK, plus a few one-line forwards
 * to library calls. An alias adds no type of its own, so a value under one name is the same type
 * under any other, as with Modifier, ComposeModifier and UiModifier. The forwards only reorder or
 * rename arguments: place and placeWithLayer take the Placeable first, StringSearch.indexOf takes
 * the start index first, and the rest pass straight through. Aliases marked internal can be used
 * only inside this module.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.onesignal.core.internal.config.ConfigModelStore
import com.onesignal.core.internal.operations.IOperationRepo
import com.onesignal.core.internal.operations.Operation
import com.onesignal.core.internal.operations.listeners.SingletonModelStoreListener
import com.onesignal.debug.internal.logging.Logging
import com.onesignal.notifications.IPermissionObserver
import com.onesignal.user.internal.identity.IdentityModel
import com.onesignal.user.internal.identity.IdentityModelStore
import com.onesignal.user.internal.operations.DeleteAliasOperation
import com.onesignal.user.internal.operations.SetAliasOperation
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.Serializable

// Library types that the files name without an import.
typealias Composer = androidx.compose.runtime.Composer

/**
 * Compose state holders: writing value records it in the current snapshot, and composables that
 * read it recompose; MutableValue fixes the type to Any?.
 */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias AnimatedScope = androidx.compose.animation.AnimatedVisibilityScope
typealias FloatState = androidx.compose.runtime.FloatState
typealias StateRecord = androidx.compose.runtime.snapshots.StateRecord
typealias SnapshotRecord = androidx.compose.runtime.snapshots.StateRecord
typealias Modifier = androidx.compose.ui.Modifier
typealias ComposeModifier = androidx.compose.ui.Modifier
/**
 * The base of node-based modifiers; ModifierNodeBase2 and ModifierNode are this one type.
 */
typealias ModifierNodeBase2 = androidx.compose.ui.Modifier.Node
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias ContentBox = androidx.compose.ui.layout.Placeable
typealias ModifierNode = androidx.compose.ui.Modifier.Node

/** PlacementScope's placing of a Placeable, with the Placeable as the first argument. */
fun PlacementScope.place(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
/**
 * Places the Placeable in its own graphics layer at x, y; like place, it belongs in a layout's
 * placement step.
 */
fun PlacementScope.placeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeWithLayer(x, y)
/**
 * Function forms of the measured size, which can differ from width and height when the constraints
 * clamped the result.
 */
fun Placeable.measuredWidth() = measuredWidth
fun Placeable.measuredHeight() = measuredHeight
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias IntrinsicMeasureScope = androidx.compose.ui.layout.IntrinsicMeasureScope
typealias ScaleFactor = androidx.compose.ui.layout.ScaleFactor
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias DpOffset = androidx.compose.ui.unit.DpOffset
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
typealias ScreenDensity = androidx.compose.ui.unit.Density
typealias MeasureContext = androidx.compose.ui.layout.MeasureScope
typealias ResolvedTextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias StateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias DurationUnit = kotlin.time.DurationUnit
typealias ComplexColorCompat = androidx.core.content.res.ComplexColorCompat
typealias Preferences = androidx.datastore.preferences.core.Preferences
typealias RequestContext = androidx.datastore.preferences.core.MutablePreferences
typealias EditablePreferences = androidx.datastore.preferences.core.MutablePreferences
typealias PreferenceKey<T> = androidx.datastore.preferences.core.Preferences.Key<T>

/** DataStore's Int preference key under the name the preference writers call it by. */
fun intKey(name: String) = androidx.datastore.preferences.core.intPreferencesKey(name)
typealias HttpClient = io.ktor.client.HttpClient
typealias HttpStatusCode = io.ktor.http.HttpStatusCode
typealias HttpMethod = io.ktor.http.HttpMethod
/**
 * An attribute key typed Any, so values read back through it need a cast.
 */
typealias TimeUnitHolder = io.ktor.util.AttributeKey<Any>

/** Ktor's attribute keys, under the name that the redirect plugin's copy makes its key with. */
object HolderFactory {
    fun create(name: String): TimeUnitHolder = io.ktor.util.AttributeKey(name)
}
typealias HttpUrl = okhttp3.HttpUrl
typealias DataFormat = kotlinx.serialization.SerialFormat
typealias JsonParser = kotlinx.serialization.json.Json
typealias FormatHandler = io.ktor.serialization.kotlinx.KotlinxSerializationExtension
internal typealias ResponseDecoder = io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
typealias JsonObjectWrapper = org.json.JSONObject
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias LifecycleSource = androidx.lifecycle.LifecycleOwner
/** The chat stores' observable state: AndroidX's MutableLiveData, built with the first state and set on each update. */
typealias StateLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias SerializableModel = kotlinx.serialization.Serializable
typealias Serializable2 = kotlinx.serialization.Serializable
typealias KotlinxSerializable = kotlinx.serialization.Serializable
typealias ClassName = kotlin.reflect.jvm.internal.impl.name.Name
typealias WorkLogger = androidx.work.Logger
typealias TimeScale = kotlin.time.DurationUnit
typealias TimeSpanUnit = kotlin.time.DurationUnit
typealias KClassRef = kotlin.reflect.KClass<*>
typealias CacheKey = coil.memory.MemoryCache.Key
typealias ResultSource = coil.decode.DataSource
/**
 * Kotlin's marker for a lazy value that is not yet computed.
 */
internal typealias UninitializedValue = kotlin.UNINITIALIZED_VALUE
/**
 * Result's holder of the exception of a failed result; Failure below is the same type.
 */
internal typealias SFailure = kotlin.Result.Failure
typealias CornerShape = androidx.compose.foundation.shape.CornerBasedShape
typealias TransformedText = androidx.compose.ui.text.input.TransformedText
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
typealias Paragraph = androidx.compose.ui.text.Paragraph
typealias TextIntrinsics = androidx.compose.ui.text.ParagraphIntrinsics
typealias JSONObject = org.json.JSONObject
typealias ErrorCode = okhttp3.internal.http2.ErrorCode
typealias SerialModel = kotlinx.serialization.Serializable
/**
 * No new type: values stay UInt and ULong.
 */
typealias UnsignedInt = UInt
typealias UnsignedLong = ULong
typealias Address = okhttp3.Address
internal typealias LaunchSettings = com.onesignal.notifications.internal.common.OSNotificationOpenAppSettings
typealias AnimationSpecification = androidx.compose.animation.core.FiniteAnimationSpec<Float>
internal typealias RetryException = kotlinx.coroutines.flow.internal.AbortFlowException
typealias CounterElement = kotlinx.coroutines.ThreadContextElement<*>
typealias TraversalResult = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
typealias FloatValueRange = ClosedFloatingPointRange<Float>

/**
 * Builds start..endInclusive; a start above the end gives an empty range, so FloatValueRange(1f,
 * 0f).contains(0.5f) is false.
 */
fun FloatValueRange(start: Float, endInclusive: Float): FloatValueRange = start..endInclusive

/** The easing of the app's progress animation. */
val ProgressEasing: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing
typealias PushPlatform = com.onesignal.user.internal.backend.SubscriptionObjectType
typealias SnackbarData = androidx.compose.material3.SnackbarData
/**
 * A send channel of Any?, so the receiving side casts what it gets.
 */
typealias OutputChannel = kotlinx.coroutines.channels.SendChannel<Any?>
typealias Month = io.ktor.util.date.Month
typealias WeekDay = io.ktor.util.date.WeekDay
typealias StringResource = org.jetbrains.compose.resources.StringResource
typealias TextResource = org.jetbrains.compose.resources.StringResource
typealias IconId = org.jetbrains.compose.resources.DrawableResource
typealias LogLevel = com.onesignal.debug.LogLevel
typealias NotificationKind = com.onesignal.session.internal.influence.InfluenceChannel
typealias JsonMapper = com.squareup.moshi.Moshi
/**
 * Pre-encoded name lists that JsonReader.selectName matches, returning the matched index or -1.
 */
typealias Options = com.squareup.moshi.JsonReader.Options
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
typealias Util = com.squareup.moshi.internal.Util
typealias PushNotification = com.onesignal.notifications.internal.Notification
typealias PropertyStore = com.onesignal.common.modeling.Model
typealias Cursor2 = com.onesignal.core.internal.database.ICursor
typealias AndroidCursor = com.onesignal.core.internal.database.ICursor
typealias QueryCursor = com.onesignal.core.internal.database.ICursor
typealias NotificationScope = com.onesignal.notifications.internal.lifecycle.INotificationLifecycleEventHandler
typealias NotificationOpener = com.onesignal.notifications.internal.lifecycle.INotificationLifecycleEventHandler
typealias NotificationReceiver = com.onesignal.notifications.internal.lifecycle.INotificationLifecycleCallback
typealias NotificationGate = com.onesignal.notifications.internal.lifecycle.INotificationLifecycleCallback
internal typealias LocationHandler = com.onesignal.location.internal.controller.ILocationUpdatedHandler
internal typealias LocationChangedListener = com.onesignal.location.internal.controller.ILocationUpdatedHandler
internal typealias LocationObserver = com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler
internal typealias LocationPermissionHandler = com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler
typealias DbCursor = com.onesignal.core.internal.database.ICursor
/**
 * Plain JSONArray under the name the influence code uses.
 */
typealias InfluenceIdSet = org.json.JSONArray
typealias DebugLog = com.onesignal.debug.internal.logging.Logging
typealias PropertiesObject = com.onesignal.user.internal.backend.PropertiesObject
typealias SetTagOperation = com.onesignal.user.internal.operations.SetTagOperation
typealias DeleteTagOperation = com.onesignal.user.internal.operations.DeleteTagOperation
typealias SetPropertyOperation = com.onesignal.user.internal.operations.SetPropertyOperation
typealias SubscriptionModel = com.onesignal.core.internal.operations.Operation
typealias ComparisonType = com.onesignal.core.internal.operations.GroupComparisonType
typealias SubscriptionStatus = com.onesignal.user.internal.subscriptions.SubscriptionStatus
typealias SubscriptionType = com.onesignal.user.internal.subscriptions.SubscriptionType
typealias Subscription = com.onesignal.user.subscriptions.ISubscription
typealias SubscriptionSource2 = com.onesignal.user.subscriptions.ISubscription
typealias SubscriptionArgs = com.onesignal.common.modeling.ModelChangedArgs
typealias SubscriptionListener = com.onesignal.user.internal.subscriptions.ISubscriptionChangedHandler
typealias Notification = com.onesignal.notifications.internal.Notification
typealias PreventableEvent = com.onesignal.notifications.INotificationWillDisplayEvent
typealias ApplicationService = com.onesignal.core.internal.application.impl.ApplicationService
typealias ActivityLifecycleHandlerBase = com.onesignal.core.internal.application.ActivityLifecycleHandlerBase
internal typealias MainHandlerWrapper = kotlinx.coroutines.android.HandlerContext
typealias UiModifier = androidx.compose.ui.Modifier
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
typealias Brush = androidx.compose.ui.graphics.Brush
typealias ScrollState = androidx.compose.foundation.ScrollState
typealias Protocol = okhttp3.Protocol
typealias Timeout = okio.Timeout
typealias Source = okio.Source
typealias Buffer = okio.Buffer
typealias ListViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
typealias ClearCredentialCallback = androidx.credentials.CredentialManagerCallback<Void?, androidx.credentials.exceptions.ClearCredentialException>
typealias ClearStateResult = androidx.credentials.exceptions.ClearCredentialUnknownException
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

/** The layer's alpha, as the copies of Compose's own layer blocks set it. */
fun LayerScope.setAlpha(alpha: Float) {
    // Alpha runs from 0, fully transparent, to 1, opaque, and applies to everything drawn in the
    // layer.
    this.alpha = alpha
}

/** The stdlib's String.indexOf, as the number parser calls it. */
object StringSearch {
    /**
     * Start index first, then the text; returns the first match at or after startIndex or -1, so
     * indexOf(2, "a.b.c", ".", false) gives 3.
     */
    @JvmStatic
    fun indexOf(startIndex: Int, text: CharSequence, token: String, ignoreCase: Boolean): Int =
        text.indexOf(token, startIndex, ignoreCase)
}

/** The stdlib's String.split, under the name that the amount parser calls. */
fun String.splitOn(vararg delimiters: String): List<String> = split(*delimiters)
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
/**
 * The interface a dispatcher implements to resume coroutines after a time.
 */
typealias Delay = kotlinx.coroutines.Delay

/** The coroutines' own default delay, which the copy of their delay falls back to. */
internal val DefaultDelay: Delay get() = kotlinx.coroutines.DefaultDelay

/** The coroutines' suspendCancellableCoroutine, as the copy of their delay calls it. */
suspend inline fun <T> suspendCancellableCoroutine(crossinline block: (CancellableContinuation<T>) -> Unit): T =
    kotlinx.coroutines.suspendCancellableCoroutine(block)
/**
 * ChannelResult's failure states; Closed is a Failed that also carries the close cause.
 */
internal typealias ResultFailure = kotlinx.coroutines.channels.ChannelResult.Failed
internal typealias ResultClosed = kotlinx.coroutines.channels.ChannelResult.Closed
internal typealias BufferSegment = kotlinx.coroutines.channels.ChannelSegment<Any?>

/** The segment that stands for no segment in a channel's list, as the coroutines' channel keeps one. */
internal object ChannelSegments {
    // Built once, the first time ChannelSegments is used, and shared by every caller.
    val EMPTY_SEGMENT = BufferSegment(-1, null, null, 0)
}
internal typealias Failure = kotlin.Result.Failure
/**
 * A coroutine mutex: lock suspends instead of blocking, and it is not reentrant, so the holder
 * locking it again suspends forever.
 */
typealias AsyncLock = kotlinx.coroutines.sync.Mutex
typealias AsyncMutex = kotlinx.coroutines.sync.Mutex

typealias ScopeValue = androidx.compose.foundation.gestures.ScrollScope

/** ScrollScope.scrollBy under the name that the animated scroll calls it by. */
fun ScopeValue.step(pixels: Float): Float = scrollBy(pixels)

typealias WorkSpec = androidx.work.impl.model.WorkSpec
typealias WorkGenerationalId = androidx.work.impl.model.WorkGenerationalId

/**
 * Gives the current bounds each time it is called, or null when there are none.
 */
typealias BoundsSource = () -> androidx.compose.ui.geometry.Rect?
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

/**
 * Compose's canvas interface; AndroidCanvas backs it with an android.graphics.Canvas.
 */
typealias CanvasScope = androidx.compose.ui.graphics.Canvas
internal typealias WrappedAndroidCanvas = androidx.compose.ui.graphics.AndroidCanvas
internal typealias ScrollerPosition = androidx.compose.foundation.text.TextFieldScrollerPosition
internal typealias TextLayoutResultProxy = androidx.compose.foundation.text.TextLayoutResultProxy
/** The standard library's map builder (what buildMap fills), which the events fill their properties with. */
internal typealias ParamsBuilder<K, V> = kotlin.collections.builders.MapBuilder<K, V>

// kotlinx-datetime's parsed-field containers, whose fields the property references read.
internal typealias IsoDayOfWeekHolder = kotlinx.datetime.format.DateFieldContainer
/**
 * Parsed time and offset fields, which stay null until the parser sets them.
 */
internal typealias PartialTime = kotlinx.datetime.format.TimeFieldContainer
internal typealias TimeOffset = kotlinx.datetime.format.UtcOffsetFieldContainer

/** The notification settings read the app's notification channels through AndroidX's manager. */
typealias NotificationManager = androidx.core.app.NotificationManagerCompat
