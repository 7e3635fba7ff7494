/*
 * One class serves as a task listener, a task continuation, a deferred database job and an
 * open-helper factory. kind chooses the branch and the type target is cast to, so a wrapper must
 * be built with a kind matching both its role and its target. onComplete handles kinds 0, 5 and 6
 * and treats any other kind as a ScheduledFuture. execute handles kinds 1, 2 and 3 and treats any
 * other kind as an EventRescheduler. create and then ignore kind.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

class DispatchWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCompleteListener<Any?>, ComponentFactory, Continuation<Any?, Any?>, OpenHelperFactory {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val target = target as TokenHandler
                // Failed tasks and null tokens are dropped. A token is stored in the service
                // before it is sent.
                if (task.isSuccessful) {
                    val refreshedToken = task.result as String?
                    if (refreshedToken != null) {
                        val service = target.service
                        service.updateToken(refreshedToken)
                        target.sendToken(refreshedToken)
                    }
                }
            }

            5 -> IntentAcks.complete(target as Intent)
            // trySetResult leaves an already completed task as it is instead of throwing. The
            // remaining kinds use cancel(false), which does not interrupt a future that is already
            // running.
            6 -> (target as PendingResult).taskSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val eventStore = (target as ClientMetricsStore) as EventStore
                val builder = MetricsBuilder()
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList<Any?>()
                builder.storageMetrics = null
                builder.namespace = ""
                val metricsBySource = HashMap<Any?, Any?>()
                val database = eventStore.getDatabase()
                // Reading inside a transaction gives the cursor a consistent view. endTransaction
                // in finally commits only if setTransactionSuccessful was reached, so a failure in
                // the cursor callback rolls back.
                database.beginTransaction()
                val metrics = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        QueryLambda(eventStore, metricsBySource, 11, builder)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            2 -> {
                val eventStore = (target as PersistentEventStore) as EventStore
                // Events older than cleanUpAgeMs are removed. For example, a time of 1,000,000
                // with an age of 600,000 gives a cutoff of 400,000.
                val cutoffTimeMs = eventStore.clock.getTime() - eventStore.config.cleanUpAgeMs
                val database = eventStore.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoffTimeMs.toString())
                    // Per-transport counts use the same cutoff and the same transaction as the
                    // delete, so they describe exactly the rows removed. The delete count is
                    // returned.
                    EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        StoreLambda(eventStore, 25)
                    )
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            3 -> {
                val eventStore = (target as UploadTask).store as EventStore
                val database = eventStore.getDatabase()
                database.beginTransaction()
                // Clearing the dropped-event counts and recording the upload time commit together
                // or not at all.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val rescheduler = target as EventRescheduler
                // Every transport context returned by the store query is scheduled again.
                for (transportContext in (rescheduler.store as EventStore).runInTransaction(StoreQuery(10)) as Iterable<TransportContext>) {
                    rescheduler.scheduler.schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    override fun create(h: ChipSelectionManager): SqlOpenHelper {
        val context = target as Context
        val callback = h.callback as OpenHelperCallback?
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = h.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        ChipSelectionManager(context, name, callback, true, true)
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
