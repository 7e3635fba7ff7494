package unnamed

// Library types that the files name without an import.
typealias Composer = androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias FloatState = androidx.compose.runtime.FloatState
typealias StateRecord = androidx.compose.runtime.snapshots.StateRecord
typealias Modifier = androidx.compose.ui.Modifier
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias Placeable = androidx.compose.ui.layout.Placeable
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
typealias HttpClient = io.ktor.client.HttpClient
typealias HttpStatusCode = io.ktor.http.HttpStatusCode
typealias HttpUrl = okhttp3.HttpUrl
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
