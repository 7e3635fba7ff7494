/*
 * Routes enqueued work specs, when ProcessUtils.isMainProcess allows it, along one of three paths.
 * A spec whose trigger time is still ahead is posted as a delayed runnable on the handler. A spec
 * with constraints gets a constraint-tracking job. Any other spec is started at once through the
 * work launcher and a StartWorkRunnable. onStateChanged starts or stops work according to the
 * result it receives, onExecutionCompleted ends tracking and backoff bookkeeping, and cancel
 * removes a pending delayed start before stopping the work. jobs and delayInfos are shared across
 * these calls and accessed only under lock.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

class GreedyScheduler(
    val context: Context,
    val configuration: LoaderConfig,
    constraintTrackers: ConstraintTrackers,
    val workRepository: WorkRepository,
    val processor: WorkProcessor,
    val taskExecutor: TaskExecutor
) : TaskScheduler, ConstraintsCallbackListener, ExecutionListener {
    /**
     * Both schedule and cancel check this flag, so the scheduler registers as an execution
     * listener once per instance; the check itself is not under lock.
     */
    var registered = false
    val trackers: WorkConstraintsTracker
    /**
     * Constraint-tracking jobs keyed by generational id. schedule adds at most one job per id, and
     * stopTracking removes and cancels it.
     */
    val jobs = HashMap<WorkGenerationalId, Any>()

    /**
     * Backoff records used by calculateNextRunTime. An entry is kept across reschedules until
     * onExecutionCompleted reports that no reschedule is needed.
     */
    val delayInfos: MutableMap<WorkGenerationalId, DelayInfo> = HashMap<WorkGenerationalId, DelayInfo>()
    val lock = Any()
    val workSpecRepository: StartStopTokenStore
    val workLauncher: WorkLauncher
    /**
     * Stays null until the first schedule or cancel call, which caches the result of
     * ProcessUtils.isMainProcess; when the result is false, both calls only log and return.
     */
    var isEnabled: Boolean? = null
    val delayedWorkScheduler: DelayedWorkScheduler

    init {
        workSpecRepository = StartStopTokenStore(27)
        val runnableScheduler: BitmapSource = configuration.getDispatcher()
        delayedWorkScheduler = DelayedWorkScheduler(this, runnableScheduler, configuration.getMemoryCache())
        workLauncher = WorkLauncher(runnableScheduler, processor)
        trackers = WorkConstraintsTracker(constraintTrackers)
    }

    override fun canRunInBackground(): Boolean {
        return false
    }

    /**
     * A ConstraintsUnmetResult starts the work only if the token store has no entry for the id.
     * Any other result is cast to StopResult, so a different type throws ClassCastException, and
     * its reason is passed to the processor.
     */
    override fun onStateChanged(workSpec: WorkSpec, stateResult: ExecutionResult) {
        val generationalId: WorkGenerationalId = workSpec.generationalId()
        if (stateResult is ConstraintsUnmetResult) {
            if (!workSpecRepository.hasWork(generationalId)) {
                WorkLogger.get()
                generationalId.toString()
                val spec: WorkSpecId = workSpecRepository.removeWork(generationalId)
                workLauncher.startWork(spec)
                val task = StartWorkRunnable(processor.workRepository as WorkRepository, spec, null)
                (processor.taskExecutor as DefaultTaskExecutor).executeOnTaskThread(task)
            }
        } else {
            WorkLogger.get()
            generationalId.toString()
            val spec: WorkSpecId? = workSpecRepository.findWorkSpecId(generationalId)
            if (spec != null) {
                workLauncher.stopWork(spec)
                val reason = (stateResult as StopResult).reason
                processor.stopWorkWithReason(spec, reason)
            }
        }
    }

    /**
     * Stops the launcher's record and the constraint tracking for the finished work. Backoff info
     * is dropped only when no reschedule is needed, so a rescheduled run keeps counting from the
     * same DelayInfo.
     */
    override fun onExecutionCompleted(id: WorkGenerationalId, needsReschedule: Boolean) {
        val workSpecId: WorkSpecId? = workSpecRepository.findWorkSpecId(id)
        if (workSpecId != null) {
            workLauncher.stopWork(workSpecId)
        }
        stopTracking(id)
        if (!needsReschedule) {
            synchronized(lock) {
                delayInfos.remove(id)
            }
        }
    }

    /**
     * Cancels by string id: first removes any pending delayed start from the handler, then stops
     * every WorkSpecId the store lists for that id, using reason -512.
     */
    override fun cancel(workSpecId: String) {
        if (isEnabled == null) {
            isEnabled =
                ProcessUtils.isMainProcess(context, configuration)
        }
        if (!isEnabled!!) {
            WorkLogger.get()
            return
        }
        if (!registered) {
            // Register for execution updates.
            workRepository.addExecutionListener(this)
            registered = true
        }

        WorkLogger.get()
        // Remove the pending delayed start first, then stop the tracked work.
        if (delayedWorkScheduler != null) {
            val runnable: Runnable? = delayedWorkScheduler.runnables.remove(workSpecId) as Runnable?
            if (runnable != null) {
                (delayedWorkScheduler.dispatcher.handler as Handler).removeCallbacks(runnable)
            }
        }

        val workSpecIds = workSpecRepository.getWorkSpecIds(workSpecId) as List<WorkSpecId>
        for (id: WorkSpecId in workSpecIds) {
            workLauncher.stopWork(id)
            processor.stopWorkWithReason(id, -512)
        }
    }

    /**
     * The job is removed under lock but cancelled after the lock is released; an id with no job
     * does nothing.
     */
    fun stopTracking(id: WorkGenerationalId) {
        val job: CancellableJob? = synchronized(lock) {
            jobs.remove(id) as CancellableJob?
        }
        if (job != null) {
            WorkLogger.get()
            Objects.toString(id)
            job.cancel(null)
        }
    }


    override fun schedule(vararg workSpecs: WorkSpec) {
        if (isEnabled == null) {
            isEnabled =
                ProcessUtils.isMainProcess(context, configuration)
        }
        if (!isEnabled!!) {
            WorkLogger.get()
            return
        }
        if (!registered) {
            // Register for execution updates.
            workRepository.addExecutionListener(this)
            registered = true
        }

        // Specs with constraints are collected first, and all their tracking jobs are started
        // afterwards in a single locked block.
        val eligibleWorkSpecs: MutableSet<WorkSpec> = HashSet<WorkSpec>()
        val eligibleWorkSpecIds: MutableSet<String> = HashSet<String>()
        for (workSpec: WorkSpec in workSpecs) {
            val id: WorkGenerationalId = workSpec.generationalId()
            // Specs whose id the token store already holds are skipped, as are specs in any state
            // other than ENQUEUED.
            if (!workSpecRepository.hasWork(id)) {
                val nextRunTime: Long = calculateNextRunTime(workSpec)
                // Example: with nextRunTime 1000 and a backoff time of 61000, the trigger time is
                // 61000.
                val triggerAt = Math.max(workSpec.nextRunTime(), nextRunTime)
                val now: Long = System.currentTimeMillis()
                if (workSpec.state === WorkInfoState.ENQUEUED) {
                    // A future trigger takes precedence over constraints, so such a spec is only
                    // posted for later.
                    if (now < triggerAt) {
                        if (delayedWorkScheduler != null) {
                            // Replace any pending start of this work with one posted for the trigger time.
                            val runnables = delayedWorkScheduler.runnables
                            val runnable: Runnable? = runnables.remove(workSpec.id) as Runnable?
                            val dispatcher = delayedWorkScheduler.dispatcher
                            if (runnable != null) {
                                (dispatcher.handler as Handler).removeCallbacks(runnable)
                            }
                            val task = DispatchTask(7, delayedWorkScheduler, workSpec, false)
                            runnables.put(workSpec.id, task)
                            val delay = triggerAt - System.currentTimeMillis()
                            (dispatcher.handler as Handler).postDelayed(task, delay)
                        }
                    }

                    else if (workSpec.hasConstraints()) {
                        val constraints: Constraints = workSpec.constraints
                        // Work needing device idle, or content URI triggers on API 24 and above,
                        // is only logged and is neither tracked nor started here.
                        if (constraints.requiresDeviceIdle) {
                            WorkLogger.get()
                            workSpec.toString()
                        }

                        else if (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()) {
                            WorkLogger.get()
                            workSpec.toString()
                        }
                        else {
                            eligibleWorkSpecs.add(workSpec)
                            eligibleWorkSpecIds.add(workSpec.id)
                        }
                    } else if (!workSpecRepository.hasWork(workSpec.generationalId())) {
                        WorkLogger.get()
                        val workSpecId: WorkSpecId = workSpecRepository.removeWork(workSpec.generationalId())
                        workLauncher.startWork(workSpecId)
                        val task = StartWorkRunnable(processor.workRepository as WorkRepository, workSpecId, null)
                        (processor.taskExecutor as DefaultTaskExecutor).executeOnTaskThread(task)
                    }
                }
            }
        }

        // Tracking uses the executor's coroutine dispatcher, with this scheduler passed as the
        // callback. An id already present in jobs keeps its existing job.
        synchronized(lock) {
            if (!eligibleWorkSpecs.isEmpty()) {
                TextUtils.join(",", eligibleWorkSpecIds)
                WorkLogger.get()

                for (workSpec: WorkSpec in eligibleWorkSpecs) {
                    val id: WorkGenerationalId = workSpec.generationalId()
                    if (!jobs.containsKey(id)) {
                        val job: TrackingJob = trackers.startTracking(workSpec, (taskExecutor as DefaultTaskExecutor).taskCoroutineDispatcher, this)
                        jobs.put(id, job)
                    }
                }
            }
        }
    }

    /**
     * On the first call for an id, records a DelayInfo built from the current attempt count and
     * time. Example: runAttemptCount 8 with info.attempts 1 gives max(8 - 1 - 5, 0) = 2, so the
     * result is info.startTime + 60000 ms.
     */
    fun calculateNextRunTime(spec: WorkSpec): Long {
        synchronized(lock) {
            val id = spec.generationalId()
            var info: DelayInfo? = delayInfos[id]
            if (info == null) {
                info = DelayInfo(
                    spec.runAttemptCount,
                    System.currentTimeMillis()
                )
                delayInfos.put(id, info)
            }
            // 30 s of extra delay for every attempt beyond the first five since tracking began
            val backoffDelay = Math.max(
                spec.runAttemptCount - info.attempts - 5, 0
            ) * 30000L
            return info.startTime + backoffDelay
        }
    }

    companion object {
        /**
         * Sets the logger tag once, when the class is first loaded.
         */
        init {
            WorkLogger.setTag("GreedyScheduler")
        }
    }
}
