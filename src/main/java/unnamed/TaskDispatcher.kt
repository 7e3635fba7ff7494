/*
 * Bundles many unrelated callbacks into one class. The kind code picks which body runs, and first
 * and second carry the two objects that body casts and works on. The same instance can serve as a
 * task success, failure or completion listener, a continuation, a database function, a
 * chip-selection listener or an info collector, depending on which interface method the caller
 * invokes. handleResponse and removeRequest are private helpers reached only from the task
 * continuation, for kinds 7 and 20. Every body casts first and second without checks, so a kind
 * paired with the wrong objects fails with ClassCastException when it is called.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.ChipGroup
import com.google.firebase.FirebaseCommonRegistrar
import com.fensanix.sdk.model.pojo.message.ClientMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * Holds no state beyond the three constructor values. Several methods ignore kind entirely, among
 * them onFailure, endAnimation, apply, dispatch, onChipSelected and the single-argument then.
 */
class TaskDispatcher(
    // Selects which callback body runs.
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : OnFailureListener, ResultCallback, OnCompleteListener<Any?>, SuccessHandler, SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>, TaskHandler, OnSuccessListener<Any?>, EventListenerGroup, ValueProvider,
    ComponentFactory {

    /**
     * Finishes a config fetch from the connection task in second. On a 200 reply it marks the
     * fetcher's state and applies the parsed update. On every exit it then disconnects, clears the
     * fetching flag and reports success or failure. A throttle code or a null status counts as
     * success and also stamps the last fetch time, and so does a 200.
     */
    private fun handleResponse(task: Task<Any?>): Any? {
        val configFetcher = first as ConfigFetcher
        val connectionTask = second as Task<*>
        var connection: HttpURLConnection? = null
        var statusCode: Int? = null
        var responseCode = 0
        try {
            // A failed connection task is rethrown as IOException so that it takes the catch path
            // below. statusCode is still null there, which is treated as a throttle case.
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            // The fetching flag is raised only once the connection task has succeeded. Every exit
            // below lowers it again.
            configFetcher.setFetching(true)
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // statusCode stays null until a response code is read. This lets the catch blocks tell
            // a failure before any reply from one after it.
            statusCode = responseCode
            if (responseCode == 200) {
                // The state write happens under the fetcher's own monitor.
                synchronized(configFetcher) {
                    configFetcher.state = 8
                }
                configFetcher.statusSink.report(0, ConfigStore.FETCH_STATE)
                // The update is built from the still-open connection. The disconnect only comes
                // afterwards, on the exit paths.
                configFetcher.buildUpdate(connection).applyUpdate()
            }
        } catch (e: IOException) {
            // connection is still null here when the failure happened before the task result was
            // read.
            ConfigFetcher.disconnect(connection)
            configFetcher.setFetching(false)
            // Example: a failed connection task leaves statusCode null, so the fetch time is
            // stamped and onFetchSucceeded runs. A non-throttle, non-200 code read before the
            // exception reports failure instead.
            val isThrottleCode = statusCode == null || ConfigFetcher.isThrottleCode(statusCode)
            if (isThrottleCode) {
                configFetcher.setLastFetchTime(Date(System.currentTimeMillis()))
            }
            if (isThrottleCode || statusCode == 200) {
                configFetcher.onFetchSucceeded()
            } else {
                val format = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    statusCode
                )
                // A 403 response carries the server's own error text.
                val message = if (statusCode == 403) ConfigFetcher.readErrorBody(connection!!.errorStream) else format
                HttpStatusError(statusCode!!, message, 0)
                configFetcher.onFetchFailed()
            }
            // The IOException is absorbed, so this continuation resolves to a null result instead
            // of a failed task.
            return Tasks.forResult(null)
        } catch (e: Throwable) {
            ConfigFetcher.disconnect(connection)
            configFetcher.setFetching(false)
            val isThrottleCode = statusCode == null || ConfigFetcher.isThrottleCode(statusCode)
            if (isThrottleCode) {
                configFetcher.setLastFetchTime(Date(System.currentTimeMillis()))
            }
            if (!isThrottleCode && statusCode != 200) {
                val format = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    statusCode
                )
                val message = if (statusCode == 403) ConfigFetcher.readErrorBody(connection!!.errorStream) else format
                HttpStatusError(statusCode!!, message, 0)
                configFetcher.onFetchFailed()
            } else {
                configFetcher.onFetchSucceeded()
            }
            throw e
        }
        // Normal exit, reached whenever a response code was read without an exception, 200
        // included.
        ConfigFetcher.disconnect(connection)
        configFetcher.setFetching(false)
        val isThrottleCode = ConfigFetcher.isThrottleCode(responseCode)
        if (isThrottleCode) {
            configFetcher.setLastFetchTime(Date(System.currentTimeMillis()))
        }
        // Example: a 403 reply uses the server's error body as the message, and any other
        // non-throttle, non-200 code uses the formatted text. Either way the result is a failed
        // task carrying HttpStatusError.
        if (!isThrottleCode && responseCode != 200) {
            val format = String.format(
                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                statusCode
            )
            val message = if (responseCode == 403) ConfigFetcher.readErrorBody(connection!!.errorStream) else format
            configFetcher.onFetchFailed()
            return Tasks.forException<Any?>(HttpStatusError(responseCode, message, 0))
        }
        configFetcher.onFetchSucceeded()
        return Tasks.forResult(null)
    }

    /**
     * Removes the entry for the key in second from the shared request map while holding the map
     * owner's lock. The finished task is handed back unchanged.
     */
    private fun removeRequest(task: Task<Any?>): Any? {
        val pendingRequests = first as PendingRequests
        val key = second as String?
        synchronized(pendingRequests) {
            (pendingRequests.requests as RequestMap).remove(key)
            return task
        }
    }

    /**
     * Forces the animator in first to its end state. The operation is only turned into a string
     * when FragmentManager verbose logging is enabled.
     */
    override fun endAnimation() {
        val fragmentOperation = second as FragmentOperation
        (first as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            fragmentOperation.toString()
        }
    }

    /**
     * Receives an open database and loads up to batchSize events for the requested priority. It
     * then tops the list up from the other priorities, in enum order, until the batch is full.
     * Finally it attaches each event's rows from event_metadata.
     */
    override fun apply(obj: Any?): Any? {
        val database = obj as SQLiteDatabase
        val eventDatabase = first as EventDatabase
        val config = eventDatabase.config
        val batchSize = config.batchSize
        val options = second as QueryEventsOptions
        val list = eventDatabase.loadEvents(database, options, batchSize)
        // Example: with batchSize 100 and 70 events at the requested priority, 30 slots remain, so
        // the next priority is asked for at most 30. Once the list holds 100, the loop stops.
        for (priority in Priority.values()) {
            if (priority != options.priority) {
                val size = list.size
                val remaining = config.batchSize - size
                if (remaining <= 0) {
                    break
                }
                list.addAll(eventDatabase.loadEvents(database, options.withPriority(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds an IN list of the loaded ids, such as event_id IN (4,7,9), with commas only
        // between ids.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append((list[i] as StoredEvent).id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        // A single query fetches the metadata for the whole batch rather than one query per event.
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups rows by event id, creating each id's set the first time that id appears.
                var entries = metadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadata[eventId] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close()
        }
        // The list iterator replaces entries in place, so the order from the loading step is kept.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val storedEvent = iterator.next() as StoredEvent
            // Events with no metadata rows are left as loaded.
            if (!metadata.containsKey(storedEvent.id)) {
                continue
            }
            val eventBuilder = storedEvent.event.toBuilder()
            val id = storedEvent.id
            for (entry in metadata[id]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val event = eventBuilder.build()
            // A new StoredEvent is built that keeps the id and context and carries the event with
            // its metadata added.
            iterator.set(StoredEvent(id, storedEvent.context, event))
        }
        return list
    }

    /**
     * Passes the same sink to both listener groups, first before second.
     */
    override fun dispatch(resultSink: ResultSink) {
        (first as EventListenerGroup).dispatch(resultSink)
        (second as EventListenerGroup).dispatch(resultSink)
    }

    /**
     * Kind 23 deletes stored events by id. Every other kind records drop counts per log source.
     */
    override fun run(): Any? {
        when (kind) {
            23 -> {
                val eventDatabase = (first as EventStorage).payloadDatabase as EventDatabase
                val ids = second as Iterable<Long>
                // An empty id collection skips the delete entirely, so no statement is compiled.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(ids)
                    eventDatabase.writableDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val eventStorage = first as EventStorage
                // Each entry maps a log source to a count. The count is widened to Long and
                // recorded under the invalid-payload drop reason.
                for (entry in (second as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (eventStorage.dropStatsStore as EventDatabase).recordDroppedEvent(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Sends the option at the first checked chip's index as a client message on the view model's
     * channel. Nothing is sent when no chip is checked or the channel is null.
     */
    override fun onChipSelected(group: ChipGroup, checkedIds: ArrayList<Int>) {
        val holder = first as AgentTextViewHolder
        val options = second as List<*>
        if (!checkedIds.isEmpty()) {
            val viewModel = holder.viewModel
            val message = ClientMessage.f.c(options[checkedIds.first()] as String)
            val channel = viewModel.channel
            if (channel != null) {
                channel.send(message)
            }
        }
    }

    /**
     * Turns a finished task into a result posted on the model in first. Kind 12 instead hands the
     * intent in second to the handler, whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            2 -> {
                val model: OperationViewModel = first as CredentialViewModel
                if (task.isSuccessful) {
                    // The task's string result is paired with second when the IdpCredential is
                    // built.
                    val result = task.result as String?
                    model.postResult(TaskResults.success(IdpCredential(result, second as String?, null, null, null)))
                } else {
                    model.postResult(TaskResults.failure(task.exception))
                }
                return
            }
            9 -> {
                val model: OperationViewModel = first as AuthActivityModel
                if (task.isSuccessful) {
                    // Kind 9 posts a failure even when the task succeeds. The error code depends
                    // on whether second holds a non-empty string, and a failed task gets a third
                    // code.
                    if (!TextUtils.isEmpty(second as String?)) {
                        model.postResult(TaskResults.failure(AuthError(10)))
                    } else {
                        model.postResult(TaskResults.failure(AuthError(9)))
                    }
                } else {
                    model.postResult(TaskResults.failure(AuthError(7)))
                }
                return
            }
            12 -> {
                (first as IntentHandler).handleIntent(second as Intent?)
                return
            }
            else -> {
                val model: OperationViewModel = first as ProviderHandler
                model.postResult(
                    if (task.isSuccessful) TaskResults.success(second as String?) else TaskResults.failure(task.exception)
                )
                return
            }
        }
    }

    /**
     * Passes the credential in second, which may be null, together with the exception to the
     * repository in first.
     */
    override fun onFailure(exc: Exception) {
        val credential = second as Credential?
        (first as AuthRepository).onCredentialFailure(credential, exc)
    }

    /**
     * Every kind casts obj to SignInResultParcel except 14 and 16, which ignore obj.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            10 -> {
                val signInResultParcel = obj as SignInResultParcel
                val authActivityModel = first as AuthActivityModel
                val application = authActivityModel.currentApplication()
                // Cleanup runs first. The credential is then built from the profile's email,
                // display name and photo, with the fixed provider id emailLink.
                EmailLinkCleaner.clean(application)
                val response = signInResultParcel.response
                val profile = response.profile
                val email = profile.email
                val photoUri = response.photoUri()
                val displayName = profile.displayName
                val idpCredential = IdpCredential("emailLink", email, null, displayName, photoUri)
                authActivityModel.completeSignIn(SignInHandler(idpCredential).buildRequest(), signInResultParcel)
                return
            }
            11 -> {
                (first as SignInHelper).onSignInResult(second as AuthCredentialRequest?, obj as SignInResultParcel)
                return
            }
            13 -> {
                val signInResultParcel = obj as SignInResultParcel
                val linkHandler: LinkResultHandler = first as EmailLinkHandler
                linkHandler.onLinkResult(
                    (second as TaggedHolder2).providerId(), signInResultParcel.response,
                    signInResultParcel.credential, true
                )
                return
            }
            14 -> {
                val kickoffActivity = first as KickoffActivity
                // The call on the activity runs only when no bundle was passed in second.
                if (second as Bundle? == null) {
                    kickoffActivity.P.u()
                }
                return
            }
            16 -> {
                (first as ProviderFlow).handleCredentialHint(second as CredentialHint?)
                return
            }
            18 -> {
                (first as ProviderRepository).onProviderResult(second as AuthCredentialRequest?, obj as SignInResultParcel)
                return
            }
            22 -> {
                (first as AuthRepository).onAuthResult(second as AuthCredentialRequest?, obj as SignInResultParcel)
                return
            }
            else -> {
                (first as ProviderRepositoryImpl).onRepositoryResult(
                    second as AuthCredentialRequest?, obj as SignInResultParcel
                )
                return
            }
        }
    }

    /**
     * Caches a completed task holding the container in second, under the cache's lock, and returns
     * another completed task with the same value. obj is ignored.
     */
    override fun then(obj: Any?): Task<Any?> {
        val configCache = first as ConfigCache
        val container = second as ConfigContainer?
        synchronized(configCache) {
            configCache.cachedTask = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * Kind 3 wraps another provider's collection in a trace section named by first. Other kinds
     * build an entry labelled by first whose value is chosen by the source type in second.
     */
    override fun collectInfo(moduleContext: ModuleContext): Any? {
        when (kind) {
            3 -> {
                val str = first as String?
                val deviceInfoProvider = second as DeviceInfoProvider
                // endSection sits in finally so the trace section is closed even if the factory
                // throws.
                try {
                    Trace.beginSection(str)
                    return deviceInfoProvider.factory.collectInfo(moduleContext)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val context = moduleContext.getComponent(Context::class.java) as Context
                // Source types: 1 is target SDK, 2 is min SDK, 3 is device form factor, and
                // anything else is the installer package. Missing data yields an empty string.
                val value: String = when ((second as InfoSource).type) {
                    1 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    2 -> {
                        val applicationInfo = context.applicationInfo
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // get an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    3 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The checks run in a fixed order, so a device reporting both television
                        // and watch features is reported as tv. The embedded feature is checked
                        // only on API 26 and above.
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 &&
                            context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        // An app with no recorded installer yields an empty string.
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return DeviceInfoEntry(first as String?, value)
            }
        }
    }

    /**
     * Kinds 5, 6, 7 and 20 handle fetch bookkeeping and request cleanup. The remaining kinds
     * unwrap a sign-in result.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                val remoteConfigClient = first as RemoteConfigClient
                val fetchTime = second as Date
                if (task.isSuccessful) {
                    val store = remoteConfigClient.store
                    synchronized(store.lock) {
                        // On success, the status and the fetch time from second are written in one
                        // edit under the store's lock, so both keys change together.
                        store.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task with no exception records nothing. A throttled fetch is
                    // recorded separately from other failures.
                    if (exception != null) {
                        if (exception is FetchThrottledException) {
                            remoteConfigClient.store.recordThrottledFetch()
                        } else {
                            remoteConfigClient.store.recordFailedFetch()
                        }
                    }
                }
                // The original task is passed on, so later steps still see its outcome.
                return task
            }
            6 -> {
                val customHeaders = second as HashMap<String, String>
                return (first as RemoteConfigClient).fetchAsync(task, 0L, customHeaders)
            }
            7 -> return handleResponse(task)
            20 -> {
                removeRequest(task)
                return task
            }
            else -> {
                // getResult with Exception rethrows the task's failure, so a failed task makes
                // this continuation fail too.
                val signInResultParcel = task.getResult(Exception::class.java) as SignInResultParcel
                val credentialHint = first as CredentialHint?
                return if (credentialHint == null) {
                    Tasks.forResult(signInResultParcel)
                } else {
                    signInResultParcel.response.attachHint(credentialHint)
                        .continueWithTask(TaskContinuation(second as AuthCredentialRequest?, 3))
                        .addOnFailureListener(MultiInstanceHolder(28))
                }
            }
        }
    }
}
