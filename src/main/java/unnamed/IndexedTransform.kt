/*
 * Applies one of many per-element mappings or filters to each value collected from a flow and
 * forwards the result to `upstream`. The branch is chosen by `operatorIndex`, fixed at
 * construction. Each `emit` casts the incoming value to the type that branch expects, then either
 * emits a derived value or, in the filter branches, emits nothing. Apart from the two fields set
 * in the constructors, no state is kept between calls.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

public class IndexedTransform : FlowCollector<Any?> {
    /**
     * Receives every transformed value, and `emit` suspends until this collector returns.
     */
    val upstream: FlowCollector<Any?>
    /**
     * Indexes 0 to 28 each have their own branch, and any other index falls to the final branch,
     * which treats the value as a `Number`.
     */
    val operatorIndex: Int

    constructor(upstream: FlowCollector<Any?>, operatorIndex: Int) {
        this.upstream = upstream
        this.operatorIndex = operatorIndex
    }

    /**
     * The `fl` argument is ignored: this constructor only fixes the index at 17, so the collector
     * decodes `StoredConfig` JSON strings.
     */
    constructor(upstream: FlowCollector<Any?>, fl: LocalTokenApiImpl) : this(upstream, 17) {
    }

    public override suspend fun emit(value: Any?) {
        // Every cast below is unchecked against the branch, so a value of another type throws
        // `ClassCastException` out of `emit`.
        when (operatorIndex) {
            0 -> {
                val userResult = value as RobotUser
                upstream.emit(userResult.isActivated)
            }
            1 -> {
                val b = value as Boolean
                upstream.emit(BooleanValue(b))
            }
            2 -> {
                val p = value as Profile
                upstream.emit(p.info.value)
            }
            3 -> {
                val pair = value as Pair<*, *>
                upstream.emit(pair.second)
            }
            4 -> {
                val flag = value as Boolean
                // This is a filter, so a false value emits nothing and downstream sees only true.
                if (flag) upstream.emit(true)
            }
            5 -> {
                val user = value as RobotUser
                upstream.emit(
                    AccountInfo(
                        "${user.id}",
                        user.nickname,
                        user.avatarUrl,
                    )
                )
            }
            6 -> {
                val user = value as RobotUser
                val realAccount = user.accounts.firstOrNull { account -> account.type == AccountType.REAL }
                upstream.emit(
                    ListItemInfo(
                        realAccount?.amount?.value.toDoubleOrZero(),
                        realAccount?.amount?.currency?.symbol.orDefault(""),
                    )
                )
            }
            7 -> {
                val user = value as RobotUser
                upstream.emit(user.isActivated)
            }
            8 -> {
                val user = value as RobotUser
                // The third state has no matching action, so null is emitted for it.
                val kind: AccountKind? = when (user.type.ordinal) {
                    // The mapping keys on `ordinal`, so reordering the enum behind `user.type`
                    // changes the result, and any ordinal above 2 throws.
                    0 -> AccountKind.DEMO
                    1 -> AccountKind.REAL
                    2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                upstream.emit(kind)
            }
            9 -> {
                val m = value
                // Values that are not an `ErrorMarker` are dropped rather than failing the cast.
                if (m is ErrorMarker) upstream.emit(m)
            }
            10 -> {
                val flag = value as Boolean
                if (flag) upstream.emit(true)
            }
            11 -> {
                val user = value as RobotUser
                upstream.emit(user.id)
            }
            12 -> {
                val r = value as Result<*>
                upstream.emit(r.isFailure)
            }
            13 -> {
                val assets = value as AccountAssets
                upstream.emit(assets.assets)
            }
            14 -> {
                // A null list is treated as empty, so downstream receives an empty list instead of
                // null.
                val list = value as List<*>? ?: emptyList<Any>()
                upstream.emit(
                    list.filter { item ->
                        val snap = item as Snapshot
                        // A snapshot is kept when at least one count is positive. For example,
                        // counts {a=0, b=3} is kept, while all zeros or an empty map is dropped.
                        snap.counts.values.any { bm -> bm.toInt() > 0 }
                    }
                )
            }
            15 -> {
                val sample = value as Sample
                upstream.emit(Measurements.valueOf(sample))
            }
            16 -> {
                val m = value
                if (m is AuthRunScriptEffect) upstream.emit(m)
            }
            17 -> {
                // Equivalent to runCatching { Json.decode(str) }.getOrNull()
                val json = value as String?
                val result: Result<StoredConfig?> = runCatching {
                    // A null string skips parsing and yields null, and a decode exception is
                    // caught by `runCatching`, so both cases emit null.
                    val ConfigJson: StoredConfig? = json?.let {
                        JsonUtils2.getCommonJsonConfig().decodeFromString(StoredConfig.serializer(), it)
                    }
                    ConfigJson
                }
                upstream.emit(result.getOrNull() as StoredConfig?)
            }
            18 -> {
                val s = value as String
                // Emits true when the string does not match the pattern, so true marks input that
                // fails the check.
                upstream.emit(!TextFormats.EMAIL_PATTERN.matches(s))
            }
            19 -> {
                val s = value as String
                upstream.emit(StringBlankCheck.isBlank(s))
            }
            20 -> {
                val s = value as String
                upstream.emit(!TextFormats.EMAIL_PATTERN.matches(s))
            }
            21 -> {
                val r = value as Result<*>
                // `getOrThrow` rethrows a failed result's exception out of `emit`, and a
                // successful null result emits an empty list.
                val ks = r.getOrThrow() as ListResponse?
                upstream.emit(ks?.items ?: emptyList<Any>())
            }
            22 -> {
                // A null list passes through as null, and every item must be `Labeled`.
                val list = value as List<*>?
                upstream.emit(list?.map { item -> (item as Labeled).value })
            }
            23 -> {
                // The response is an array whose first object carries the status code "e" and the payload "d".
                val fold: Result<AllAssets> =
                    (value as Result<JsonNode>).fold(
                        onSuccess = { json ->
                            kotlin.runCatching {
                                // An empty array, a non-object first element or a missing field
                                // throws here, and `runCatching` turns the exception into a failed
                                // `Result`.
                                val members = JsonNavigator.asArray(json)
                                val elementJson = members[0]
                                val wrapper = JsonNavigator.asObject(elementJson)

                                val e = JsonNavigator.asPrimitive(JsonFieldReader.getValue(wrapper, "e")).content().toInt()
                                // Any status other than 54 fails the result with "Wrong e", and
                                // the payload is then never decoded.
                                if (e != 54) throw IllegalArgumentException("Wrong e")

                                val d = JsonFieldReader.getValue(wrapper, "d") as JsonNode
                                val currencyAccountAssets =
                                    JsonUtils2.getCommonJsonConfig().decodeFromJsonElement(
                                        ListSerializer(BalanceChangedResponseImpl.serializer()),
                                        d
                                    )
                                val assets =
                                    currencyAccountAssets.map {
                                        // The currency is carried as its `toString()` text.
                                        AmountItem(it.amount, it.currency.toString())
                                    }
                                AllAssets(assets)
                            }
                        },
                        onFailure = { Result.failure(it) }
                    )
                // Upstream failures pass through unchanged, so this branch always emits a `Result`
                // and never throws.
                upstream.emit(fold)
            }
            24 -> {
                val assets = value as AllAssets
                upstream.emit(assets.assets)
            }
            25 -> {
                val m = value
                if (m is DialogEvent) upstream.emit(m)
            }
            26 -> {
                val m = value as DialogEvent
                // Only events wrapping a `PendingEvent` are dropped, and every other event,
                // wrapped or not, is forwarded unchanged.
                val isPending = m is WrappedDialogEvent &&
                        (m as WrappedDialogEvent).source is PendingEvent
                if (!isPending) upstream.emit(value)
            }
            27 -> {
                val success = value as Boolean
                upstream.emit(
                    if (success) DismissEvent
                    else ErrorEvent(NoDetails)
                )
            }
            28 -> {
                // Any non-null value emits true, so no cast is needed here.
                upstream.emit(value != null)
            }
            else -> {
                // `toInt` truncates before the check, so 3 gives true, while 0, -2 and 0.7
                // (truncated to 0) give false.
                val num = value as Number
                upstream.emit(num.toInt() > 0)
            }
        }
    }
}
