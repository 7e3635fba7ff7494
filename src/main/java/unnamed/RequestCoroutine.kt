/*
 * Runs one of nine suspendable bodies, chosen by variant, each as a resumable state machine. label
 * marks the step to continue from, firstArg and secondArg carry inputs and anything a later step
 * needs, and a body returns COROUTINE_SUSPENDED whenever a callee does. invoke treats its third
 * argument as the continuation, builds a fresh instance holding the inputs and starts it with
 * invokeSuspend(Unit). The bodies emit a flow, hand a held value to a function, run HTTP pipeline
 * steps and read storage.
 */
package unnamed

import io.ktor.client.utils.HttpResponseReceiveFail
import java.io.InputStream

/** Suspend lambda whose body is selected by [variant]. */
class RequestCoroutine : SuspendLambda2, ComposeFunction3<Any?, Any?, Any?> {
    /**
     * Chooses the body that invoke and invokeSuspend run. The primary constructor takes it as
     * given; the other constructors fix it at 1, 2 or 8 or take it as a parameter.
     */
    val variant: Int
    /**
     * Holds the step reached in the current body: 0 before the first run, then the step to resume
     * at after a suspension. Any value a body does not expect makes invokeSuspend throw
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * These fields hold the body's inputs and, across a suspension, whatever the next step still
     * reads. Some bodies set firstArg to null once no later step needs it.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    constructor(arity: Int, variant: Int, completion: Continuation2?) : super(arity, completion) {
        this.variant = variant
    }

    /**
     * p3 is always cast to the continuation. Variants 0, 3 and 5 take both p1 and p2. Variants 4,
     * 6 and 7 take p1 and pair it with this instance's secondArg, and the client variant pairs p1
     * with firstArg. Variants 1 and 2 ignore p1 and p2 and reuse this instance's own fields. The
     * new instance runs at once, so the return is its body's value or COROUTINE_SUSPENDED.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation2
        return when (variant) {
            0 -> {
                val coroutine = RequestCoroutine(3, 0, completion)
                coroutine.firstArg = p1
                coroutine.secondArg = p2
                coroutine.invokeSuspend(Unit)
            }
            1 -> RequestCoroutine(
                firstArg as ValueHolder,
                secondArg as Function2<Any?, Any?, Any?>,
                completion
            ).invokeSuspend(Unit)
            2 -> RequestCoroutine(
                firstArg as ValueWrapper,
                secondArg as Function2<Any?, Any?, Any?>,
                completion
            ).invokeSuspend(Unit)
            3 -> {
                val coroutine = RequestCoroutine(3, 3, completion)
                coroutine.firstArg = p1
                coroutine.secondArg = p2
                coroutine.invokeSuspend(Unit)
            }
            4 -> {
                val coroutine = RequestCoroutine(secondArg, completion, 4)
                coroutine.firstArg = p1
                coroutine.invokeSuspend(Unit)
            }
            5 -> {
                val coroutine = RequestCoroutine(3, 5, completion)
                coroutine.firstArg = p1
                coroutine.secondArg = p2
                coroutine.invokeSuspend(Unit)
            }
            6 -> {
                val coroutine = RequestCoroutine(secondArg, completion, 6)
                coroutine.firstArg = p1
                coroutine.invokeSuspend(Unit)
            }
            7 -> {
                val coroutine = RequestCoroutine(secondArg, completion, 7)
                coroutine.firstArg = p1
                coroutine.invokeSuspend(Unit)
            }
            else -> {
                // Puts the client in firstArg and the pipeline passed as p1 in secondArg, which is
                // where the else body of invokeSuspend reads them.
                val coroutine = RequestCoroutine(firstArg as HttpClient, completion)
                coroutine.secondArg = p1
                coroutine.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each body runs from the step in label. When a callee returns COROUTINE_SUSPENDED, the body
     * returns it too. The next call, with the callee's outcome as result, picks up at the label
     * set just before that callee.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val collector = firstArg as ValueCollector
                        val flow = (secondArg as FlowSource).flow()
                        label = 1
                        // Emits every value of the flow from secondArg into the collector held in
                        // firstArg.
                        if (FlowUtils.emitAll(this, flow, collector) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Variants 1 and 2 do the same work: they pass the held value, with this
                        // instance as continuation, to the function in secondArg. They differ only
                        // in whether firstArg is a ValueHolder or a ValueWrapper.
                        val value = (firstArg as ValueHolder).value
                        label = 1
                        if ((secondArg as Function2<Any?, Any?, Any?>).invoke(value, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val value = (firstArg as ValueWrapper).value
                        label = 1
                        if ((secondArg as Function2<Any?, Any?, Any?>).invoke(value, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val pipeline = firstArg as InterceptorContext
                        val response = secondArg as ResponseHolder
                        // If the request has no progress listener attribute, the body ends here
                        // and never calls proceedWith.
                        val listener = response.call().request().attributes()
                            .getOrNull(AttributeKeys.progressListener) as ComposeFunction3<Any?, Any?, Any?>?
                            ?: return Unit
                        val content = response.content()
                        val context = response.coroutineContext
                        val headers = response.headers()
                        val contentLength = headers.get("Content-Length")
                        // A missing Content-Length header passes null as the length. The observed
                        // content is then wrapped back into a response on the same call.
                        val observed = AppUtils2.withProgress(content, context, contentLength?.toLong(), listener)
                        val wrapped = NodeChainUtils.wrapWithContent(response.call(), observed).response()
                        // Cleared before suspending, because step 1 only checks the result and no
                        // longer needs the pipeline.
                        firstArg = null
                        label = 1
                        if (pipeline.proceedWith(this, wrapped) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val pipeline: InterceptorContext
                var transformed: Any? = result
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        pipeline = firstArg as InterceptorContext
                        val request = pipeline.context as RequestBuilder
                        val subject = pipeline.subject()
                        // Kept in firstArg so that step 1 can read the pipeline again after the
                        // transformer resumes.
                        firstArg = pipeline
                        label = 1
                        // On resume, transformed starts as result, so both paths reach the null
                        // check below with the transformer's output.
                        transformed = (secondArg as RequestTransformer).transform(request, subject, this)
                        if (transformed === suspended) return suspended
                    }
                    1 -> {
                        pipeline = firstArg as InterceptorContext
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null output from the transformer stops here without proceedWith. Any other
                // value is passed on as the new subject.
                if (transformed == null) return Unit
                firstArg = null
                label = 2
                if (pipeline.proceedWith(this, transformed) === suspended) return suspended
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val pipeline = firstArg as InterceptorContext
                        val container = secondArg as ResponseContainer
                        val typeInfo = container.typeInfo
                        val body = container.body
                        // Only a COFlow body is handled. For any other body, and for a COFlow
                        // whose requested type is not InputStream, the body returns without
                        // proceeding.
                        if (body !is COFlow) return Unit
                        if (typeInfo.type == InputStream::class) {
                            // The job taken from the ClientCall's context and the body go into a
                            // ConverterQ, which ResponseInputStream wraps together with the
                            // pipeline. The new container keeps the original typeInfo.
                            val job = (pipeline.context as ClientCall).coroutineContext[Alignments.jobKey] as CoroutineCallsKv
                            val stream = ConverterQ(job, body)
                            val wrapped = ResponseInputStream(stream, pipeline)
                            val replacement = ResponseContainer(typeInfo, wrapped)
                            firstArg = null
                            label = 1
                            if (pipeline.proceedWith(this, replacement) === suspended) return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val consumer: MapConsumer
                var value: Any? = result
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        consumer = firstArg as MapConsumer
                        val storage = (secondArg as SyncManager).storage
                        firstArg = consumer
                        label = 1
                        // If read suspends, step 1 gets the map from result through the assignment
                        // of value above; otherwise the map arrives here directly.
                        value = storage.read(this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        consumer = firstArg as MapConsumer
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val map = value as Map<*, *>
                firstArg = null
                label = 2
                // Unlike the other bodies, this one returns the consumer's result rather than
                // Unit, and step 2 passes a resumed result straight through.
                value = (consumer as MapConsumerImpl).consume(map, this)
                if (value === suspended) return suspended
                return value
            }
            7 -> {
                val pipeline: InterceptorContext
                val failure: Throwable
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        pipeline = firstArg as InterceptorContext
                        // The try catches a throw from proceed, and in step 1 a failure in the
                        // resumed result. Either one reaches the handler walk below.
                        try {
                            firstArg = pipeline
                            label = 1
                            if (pipeline.proceed(this) === suspended) return suspended
                            return Unit
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        pipeline = firstArg as InterceptorContext
                        try {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val monitor = (secondArg as HttpClient).monitor
                val definition = ClientEvents.responseReceiveFailed
                val response = (pipeline.context as ClientCall).response()
                // The handlers for responseReceiveFailed form a ring starting at head. The walk
                // begins at head.next() and stops on coming back round to head, so a ring holding
                // only head calls nothing.
                val head: ListNode? = monitor.handlers.get(definition) as ListHead?
                if (head != null) {
                    // walks the handlers registered for the event, handing each the response and
                    // the failure
                    var node = head.next() as ListNode
                    while (node != head) {
                        @Suppress("UNCHECKED_CAST")
                        ((node as HandlerRegistration).handler as (HttpResponseReceiveFail) -> Unit)(HttpResponseReceiveFail(response, failure))
                        node = node.nextNode()
                    }
                }
                // The failure is rethrown after the handlers run, including when no handler list
                // exists for the event.
                throw failure
            }
            else -> {
                val job: Any?
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val pipeline = secondArg as InterceptorContext
                        val parentContext = (pipeline.context as RequestBuilder).executionContext
                        // The new job is built from the request's current executionContext. Below,
                        // it replaces that executionContext for the rest of the pipeline.
                        val executionJob = ExecutionJob(parentContext)
                        // The !! throws NullPointerException if the client's coroutine context has
                        // no entry under Alignments.jobKey.
                        val parentJob = (firstArg as HttpClient).coroutineContext[Alignments.jobKey]!! as CoroutineCallsKv
                        // The client's job gets a completion handler built from the new job. The
                        // new job then gets one built from the handle that this registration
                        // returns.
                        val handle = parentJob.invokeOnCompletion(MultiActionLambda(executionJob, 8))
                        executionJob.invokeOnCompletion(HandleDisposer(handle, 0))
                        job = executionJob
                        try {
                            val request = pipeline.context as RequestBuilder
                            request.executionContext = executionJob
                            // The pipeline is not read after this point, so secondArg now keeps
                            // the job for step 1 to finish after a resume.
                            secondArg = executionJob
                            label = 1
                            if (pipeline.proceed(this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        job = secondArg
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On failure, the job is made completing with a CompletionFailure and the failure
                // is rethrown, with complete() still run in finally. On success, complete() is
                // called directly.
                if (failure != null) {
                    try {
                        (job as JobSupport).makeCompleting(CompletionFailure(failure, false))
                        throw failure
                    } finally {
                        (job as JobSupport).complete()
                    }
                }
                (job as JobSupport).complete()
                return Unit
            }
        }
    }

    /**
     * Builds a variant 1 instance whose invoke reuses this holder and function rather than its own
     * arguments.
     */
    constructor(holder: ValueHolder, function: Function2<Any?, Any?, Any?>, completion: Continuation2?) : super(3, completion) {
        this.variant = 1
        this.firstArg = holder
        this.secondArg = function
    }

    /**
     * Builds the client variant (8); invoke later supplies the pipeline as secondArg.
     */
    constructor(client: HttpClient, completion: Continuation2?) : super(3, completion) {
        this.variant = 8
        this.firstArg = client
    }

    constructor(wrapper: ValueWrapper, function: Function2<Any?, Any?, Any?>, completion: Continuation2?) : super(3, completion) {
        this.variant = 2
        this.firstArg = wrapper
        this.secondArg = function
    }

    /**
     * Used by invoke for variants 4, 6 and 7, where the caller sets firstArg after construction.
     */
    constructor(argument: Any?, completion: Continuation2?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.secondArg = argument
    }
}
