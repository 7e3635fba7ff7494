/*
 * Turns parsed markup nodes into spanned text, builds a ProcessInfo, updates media item views from
 * image-load callbacks, refreshes a data loader once under a lock, computes fling decay vectors,
 * handles a Play Integrity token result with a reCAPTCHA fallback, forwards annotation-argument
 * visits, looks up class data, flushes queued messages, and settles a race between connect
 * threads. Each role uses only the slots its own methods cast to. Calling a method for a role the
 * instance was not filled for fails at the cast. The markup methods share the SpanTextBuilder in
 * tertiary, so spans set by applySpans refer to offsets in the same text that ensureNewlineAtEnd
 * and appendLineBreak extend.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.auth.FirebaseAuth
import com.calmeria.tool.R
import java.io.IOException
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ActionBridge(
    var primary: Any? = null,
    var secondary: Any? = null,
    var tertiary: Any? = null,
    var quaternary: Any? = null
) : ImageTarget, ArgumentVisitor, ClassDataLookup, OnCompleteListener<Any> {

    // The four untyped slots are read as different types depending on the role an instance plays.

    constructor(converter: DecaySpec) : this(converter, null, null, null)

    /**
     * Visits each direct child in sibling order.
     */
    fun dispatchAll(node: MarkupNode) {
        var next: MarkupNode?
        var child: MarkupNode? = node.firstChild as MarkupNode?
        while (child != null) {
            // The sibling is read before accept runs, so a child that detaches or replaces itself
            // during its visit does not cut the walk short.
            next = child.next as MarkupNode?
            child.accept(this)
            child = next
        }
    }

    /**
     * Fetchers go to the list in tertiary and mappers to the list in secondary, each kept in
     * registration order with its type.
     */
    fun addFetcher(fetcher: FetcherFactory, type: Class<*>) {
        (tertiary as ArrayList<Pair<Any, Class<*>>>).add(Pair(fetcher, type))
    }

    fun addMapper(mapper: DataMapper, type: Class<*>) {
        (secondary as ArrayList<Pair<Any, Class<*>>>).add(Pair(mapper, type))
    }

    /**
     * Only a node that has a following sibling adds a break. The text is first made to end in a
     * newline and then gets one more, so "a" becomes "a\n\n" and "a\n" also becomes "a\n\n",
     * giving one blank line between blocks.
     */
    fun appendLineBreak(node: MarkupNode) {
        if (node.next != null) {
            ensureNewlineAtEnd()
            (tertiary as SpanTextBuilder).append('\n')
        }
    }

    fun ensureNewlineAtEnd() {
        (tertiary as SpanTextBuilder).let { builder ->
            val text = builder.builder
            // Empty text gets no newline, so the output never starts with a blank line.
            if (text.isNotEmpty() && '\n' != text[text.length - 1]) {
                builder.append('\n')
            }
        }
    }

    /**
     * Checks all four slots before building: primary is the name, secondary the pid, tertiary the
     * importance and quaternary the default flag. Every missing one is named, so a missing pid and
     * importance gives "Missing required properties: pid importance".
     */
    fun build(): ProcessInfo {
        var s = ""
        if (primary as String? == null) s += " processName"
        if (secondary as Int? == null) s += " pid"
        if (tertiary as Int? == null) s += " importance"
        if (quaternary as Boolean? == null) s += " defaultProcess"

        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }

        // The constructor takes pid, importance, name and flag in that order, which differs from
        // the slot order.
        return ProcessInfo(
            secondary as Int,
            tertiary as Int,
            primary as String,
            quaternary as Boolean
        )
    }

    /**
     * Each image callback reads the views from a different slot: onStart from primary, onError
     * from secondary and onSuccess from quaternary. They act on the same views only if the same
     * ObjectRef sits in all three.
     */
    override fun onSuccess(result: Drawable) {
        val d = quaternary as Ref.ObjectRef<MediaItemViews>
        d.element.overlayView?.visibility = View.GONE
        d.element.imageView.setImageDrawable(result)
    }

    override fun onError(drawable: Drawable?) {
        val b = secondary as Ref.ObjectRef<MediaItemViews>
        b.element.errorView?.visibility = View.VISIBLE
        b.element.overlayView?.visibility = View.VISIBLE
        // The error text is resolved through the Context held in tertiary.
        b.element.messageView?.text = (tertiary as Context).getString(R.string.media_uploading_common_error)
        b.element.messageView?.visibility = View.VISIBLE
    }

    override fun onStart(drawable: Drawable?) {
        val a = primary as Ref.ObjectRef<MediaItemViews>
        a.element.overlayView?.visibility = View.VISIBLE
        a.element.messageView?.visibility = View.GONE
    }

    suspend fun fetchAndEmit() {
        val collection = tertiary as List<*>?
        val loader = quaternary as DataLoader
        val result: LoadResult
        // A non-empty list in tertiary sends the load through the loader's runner. A null or empty
        // list calls DataLoader.load directly with false. Both results are posted to the same
        // results target.
        if (collection != null && collection.isNotEmpty()) {
            result = loader.runner().run(PendingLoadBlock(loader, this, null)) as LoadResult
        } else {
            result = DataLoader.load(loader, false) as LoadResult
        }
        (quaternary as DataLoader).results.post(result)
    }

    /**
     * The velocity vector is created lazily in tertiary with the shape of initialValue. The same
     * instance is overwritten and returned on every call.
     */
    fun computeVelocityVector(playTimeNanos: Long, initialValue: VectorValue, initialVelocity: VectorValue): VectorValue {
        if (tertiary == null) {
            tertiary = VectorUtils.newInstance(initialValue)
        }

        val size = (tertiary as VectorValue? ?: throw UninitializedPropertyAccessException("velocityVector")).size()

        for (i in 0 until size) {
            val vector = tertiary as VectorValue? ?: throw UninitializedPropertyAccessException("velocityVector")
            val velocity = initialVelocity.get(i)
            val spec = primary as DecaySpec

            // Integer division drops the sub-millisecond part, so 1_999_999 ns counts as 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val combinedEffects = (spec.calculator as FlingPhysics).flingInfo(velocity)

            val duration = combinedEffects.duration

            // The fraction of the fling already elapsed. For example, 150 ms into a 300 ms fling
            // gives 0.5. A duration of zero or less uses 1.
            val maxVelocity = if (duration > 0L) {
                playTimeMillis.toFloat() / duration
            } else {
                1.0f
            }

            val splineResult = FlingSpline.deceleration(maxVelocity)
            val sign = Math.signum(combinedEffects.initialVelocity)

            // The spline coefficient times distance over duration gives units per millisecond.
            // Multiplying by 1000 gives units per second, and the sign follows the initial
            // velocity.
            vector.set(i, (sign * splineResult.velocityCoefficient * combinedEffects.distance / duration) * 1000.0f)
        }

        return tertiary as VectorValue? ?: throw UninitializedPropertyAccessException("velocityVector")
    }

    override fun onComplete(task: Task<Any>) {
        // The fallback is taken when the task failed, returned no result, or returned an empty
        // token. It hands over the auth in tertiary, the request in quaternary and the completion
        // source in secondary, so the fallback settles the same completion source.
        if (!task.isSuccessful || task.result == null || TextUtils.isEmpty((task.result as IntegrityTokenResponse).token())) {
            val message = if (task.exception == null) "" else task.exception!!.message
            Log.e("CY2", "Play Integrity Token fetch failed, falling back to Recaptcha$message")
            IntegrityFallback.useRecaptcha(tertiary as FirebaseAuth, quaternary as VerificationRequest, secondary as TaskCompletionSource<Any>)
        } else {
            val token = (task.result as IntegrityTokenResponse).token()
            (secondary as TaskCompletionSource<Any>).setResult(IntegrityResult(null, token))
        }
    }

    /**
     * The delegate in secondary is finished first. Then the annotation collected in quaternary,
     * expected to be its single entry, is wrapped and appended to the contents of the host in
     * tertiary.
     */
    override fun visitEnd() {
        (secondary as VisitorHost).visitEnd()
        ((tertiary as VisitorHost).contents as ArrayList<Any>).add(AnnotationConstant(CollectionUtils.single(quaternary as ArrayList<*>) as AnnotationInfo))
    }

    /**
     * Every visit* call is forwarded to the delegate in primary, while only visitEnd uses the
     * other slots.
     */
    override fun visit(name: Identifier?, value: Any?) {
        (primary as VisitorHost).visit(name, value)
    }

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) {
        (primary as VisitorHost).visitClassLiteral(name, value)
    }

    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        return (primary as VisitorHost).visitArray(name)
    }

    override fun visitEnum(name: Identifier, enumClassId: ClassIdentifier, enumEntryName: Identifier) {
        (primary as VisitorHost).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun findClassData(classId: ClassIdentifier): ClassInfo? {
        // An unknown classId returns null before the source provider in tertiary is consulted.
        val proto = (quaternary as LinkedHashMap<ClassIdentifier, ClassProto>)[classId] ?: return null
        val source = (tertiary as SourceProvider).invoke(classId) as SourceInfo
        return ClassInfo(primary as NameTable, proto, secondary as MetadataVersion, source)
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier): ArgumentVisitor? {
        return (primary as VisitorHost).visitAnnotation(classId, name)
    }

    fun sendMessage(messageCode: Int) {
        val list = ArrayList<Message>()
        (tertiary as LinkedBlockingDeque<Message>).drainTo(list)

        // The new message has the given what code, with arg1 and arg2 both 0.
        val message = Message.obtain(null, messageCode, 0, 0)
        list.add(message)

        JobLauncher.launch(ScopeFactory.create(primary as CoroutineContext), null, null, FlushMessagesBlock(this, list, null), 3)
    }

    fun length(): Int {
        // This is the current length of the text built so far.
        return (tertiary as SpanTextBuilder).builder.length
    }

    companion object {
        /**
         * Keeps only messages with the given what code and returns the one with the greatest
         * getWhen, or null if none match. The comparison is strict, so ties keep the earlier one:
         * for times 10, 30 and 30, the first 30 wins.
         */
        fun findLatestMessage(bridge: ActionBridge, list: ArrayList<Message>, what: Int): Message? {
            val matching = ArrayList<Message>()

            for (next in list) {
                if (next.what == what) {
                    matching.add(next)
                }
            }

            val iterator: Iterator<Message> = matching.iterator()
            if (!iterator.hasNext()) {
                return null
            }

            val first = iterator.next()
            if (!iterator.hasNext()) {
                return first
            }

            var latest: Message = first
            var latestWhen = first.getWhen()

            do {
                val candidate = iterator.next()
                val candidateWhen = candidate.getWhen()
                if (latestWhen < candidateWhen) {
                    latest = candidate
                    latestWhen = candidateWhen
                }
            } while (iterator.hasNext())

            return latest
        }
    }

    @Synchronized
    fun setException(exception: Exception?) {
        // Requires the latch in primary and the thread list in secondary. Only the first exception
        // is kept, but every call counts the latch down once, so the latch counts arrivals,
        // whether they succeed or fail.
        if (primary as CountDownLatch? == null || secondary as ArrayList<*>? == null) {
            throw IllegalStateException("Cannot set exception before awaiting!")
        }

        if (quaternary as Exception? == null) {
            quaternary = exception
        }

        (primary as CountDownLatch).countDown()
    }

    /**
     * The first socket wins: it is stored in tertiary, and every other listed thread gets an
     * InterruptedException error and is interrupted. Later sockets are closed, and any close error
     * is dropped. Both this method and setException lock on the instance, so their updates never
     * interleave.
     */
    @Synchronized
    fun setSocket(source: ConnectThread?, socket: Socket?) {
        if (primary as CountDownLatch? == null || secondary as ArrayList<*>? == null) {
            throw IllegalStateException("Cannot set socket before awaiting!")
        }

        if (tertiary as Socket? == null) {
            tertiary = socket
            for (other in secondary as ArrayList<ConnectThread>) {
                if (other !== source) {
                    other.setError(InterruptedException())
                    other.interrupt()
                }
            }
        } else {
            try {
                socket!!.close()
            } catch (e: IOException) {
                // Ignore
            }
        }

        (primary as CountDownLatch).countDown()
    }

    /**
     * The span factory is chosen by the node's exact runtime class, and a node type with none gets
     * no spans. The spans run from start to the current end of the text. For example, start 5 with
     * 12 characters covers 5 to 12. A negative start, or a start at the end, sets nothing.
     */
    fun applySpans(node: MarkupNode, start: Int) {
        val type = node.javaClass
        val host = primary as VisitorHost
        val factory = (host.contents as SpanFactoryRegistry).factories[type] as SpanFactory?
        if (factory != null) {
            val spans = factory.getSpans(host, secondary as RenderProperties)
            val builder = tertiary as SpanTextBuilder
            val text = builder.builder
            val length = text.length
            val currentLength = text.length
            if (length > start && start >= 0 && length <= currentLength) {
                SpanTextBuilder.setSpans(builder, spans, start, length)
            }
        }
    }

    /**
     * A handler is looked up by the node's exact class in the map in quaternary. A type with no
     * handler still has its children visited, so its content is not lost.
     */
    fun visitNode(node: MarkupNode) {
        val type = node.javaClass
        val handler = (quaternary as Map<*, *>)[type] as NodeHandler?
        if (handler != null) {
            handler.visit(this, node)
        } else {
            dispatchAll(node)
        }
    }

    // Runs the refresh once under the lock and marks it done.
    suspend fun processSuspending() {
        // This first check lets callers return without locking once the refresh is done.
        if ((secondary as CompletionSignal).isCompleted()) {
            return
        }
        val lock = primary as AsyncLock
        lock.lock(null)
        try {
            // The check is repeated under the lock so a caller that waited on the lock does not
            // refresh a second time.
            if ((secondary as CompletionSignal).isCompleted()) {
                return
            }
            // The signal is completed only after the refresh returns. If it throws, the finally
            // still unlocks and a later caller retries.
            fetchAndEmit()
            (secondary as CompletionSignal).complete(Unit)
        } finally {
            lock.unlock(null)
        }
    }

    // Projects where a fling starting at each component's velocity comes to rest.
    fun computeTargetVector(initialValue: VectorValue, initialVelocity: VectorValue): VectorValue {
        // The target vector is created lazily in quaternary and reused across calls.
        if (quaternary as VectorValue? == null) {
            quaternary = VectorUtils.newInstance(initialValue)
        }

        val size = (quaternary as VectorValue? ?: throw UninitializedPropertyAccessException("targetVector")).size()

        for (i in 0 until size) {
            val target = quaternary as VectorValue? ?: throw UninitializedPropertyAccessException("targetVector")
            val initial = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val physics = (primary as DecaySpec).calculator as FlingPhysics

            val deceleration = physics.splineDeceleration(velocity)

            val rate = FlingConstants.decelerationRate
            val scale = physics.friction * physics.coefficient
            // Distance is exp(rate / (rate − 1) × deceleration) scaled by friction times
            // coefficient.
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()

            // A zero velocity has signum 0, so that component's target equals its start value.
            target.set(i, Math.signum(velocity) * distance + initial)
        }

        return quaternary as VectorValue? ?: throw UninitializedPropertyAccessException("targetVector")
    }
}
