/*
 * Runs two suspendable three-argument handlers as one state machine: invoke builds a fresh
 * instance, stores the arguments in fields and runs invokeSuspend, and label marks the resume
 * point. Case 0 picks a duration from a Snapshot. When the owner already holds a different
 * snapshot and duration, it saves the seconds and emits the choice on the owner's commandChannel,
 * then records both on the owner. Case 1 reacts to a connected account by sending request 181 for
 * the previous account id, if any, then 182 for the new one. Locals don't survive suspension, so
 * state, selected and timeout hold different values per case.
 */
package unnamed

import kotlin.time.DurationUnit

// caseId 0: выбирает BetDuration по числу секунд и синхронизирует выбор; caseId 1: после подключения отправляет запросы 181 и 182 по аккаунтам.
public class ConnectionSyncCoroutine(public val owner: ViewModelBase, completion: CoroutineContinuation?, public val caseId: Int) : SuspendLambda2(3, completion), ComposeFunction3 {
    /**
     * Case 0: the wanted duration in seconds; case 1: the parsed account id kept across the 181
     * send.
     */
    public var timeout: Long = 0L
    /**
     * Resume point: 0 on the first run, 1 after the first suspending call, 2 after the second.
     */
    public var label: Int = 0
    /**
     * Case 0: the chosen BetDuration; case 1: the Account2 argument, cleared before suspending.
     */
    public var selected: Any? = null
    /**
     * Case 0: the Snapshot; case 1: the ConnectionState.
     */
    public var state: Any? = null
    /**
     * Each call builds its own instance, so label and fields start fresh; case 0 needs the second
     * argument to be a Number.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseId) {
        0 -> {
            val snapshot = first as Snapshot?
            val longValue = (second as Number).toLong()
            val continuation = third as CoroutineContinuation?
            val coroutine = ConnectionSyncCoroutine(owner as RobotSelectionViewModel, continuation, 0)
            coroutine.state = snapshot
            coroutine.timeout = longValue
            coroutine.invokeSuspend(Unit)
        }

        else -> {
            val account = first as Account2?
            val state2 = second as ConnectionState?
            val continuation = third as CoroutineContinuation?
            val coroutine = ConnectionSyncCoroutine(owner as PlatformWebSocketViewModel, continuation, 1)
            coroutine.selected = account
            coroutine.state = state2
            coroutine.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val coroutine_SUSPENDED = CoroutineSignal.COROUTINE_SUSPENDED
        val i = this.label
        if (this.caseId == 0) {
            val robotSelecti = this.owner as RobotSelectionViewModel
            val duration2: Snapshot
            val duration: BetDuration
            if (i == 0) {
                // Rethrows if the run was started with a failure result.
                ResultUtils.throwOnFailure(outcome)
                duration2 = this.state as Snapshot
                val b = this.timeout
                var match: Any? = null
                // Matches on whole seconds: with keys 30s and 60s and timeout 60 the 60s key wins,
                // while timeout 45 matches none and falls back to the first key.
                for (key in duration2.durationMap.keys) {
                    val durationValue = (key as BetDuration).value
                    if (durationValue.toLong(DurationUnit.SECONDS) == b) {
                        match = key
                        break
                    }
                }
                var found = match as BetDuration?
                if (found == null) {
                    found = ArrayUtils.first(duration2.durationMap.keys) as BetDuration
                }
                duration = found
                val commandChannel = robotSelecti.state
                val request2 = robotSelecti.job
                // Saves and emits only when the owner holds a snapshot unequal to this one and a
                // duration that isn't this same instance. On a first run, with the owner's state
                // null, the choice is only recorded.
                if (commandChannel != null && commandChannel != duration2 && request2 != null && request2 !== duration) {
                    val durationValue = duration.value
                    val selected = durationValue.toLong(DurationUnit.SECONDS)
                    // Snapshot and duration are parked in fields so that resuming at label 1 can
                    // restore them.
                    this.state = duration2
                    this.selected = duration
                    this.label = 1
                    // If the save finishes without suspending, control falls through to the emit
                    // below instead of returning.
                    if ((robotSelecti.robotRepository as TradingPreferences).setRobotDuration(
                            selected,
                            this
                        ) == coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else {
                    robotSelecti.job = duration
                    robotSelecti.state = duration2
                    return duration
                }
            } else if (i == 1) {
                // Resumed after the save: restore the parked values and go on to the emit.
                duration = this.selected as BetDuration
                duration2 = this.state as Snapshot
                ResultUtils.throwOnFailure(outcome)
            } else if (i == 2) {
                // Resumed after the emit: record the choice on the owner and return it.
                val lastDuration = this.selected as BetDuration
                val state2 = this.state as Snapshot
                ResultUtils.throwOnFailure(outcome)
                robotSelecti.job = lastDuration
                robotSelecti.state = state2
                return lastDuration
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Emits a SelectedItem for the chosen duration; if it suspends, label 2 resumes at the
            // bookkeeping branch.
            val flow = robotSelecti.commandChannel
            val newSelectedItem = SelectedItem(duration)
            this.state = duration2
            this.selected = duration
            this.label = 2
            if (flow.emit(
                    newSelectedItem,
                    this
                ) == coroutine_SUSPENDED
            ) {
                return coroutine_SUSPENDED
            }
            // Reached when the emit didn't suspend; same bookkeeping as label 2.
            robotSelecti.job = duration
            robotSelecti.state = duration2
            return duration
        }
        val websocket_Connection = this.owner as PlatformWebSocketViewModel
        val useCase = websocket_Connection.platformWebSocketUseCase
        val selected2: Long
        if (i == 0) {
            ResultUtils.throwOnFailure(outcome)
            val account22 = this.selected as Account2
            val state4 = this.state as ConnectionState?
            val accountId = account22.accountId
            // A non-numeric id becomes 0, e.g. "12" gives 12 and "abc" gives 0.
            selected2 = accountId.toLongOrNull() ?: 0L
            // Any state other than Connected ends the run with nothing sent and lastAccountId
            // unchanged.
            if (state4 != ConnectionState.Connected) {
                return Unit
            } else {
                val lastAccountId2 = websocket_Connection.lastAccountId
                // With previous id 5 and new id 12, 181 goes out for 5, then 182 for 12, and
                // lastAccountId becomes 12; with no previous id only 182 is sent.
                if (lastAccountId2 != null) {
                    val longValue = (lastAccountId2 as Number).toLong()
                    val lazyHolder = EmptyHolder.lazyInstance
                    val okHttpWebsocketsWrapper3 = ActionRequest(181, Clock2.wrap(LongParam(longValue)))
                    this.selected = null
                    // The new id rides in timeout across the suspension, and selected is cleared.
                    this.timeout = selected2
                    this.label = 1
                    if (ItemFinder.send(
                            useCase,
                            okHttpWebsocketsWrapper3,
                            this
                        ) == coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                    val companion9 = ResultBox.Companion
                }
                // Updated before the 182 send, so it holds the new id even if that send suspends.
                websocket_Connection.lastAccountId = selected2
                val lazyHolder2 = EmptyHolder.lazyInstance
                val okHttpWebsocketsWrapper2 = ActionRequest(182, Clock2.wrap(LongParam(selected2)))
                this.label = 2
                return if (ItemFinder.send(
                        useCase,
                        okHttpWebsocketsWrapper2,
                        this
                    ) == coroutine_SUSPENDED
                ) {
                    coroutine_SUSPENDED
                } else Unit
            }
        } else if (i == 1) {
            // Resumed after the 181 send: recover the new id and continue to the same 182 send as
            // the non-suspending path.
            selected2 = this.timeout
            ResultUtils.throwOnFailure(outcome)
        } else if (i == 2) {
            ResultUtils.throwOnFailure(outcome)
            return Unit
        } else {
            // Any label other than 0, 1 or 2 means a resume with no matching invoke.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val result = (outcome as ResultBox).value
        val companion8 = ResultBox.Companion
        websocket_Connection.lastAccountId = selected2
        val lazyHolder3 = EmptyHolder.lazyInstance
        val okWebsockets3 = ActionRequest(182, Clock2.wrap(LongParam(selected2)))
        this.label = 2
        return if (ItemFinder.send(
                useCase,
                okWebsockets3,
                this
            ) === coroutine_SUSPENDED
        ) {
            coroutine_SUSPENDED
        } else Unit
    }
}
