/*
 * Implements one Parcelable.Creator for thirty parcelable types, chosen by kind from 0 to 28, with
 * every other value falling to ConnectionConfig. newArray and createFromParcel share this
 * numbering, so the array type for a kind matches the object that kind reads. Kinds 0 to 14,
 * except 8, read fixed fields in a set order. Kind 8 and kinds 15 onward read a tagged format
 * through BetFilterUtils: validateHeader gives the end position, a loop reads tagged fields until
 * that position, and ensureAtEnd checks the final position. Fields missing from the parcel keep
 * the defaults the branch starts with.
 */
package unnamed

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.perf.metrics.Trace

// One creator shared by several parcelable types; kind selects the type to read or allocate.
class SwitchParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * arrayOfNulls is reified, so each branch builds a runtime array of its own element type even
     * though it is returned as Array<Any?>. A new kind added here needs the same number in
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<AnimatableFloat>(size) as Array<Any?>
            1 -> arrayOfNulls<MetricValue>(size) as Array<Any?>
            2 -> arrayOfNulls<LongValue>(size) as Array<Any?>
            3 -> arrayOfNulls<ParcelableVolumeInfo>(size) as Array<Any?>
            4 -> arrayOfNulls<ParcelRecord>(size) as Array<Any?>
            5 -> arrayOfNulls<PixelSize>(size) as Array<Any?>
            6 -> arrayOfNulls<PlaybackStateCompat>(size) as Array<Any?>
            7 -> arrayOfNulls<RatingCompat>(size) as Array<Any?>
            8 -> arrayOfNulls<BundleHolder>(size) as Array<Any?>
            9 -> arrayOfNulls<CallbackHolder>(size) as Array<Any?>
            10 -> arrayOfNulls<SpanGapItem>(size) as Array<Any?>
            11 -> arrayOfNulls<SpanLayoutState>(size) as Array<Any?>
            12 -> arrayOfNulls<TimeRange>(size) as Array<Any?>
            13 -> arrayOfNulls<Trace>(size) as Array<Any?>
            14 -> arrayOfNulls<IdpCredential>(size) as Array<Any?>
            15 -> arrayOfNulls<SignInExtension>(size) as Array<Any?>
            16 -> arrayOfNulls<TelemetryBatch>(size) as Array<Any?>
            17 -> arrayOfNulls<ConnectionListHolder>(size) as Array<Any?>
            18 -> arrayOfNulls<IntentResult>(size) as Array<Any?>
            19 -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
            20 -> arrayOfNulls<ConnectionList>(size) as Array<Any?>
            21 -> arrayOfNulls<ConnectionCallback>(size) as Array<Any?>
            22 -> arrayOfNulls<GoogleSignInOptions>(size) as Array<Any?>
            23 -> arrayOfNulls<ErrorReport>(size) as Array<Any?>
            24 -> arrayOfNulls<ParcelableHolder>(size) as Array<Any?>
            25 -> arrayOfNulls<Token>(size) as Array<Any?>
            26 -> arrayOfNulls<CompositeRecord>(size) as Array<Any?>
            27 -> arrayOfNulls<MethodCallRecord>(size) as Array<Any?>
            // Kind 28 is the last explicit case. Every higher or negative kind falls through to
            // ConnectionConfig, here and in createFromParcel.
            28 -> arrayOfNulls<ConnectionConfigGroup>(size) as Array<Any?>
            else -> arrayOfNulls<ConnectionConfig>(size) as Array<Any?>
        }
    }

    /**
     * Fixed-layout kinds carry no field names, so values must be read in exactly the order they
     * were written. Swapping two reads of the same type would swap their values without any error.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> return AnimatableFloat(parcel.readFloat())
            1 -> return MetricValue(parcel.readInt())
            2 -> return LongValue(parcel.readLong())
            // Five ints are read in this order: volume type, control type, max volume, current
            // volume, audio stream.
            3 -> return ParcelableVolumeInfo().also { info ->
                info.volumeType = parcel.readInt()
                info.controlType = parcel.readInt()
                info.maxVolume = parcel.readInt()
                info.currentVolume = parcel.readInt()
                info.audioStream = parcel.readInt()
            }
            4 -> return ParcelRecord(parcel)
            // Kotlin evaluates arguments left to right, so the first int in the parcel becomes the
            // first constructor argument.
            5 -> return PixelSize(parcel.readInt(), parcel.readInt())
            6 -> return PlaybackStateCompat(parcel)
            // An int comes first, then a float; reading them in the other order would misread
            // both.
            7 -> return RatingCompat(parcel.readInt(), parcel.readFloat())
            8 -> {
                // Fields are read by id until the end given in the object header; unknown ids are skipped.
                val end = BetFilterUtils.validateHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    // Only the low 16 bits of a tag hold the field id; for example, a tag of
                    // 0x00140002 masked with 65535 gives id 2, which selects the bundle. The full
                    // tag is passed on to the reader or skipper. Every other id is skipped, so if
                    // no id 2 appears the holder is built with a null bundle.
                    if ((tag and 65535).toChar() != '\u0002') BetFilterUtils.skipField(tag, parcel) else bundle =
                        BetFilterUtils.createBundle(
                            tag,
                            parcel
                        )
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return BundleHolder(bundle)
            }
            9 -> {
                // A null binder leaves callback null. Otherwise the local RemoteCallback is used
                // directly, or a RemoteCallbackProxy is created with remote set to the binder.
                return CallbackHolder().also { holder ->
                    val iBinder = parcel.readStrongBinder()
                    // Use the local implementation when present, otherwise wrap the binder in a proxy.
                    holder.callback =
                        if (iBinder == null) null else ((iBinder.queryLocalInterface(RemoteCallback.DESCRIPTOR)) as? RemoteCallback
                            ?: RemoteCallbackProxy().also { proxy -> proxy.remote = iBinder })
                }
            }
            10 -> {
                return SpanGapItem().also { item ->
                    item.position = parcel.readInt()
                    item.gapDirection = parcel.readInt()
                    // A boolean stored as an int reads true only when it equals 1, so a stored 2
                    // reads false.
                    item.hasUnwantedGapAfter = parcel.readInt() == 1
                    val count = parcel.readInt()
                    // When count is zero or negative, gapPerSpan stays unset and no array data is
                    // read, so the next read starts right after the count.
                    if (count > 0) {
                        val gaps = IntArray(count)
                        item.gapPerSpan = gaps
                        // The array is stored in the item before it is filled. Parcel.readIntArray
                        // reads its own length prefix and throws if that differs from the array's
                        // size, so the parcel must hold a count of 3, for example, both here and
                        // in front of the elements.
                        parcel.readIntArray(gaps)
                    }
                }
            }
            11 -> {
                return SpanLayoutState().also { state ->
                    state.anchorPosition = parcel.readInt()
                    state.visibleAnchorPosition = parcel.readInt()
                    // The size is kept in the state even when it is zero or negative; the offsets
                    // array is only created for a positive size.
                    state.spanOffsetsSize = parcel.readInt()
                    if (state.spanOffsetsSize > 0) {
                        val offsets = IntArray(state.spanOffsetsSize)
                        state.spanOffsets = offsets
                        parcel.readIntArray(offsets)
                    }
                    // The lookup size is read only after the offsets block is fully consumed,
                    // because the two blocks lie one after the other.
                    state.spanLookupSize = parcel.readInt()
                    if (state.spanLookupSize > 0) {
                        val lookup = IntArray(state.spanLookupSize)
                        state.spanLookup = lookup
                        parcel.readIntArray(lookup)
                    }
                    // Three int flags follow in this order: reverse layout, anchor from end, last
                    // layout RTL. Each reads true only for the value 1.
                    state.reverseLayout = parcel.readInt() == 1
                    state.anchorLayoutFromEnd = parcel.readInt() == 1
                    state.lastLayoutRtl = parcel.readInt() == 1
                    // SpanGapItem's class loader is supplied so the list's nested elements can be
                    // rebuilt.
                    state.fullSpanItems = parcel.readArrayList(SpanGapItem::class.java.classLoader)
                }
            }
            12 -> return TimeRange(parcel.readLong(), parcel.readLong())
            13 -> return Trace(parcel, false)
            // Four strings come first, then a Uri read with Uri's own class loader; any of the
            // five values may come back null.
            14 -> return IdpCredential(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri?
            )
            // Ids are 1 for version, 2 for type and 3 for the bundle. Both ints default to 0 when
            // their field is absent.
            15 -> {
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var type = 0
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    // Fields are matched by id rather than position, so they may appear in any
                    // order in the parcel. A repeated id overwrites the earlier value.
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0003' -> bundle = BetFilterUtils.createBundle(tag, parcel)
                        '\u0002' -> type = BetFilterUtils.readInt(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return SignInExtension(version, type, bundle)
            }
            16 -> {
                // Id 1 holds the version and id 2 holds a list of MethodCallRecord items built
                // with that type's CREATOR.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var records: ArrayList<MethodCallRecord>? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0002' -> records = BetFilterUtils.createTypedList(parcel, tag, MethodCallRecord.CREATOR)
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // When id 2 is absent, records stays null and reaches the TelemetryBatch
                // constructor as null.
                return TelemetryBatch(version, records)
            }
            17 -> {
                // Id 2 holds a nested ConnectionList, which is built by its own CREATOR and then
                // cast; a null result leaves connectionList null.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var connectionList: ConnectionList? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> connectionList =
                            BetFilterUtils.createParcelable(parcel, tag, ConnectionList.CREATOR) as ConnectionList?
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ConnectionListHolder(version, connectionList)
            }
            18 -> {
                // Ids are 1 for version, 2 for code and 3 for the Intent. The when lists 3 before
                // 2, which has no effect because matching is by id.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var code = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0003' -> intent = BetFilterUtils.createParcelable(parcel, tag, Intent.CREATOR) as Intent?
                        '\u0002' -> code = BetFilterUtils.readInt(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return IntentResult(version, code, intent)
            }
            19 -> {
                // Twelve ids are read, from 1 to 12; id 8 is a long expiration time that defaults
                // to 0. Id 6 is a Uri and id 10 is a list of Scope items, and every string field
                // stays null when absent.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var id: String? = null
                var idToken: String? = null
                var email: String? = null
                var displayName: String? = null
                var photoUrl: Uri? = null
                var serverAuthCode: String? = null
                var expirationTime = 0L
                var obfuscatedIdentifier: String? = null
                var scopeList: ArrayList<Scope>? = null
                var givenName: String? = null
                var familyName: String? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> id = BetFilterUtils.createString(tag, parcel)
                        '\u0003' -> idToken = BetFilterUtils.createString(tag, parcel)
                        '\u0004' -> email = BetFilterUtils.createString(tag, parcel)
                        '\u0005' -> displayName = BetFilterUtils.createString(tag, parcel)
                        '\u0006' -> photoUrl = BetFilterUtils.createParcelable(parcel, tag, Uri.CREATOR) as Uri?
                        '\u0007' -> serverAuthCode = BetFilterUtils.createString(tag, parcel)
                        '\b' -> expirationTime = BetFilterUtils.readLong(tag, parcel)
                        '\t' -> obfuscatedIdentifier = BetFilterUtils.createString(tag, parcel)
                        '\n' -> scopeList = BetFilterUtils.createTypedList(parcel, tag, Scope.CREATOR)
                        '\u000b' -> givenName = BetFilterUtils.createString(tag, parcel)
                        '\u000c' -> familyName = BetFilterUtils.createString(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // Constructor arguments follow the field ids in order from 1 to 12, so a new field
                // needs its id, variable and argument added together.
                return GoogleSignInAccount(
                    version,
                    id,
                    idToken,
                    email,
                    displayName,
                    photoUrl,
                    serverAuthCode,
                    expirationTime,
                    obfuscatedIdentifier,
                    scopeList,
                    givenName,
                    familyName
                )
            }
            20 -> {
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var connectionCallbackList: ArrayList<ConnectionCallback>? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> connectionCallbackList =
                            BetFilterUtils.createTypedList(parcel, tag, ConnectionCallback.CREATOR)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ConnectionList(version, connectionCallbackList)
            }
            21 -> {
                // String is declared before version, but the parcel order is set by the ids: 1 for
                // version, 2 for string, 3 for value.
                val end = BetFilterUtils.validateHeader(parcel)
                var string: String? = null
                var version = 0
                var value = 0
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> string = BetFilterUtils.createString(tag, parcel)
                        '\u0003' -> value = BetFilterUtils.readInt(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ConnectionCallback(version, string, value)
            }
            22 -> {
                // Ids 4 to 6 are booleans read with readBoolean and default to false. Id 9 is a
                // list of SignInExtension items built with that type's CREATOR.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var arrayList: ArrayList<Scope>? = null
                var account: Account? = null
                var idTokenRequested = false
                var serverAuthCodeRequested = false
                var forceCodeForRefreshToken = false
                var serverClientId: String? = null
                var hostedDomain: String? = null
                var list: ArrayList<SignInExtension>? = null
                var logSessionId: String? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> arrayList = BetFilterUtils.createTypedList(parcel, tag, Scope.CREATOR)
                        '\u0003' -> account =
                            BetFilterUtils.createParcelable(parcel, tag, Account.CREATOR) as Account?
                        '\u0004' -> idTokenRequested = BetFilterUtils.readBoolean(tag, parcel)
                        '\u0005' -> serverAuthCodeRequested = BetFilterUtils.readBoolean(tag, parcel)
                        '\u0006' -> forceCodeForRefreshToken = BetFilterUtils.readBoolean(tag, parcel)
                        '\u0007' -> serverClientId = BetFilterUtils.createString(tag, parcel)
                        '\b' -> hostedDomain = BetFilterUtils.createString(tag, parcel)
                        '\t' -> list = BetFilterUtils.createTypedList(parcel, tag, SignInExtension.CREATOR)
                        '\n' -> logSessionId = BetFilterUtils.createString(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // The extension list goes through GoogleSignInOptions.r before it reaches the
                // constructor, instead of being passed directly like the other fields.
                return GoogleSignInOptions(
                    version,
                    arrayList,
                    account,
                    idTokenRequested,
                    serverAuthCodeRequested,
                    forceCodeForRefreshToken,
                    serverClientId,
                    hostedDomain,
                    GoogleSignInOptions.r(list),
                    logSessionId
                )
            }
            23 -> {
                // This kind has no version field: id 1 is a string list and id 2 is a single
                // string.
                val end = BetFilterUtils.validateHeader(parcel)
                var string: String? = null
                var errorList: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> errorList = BetFilterUtils.createStringList(tag, parcel)
                        '\u0002' -> string = BetFilterUtils.createString(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // The constructor takes the string first and the list second, the reverse of their
                // ids.
                return ErrorReport(string, errorList)
            }
            24 -> {
                // Id 2 holds a ParcelablePayload built by that type's CREATOR; the result is cast,
                // and a null payload gives a holder with a null payload.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var payload: ParcelablePayload? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> payload =
                            BetFilterUtils.createParcelable(parcel, tag, ParcelablePayload.CREATOR) as ParcelablePayload?
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ParcelableHolder(version, payload)
            }
            25 -> {
                // Ids are 1 for version, 2 for string and 3 for the TokenData object.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var tokenData: TokenData? = null
                var string: String? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0003' -> tokenData = BetFilterUtils.createParcelable(parcel, tag, TokenData.CREATOR) as TokenData?
                        '\u0002' -> string = BetFilterUtils.createString(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // Argument order differs from the ids: TokenData (id 3), then string (id 2), then
                // version (id 1).
                return Token(tokenData, string, version)
            }
            26 -> {
                // Ids 2 and 3 hold two nested parcelables, each built by its own CREATOR; either
                // one may stay null.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var recordHeader: RecordHeader? = null
                var recordBody: RecordBody? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> recordHeader =
                            BetFilterUtils.createParcelable(parcel, tag, RecordHeader.CREATOR) as RecordHeader?
                        '\u0003' -> recordBody =
                            BetFilterUtils.createParcelable(parcel, tag, RecordBody.CREATOR) as RecordBody?
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return CompositeRecord(version, recordHeader, recordBody)
            }
            27 -> {
                val end = BetFilterUtils.validateHeader(parcel)
                var methodKey = 0
                var resultStatusCode = 0
                var connectionResultStatusCode = 0
                var serviceId = 0
                // Latency starts at -1 rather than 0, so a record without id 9 can be told apart
                // from one whose latency was 0.
                var latency = -1
                var startTime = 0L
                var endTime = 0L
                var callingModuleId: String? = null
                var callingEntryPoint: String? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> methodKey = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> resultStatusCode = BetFilterUtils.readInt(tag, parcel)
                        '\u0003' -> connectionResultStatusCode = BetFilterUtils.readInt(tag, parcel)
                        '\u0004' -> startTime = BetFilterUtils.readLong(tag, parcel)
                        '\u0005' -> endTime = BetFilterUtils.readLong(tag, parcel)
                        '\u0006' -> callingModuleId = BetFilterUtils.createString(tag, parcel)
                        '\u0007' -> callingEntryPoint = BetFilterUtils.createString(tag, parcel)
                        '\b' -> serviceId = BetFilterUtils.readInt(tag, parcel)
                        '\t' -> latency = BetFilterUtils.readInt(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                // Arguments follow the ids from 1 to 7, then serviceId (id 8) and latency (id 9),
                // which matches the constructor's order.
                return MethodCallRecord(
                    methodKey,
                    resultStatusCode,
                    connectionResultStatusCode,
                    startTime,
                    endTime,
                    callingModuleId,
                    callingEntryPoint,
                    serviceId,
                    latency
                )
            }
            28 -> {
                // Id 2 is the config list and id 3 is the string. The constructor below takes the
                // string before the list.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var string: String? = null
                var connectionConfigList: ArrayList<ConnectionConfig>? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> connectionConfigList =
                            BetFilterUtils.createTypedList(parcel, tag, ConnectionConfig.CREATOR)
                        '\u0003' -> string = BetFilterUtils.createString(tag, parcel)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ConnectionConfigGroup(version, string, connectionConfigList)
            }
            else -> {
                // This is the fallback branch for every kind not matched above. Id 3 is a list of
                // Token items built with Token's CREATOR.
                val end = BetFilterUtils.validateHeader(parcel)
                var version = 0
                var string: String? = null
                var tokenList: ArrayList<Token>? = null
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when ((tag and 65535).toChar()) {
                        '\u0001' -> version = BetFilterUtils.readInt(tag, parcel)
                        '\u0002' -> string = BetFilterUtils.createString(tag, parcel)
                        '\u0003' -> tokenList = BetFilterUtils.createTypedList(parcel, tag, Token.CREATOR)
                        else -> BetFilterUtils.skipField(tag, parcel)
                    }
                }
                // ensureAtEnd runs only after the loop has stopped at or past end, so it sees
                // where the last field actually finished.
                BetFilterUtils.ensureAtEnd(end, parcel)
                return ConnectionConfig(version, string, tokenList)
            }
        }
    }
}
