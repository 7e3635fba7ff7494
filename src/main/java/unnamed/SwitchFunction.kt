/*
 * One class that implements many single-method interfaces, with kind choosing the behaviour of
 * apply and create; the other overrides ignore kind. Depending on kind, apply encodes a payload to
 * bytes, reads fields from rate, inbox, socket-event and file state objects, or queries SQLite for
 * transport contexts that have events. then turns a completed task holding a list into a task
 * holding its first string. onFailure logs a registration token error.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException

class SwitchFunction(val kind: Int) : SourceWrapper, ValueMapper, Continuation<Any?, Any?>, ResultCallback,
    ErrorHandler, Scaler, FeatureToggle, OnFailureListener, ResultSinkObserver, Transformer, ComponentCreator, InputMapper {
    /**
     * Errors and sink changes are ignored.
     */
    override fun onError(e: Exception) {}

    override fun onChanged(p0: ResultSink) {}

    override fun wrap(source: SourceSpec): WrappedSource {
        return WrappedSource(source, DefaultHandler.INSTANCE);
    }

    override fun apply(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val wire = (p0 as EncodablePayload)
                val encoder = PayloadEncoding.encoder
                val outputStream = ByteArrayOutputStream()
                try {
                    encoder.encode(wire, outputStream)
                } catch (e: IOException) {
                    // an encoding failure returns the bytes written so far
                }
                return outputStream.toByteArray()
            }

            4 -> {
                var holder = p0 as RateStateHolder
                return holder.value
            }

            5 -> {
                var state = p0 as RateState
                return state
            }

            6 -> {
                var state = p0 as RateState
                // Kinds 6 to 8 return null when rateSettings is null.
                val builder = state.rateSettings
                return builder?.d()
            }

            7 -> {
                var state = p0 as RateState
                val builder = state.rateSettings
                return builder?.g()?.d()
            }

            8 -> {
                var state = p0 as RateState
                val builder = state.rateSettings
                return builder?.f()?.d()
            }

            10 -> {
                val database: SQLiteDatabase = (p0 as SQLiteDatabase)
                // Joining with events keeps only contexts referenced by at least one event, and
                // distinct returns each of them once.
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val result: MutableList<*> = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = EventFilter.builder()
                        // Columns are read by their position in the SELECT: 1 is backend_name, 2
                        // is priority and 3 is extras.
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A null extras column stays null; otherwise it is decoded with Base64
                        // flags 0.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        (result as MutableList<Any?>).add(builder.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even if building a row throws.
                    cursor.close()
                }
                return result
            }

            22 -> {
                val event = p0 as SocketMessageEvent
                val message = event.message
                return TextFormatter.format("{type = " + message.h() + ", id = " + message.e() + ", data = " + message.c())
            }

            23 -> {
                val inbox = p0 as InboxEntry
                return inbox.item
            }

            24 -> {
                val inbox = p0 as FileState
                return inbox.name
            }

            25 -> {
                val inbox = p0 as FileState
                return inbox.size
            }

            26 -> {
                val inbox = p0 as FileState
                return inbox.mimeType
            }

            27 -> {
                val inbox = p0 as FileState
                return inbox.uploadState is UploadState.Error
            }
        }
        // Any kind not handled above, such as 1 or 2, falls through to reading an InboxEntry item,
        // the same as kind 23.
        return (p0 as InboxEntry).item
    }

    override fun scale(p0: Double): Double {
        // Identity scaling.
        return p0
    }

    override fun isEnabled(): Boolean {
        // Always reports disabled.
        return false;
    }

    override fun onFailure(it: Exception) {
        Logger2.error("Fetching FCM registration token failed", Throwable(it))
    }

    override fun then(task: Task<Any?>): Any? {
        val fcmRegistrationToken: Task<*>
        // A failed task is passed on as a failed task with the same exception.
        if (!task.isSuccessful()) {
            fcmRegistrationToken = Tasks.forException(task.getException())
        } else {
            val result = task.getResult() as List<*>
            // An empty list yields a successful task with a null result. Otherwise only the first
            // element is used, cast to String.
            if (result.isEmpty()) {
                fcmRegistrationToken = Tasks.forResult(null as Any?)
            } else {
                fcmRegistrationToken = Tasks.forResult(result.get(0) as String)
            }
        }
        return fcmRegistrationToken
    }

    override fun create(p0: ComponentContainer): Any? {
        // Kinds 19 and 20 each pick their own registrar call; every other kind uses the third one.
        return when (kind) {
            19 -> {
                return TransportRegistrar.c(p0)
            }

            20 -> {
                return TransportRegistrar.b(p0)
            }

            else -> {
                return TransportRegistrar.a(p0)
            }
        }
    }
}
