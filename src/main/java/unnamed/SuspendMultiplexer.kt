/*
 * Packs sixteen separate suspendable bodies into one three-argument suspend lambda, and caseId
 * picks which one runs. A template instance is called through invoke, which builds a fresh
 * instance with the same caseId and target, puts the first two arguments into firstArg and
 * secondArg, and starts it with invokeSuspend(Unit). invokeSuspend reads label to tell a first
 * entry (0) from a resumption after its first or second suspending call (1 or 2). Before each
 * suspending call, a body saves the locals it still needs into firstArg and secondArg and advances
 * label. When a callee returns COROUTINE_SUSPENDED, the body returns that value at once, and the
 * later resumption re-enters with the callee's result.
 */
package unnamed

import java.nio.charset.Charset

/**
 * Suspend lambda shared by several flows, request pipelines and plugins.
 * [caseId] selects which body runs; [target] is the object the body works on.
 */
class SuspendMultiplexer : SuspendLambdaBase, TernaryFunction {
    /**
     * Resume point of the state machine: 0 means the body has not started, and 1 or 2 mean it is
     * resuming after its first or second suspending call. Any value a body does not expect makes
     * it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the first invoke argument at entry. After that it carries whatever local a body needs
     * across a suspension, such as a collector, a pipeline frame, a cause to rethrow or a finished
     * call. Bodies clear it to null before the last suspension, once they no longer need it.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Holds the second invoke argument at entry. Some bodies reuse it to keep a second local
     * across a suspension, for example the TypeDescriptor in case 2 or the call in case 12, and
     * clear it before their final suspension.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Selects the body in both invoke and invokeSuspend. Any value outside 0..14 falls to the else
     * branch, and the copy that invoke builds there gets caseId 15.
     */
    @JvmField
    val caseId: Int

    /**
     * Object the chosen body acts on, and its required type depends on caseId: RegisterStore for
     * 0, CallValidator for 9 to 11, DataSource for the else branch, and so on. A mismatched target
     * fails with ClassCastException at the cast.
     */
    @JvmField
    val target: Any?

    constructor(completion: ContinuationHandle?, target: Any?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.target = target
    }

    /**
     * Same fields as the constructor above, with the first two parameters swapped. invoke uses one
     * form or the other per case, and the resulting state is identical.
     */
    constructor(target: Any?, completion: ContinuationHandle?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.target = target
    }

    /**
     * Used by case 4 of invoke: the given function becomes target and caseId is fixed at 4, so a
     * case-4 copy can be rebuilt from the function alone.
     */
    constructor(function: Function2<*, *, *>, completion: ContinuationHandle?) : super(3, completion) {
        this.caseId = 4
        this.target = function as SuspendLambdaBase
    }

    /**
     * Each branch casts the arguments to the types its body expects and delegates to a new
     * instance. The return value is either the body's result or COROUTINE_SUSPENDED, and a wrongly
     * typed argument throws ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val collector = p1 as ValueCollector
                val error = p2 as Throwable
                val completion = p3 as ContinuationHandle
                // A fresh instance per call keeps label, firstArg and secondArg private to this
                // run, so repeated calls on the template never share resume state.
                val lambda = SuspendMultiplexer(target as RegisterStore, completion, 0)
                lambda.firstArg = collector
                lambda.secondArg = error
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as StateCombiner, 1)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val context = p1 as PipelineFrame
                val container = p2 as ResponseContainer
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as ContentConverterPlugin, completion, 2)
                lambda.firstArg = context
                lambda.secondArg = container
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val scope = p1 as RequestScope
                val requestSpec = p2 as RequestSpec
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as HeaderProvider, completion, 3)
                lambda.firstArg = scope
                lambda.secondArg = requestSpec
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val collector = p1 as ValueCollector
                // p2 is stored without a cast, because body 4 hands it unchanged to the wrapped
                // function.
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as SuspendLambdaBase as Function2<*, *, *>, completion)
                lambda.firstArg = collector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as CombineBlock2 as Any, 5)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as CombineBlock3 as Any, 6)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as CombineBlock4 as Any, 7)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as CombineBlock5 as Any, 8)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            9 -> {
                val context = p1 as PipelineFrame
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as CallValidator, completion, 9)
                lambda.firstArg = context
                // The subject is kept uncast, because body 9 passes it as is to proceedWith.
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            10 -> {
                val context = p1 as PipelineFrame
                val container = p2 as ResponseContainer
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as CallValidator, completion, 10)
                lambda.firstArg = context
                lambda.secondArg = container
                return lambda.invokeSuspend(Unit)
            }
            11 -> {
                val sender = p1 as CallSender
                val builder = p2 as RequestBuilder
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as CallValidator, completion, 11)
                lambda.firstArg = sender
                lambda.secondArg = builder
                return lambda.invokeSuspend(Unit)
            }
            12 -> {
                val context = p1 as PipelineFrame
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as ClientHandle, completion, 12)
                lambda.firstArg = context
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            13 -> {
                val collector = p1 as ValueCollector
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(completion, target as FlowSwitch, 13)
                lambda.firstArg = collector
                // p2 is cast to Boolean only inside body 13, so a non-Boolean fails there rather
                // than here.
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            14 -> {
                val payload = p1 as ResultPayload
                val values = p2 as Map<*, *>
                val completion = p3 as ContinuationHandle
                val lambda = SuspendMultiplexer(target as ResultHandler, completion, 14)
                lambda.firstArg = payload
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val collector = p1 as ValueCollector
                val values = p2 as Array<Any?>
                val completion = p3 as ContinuationHandle
                // The copy always gets caseId 15, so it lands in the else branch of invokeSuspend
                // whatever unknown caseId this template had.
                val lambda = SuspendMultiplexer(completion, target as DataSource, 15)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Every body has the same shape. At label 0 it checks result, reads its inputs, saves what it
     * still needs and sets the next label before each suspending call; when resumed, label selects
     * the point after that call, and result carries the callee's value or failure.
     * ResultChecks.throwOnFailure rethrows a failure carried in result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // label is read once, so each body branches on its value at entry even though the body
        // reassigns label before it suspends.
        val state = label
        when (caseId) {
            // Error step of a flow. An error that is not a HandledException ends the body with
            // Unit, and nothing is emitted. A HandledException goes to RegisterStore.handleError
            // with true as its second argument, and then ErrorSignal.instance is emitted to the
            // collector.
            0 -> {
                val collector: ValueCollector
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            // Reached only for a label outside 0 to 2, which this body never
                            // assigns.
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = firstArg as ValueCollector
                    // Resuming after handleError: its result is only checked for failure, and
                    // control then falls through to emit the signal.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = firstArg as ValueCollector
                    val error = secondArg as Throwable
                    if (error !is HandledException) {
                        return Unit
                    }
                    // The collector is saved before handleError so that the label-1 resumption can
                    // still emit to it.
                    firstArg = collector
                    label = 1
                    if ((target as RegisterStore).handleError(error, true, this) === suspended) {
                        return suspended
                    }
                }
                val signal = ErrorSignal.instance
                // The collector is not needed after emit, so firstArg is cleared before the last
                // suspension.
                firstArg = null
                label = 2
                if (collector.emit(signal, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Builds a CombinedState from exactly seven values, indices 0 to 6, and emits it. The
            // array must hold at least seven entries of types Boolean, StatusInfo, HeaderInfo,
            // ModeInfo, GroupInfo, List and Boolean; otherwise an index or cast exception is
            // thrown.
            1 -> {
                val collector: ValueCollector
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = firstArg as ValueCollector
                    ResultChecks.throwOnFailure(result)
                    combined = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = firstArg as ValueCollector
                    val values = secondArg as Array<Any?>
                    val value0 = values[0]
                    val value1 = values[1]
                    val value2 = values[2]
                    val value3 = values[3]
                    val value4 = values[4]
                    val value5 = values[5]
                    val value6 = values[6]
                    firstArg = collector
                    label = 1
                    combined = CombinedState(
                        value0 as Boolean,
                        value1 as StatusInfo,
                        value2 as HeaderInfo,
                        value3 as ModeInfo,
                        value4 as GroupInfo,
                        value5 as List<*>,
                        value6 as Boolean
                    )
                    if (combined === suspended) {
                        return suspended
                    }
                }
                firstArg = null
                label = 2
                if (collector.emit(combined, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Response-conversion step. It requires a Content-Type on the response and picks a
            // charset from the request's Accept-Charset header. It asks
            // ContentConverterPlugin.convertResponse for a value of the container's type, and
            // proceeds with a new ResponseContainer only when that value is non-null.
            2 -> {
                val context: PipelineFrame
                val typeInfo: TypeDescriptor
                val converted: Any?
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    context = firstArg as PipelineFrame
                    val container = secondArg as ResponseContainer
                    typeInfo = container.typeInfo
                    val contentType = HttpSupport.contentType((context.context as ClientCall).response())
                    // With no Content-Type, the step logs at trace level and returns without
                    // calling proceedWith or the converter.
                    if (contentType == null) {
                        PluginLog.logger.trace("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                        return Unit
                    }
                    val call = context.context as ClientCall
                    val requestHeaders = call.request().headers()
                    val defaultCharset = Charsets.UTF_8
                    val headerDefaults = HeaderDefaults.defaults
                    val acceptCharsets = HeaderParser.parse(requestHeaders.get("Accept-Charset")) as Iterable<*>
                    // Accept-Charset entries are parsed and sorted before the search, so their
                    // sorted order, not header order, decides which entry wins.
                    val iterator = CollectionUtils.sortedWith(SortComparator(19), acceptCharsets).iterator()
                    // first acceptable charset by the sorted Accept-Charset entries
                    var suggested: Charset?
                    while (true) {
                        if (!iterator.hasNext()) {
                            suggested = null
                            break
                        }
                        val name = (iterator.next() as HeaderEntry).value
                        // A wildcard stops the search and maps to UTF-8, even if a later entry
                        // names a supported charset. For example, sorted entries "*" then
                        // "ISO-8859-1" give UTF-8.
                        if (name == "*") {
                            suggested = defaultCharset
                            break
                        }
                        // Names the JVM does not support are skipped, so the first supported name
                        // in sorted order wins. For example, ISO-8859-1 then UTF-16 gives
                        // ISO-8859-1.
                        if (Charset.isSupported(name)) {
                            suggested = Charset.forName(name)
                            break
                        }
                    }
                    // An absent header, or one with no usable entry, leaves suggested null, so the
                    // charset falls back to UTF-8.
                    val charset = suggested ?: defaultCharset
                    val url = call.request().url
                    // context and typeInfo are saved so that the label-1 resumption can build the
                    // new container and proceed.
                    firstArg = context
                    secondArg = typeInfo
                    label = 1
                    converted = (target as ContentConverterPlugin).convertResponse(url, typeInfo, container.body, contentType, charset, this)
                    if (converted === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    // Resuming after convertResponse: the saved locals are restored and the
                    // converted value is taken from result.
                    typeInfo = secondArg as TypeDescriptor
                    context = firstArg as PipelineFrame
                    ResultChecks.throwOnFailure(result)
                    converted = result
                }
                // A null conversion ends the step with Unit, and proceedWith is never called.
                if (converted == null) {
                    return Unit
                }
                // The new container keeps the original typeInfo but carries the converted value as
                // its body.
                val container = ResponseContainer(typeInfo, converted)
                firstArg = null
                secondArg = null
                label = 2
                if (context.proceedWith(this, container) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Loads headers from HeaderProvider.headersSource, then sends requestSpec through the
            // scope with that header map. Unlike the flow bodies, it returns send's value, and at
            // label 2 it returns the resumed result unchanged.
            3 -> {
                val requestSpec: RequestSpec
                val scope: RequestScope
                val headers: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    requestSpec = secondArg as RequestSpec
                    scope = firstArg as RequestScope
                    ResultChecks.throwOnFailure(result)
                    headers = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = firstArg as RequestScope
                    requestSpec = secondArg as RequestSpec
                    val source = (target as HeaderProvider).headersSource
                    firstArg = scope
                    secondArg = requestSpec
                    // scope and requestSpec are saved first, because the label-1 path needs both
                    // to send after load resumes.
                    label = 1
                    headers = source.load(this)
                    if (headers === suspended) {
                        return suspended
                    }
                }
                // The loaded headers must be a Map and the scope must be a RequestScopeImpl;
                // otherwise a ClassCastException is thrown here or on the send line.
                val headerMap = headers as Map<*, *>
                firstArg = null
                secondArg = null
                label = 2
                val sent = (scope as RequestScopeImpl).send(requestSpec, headerMap, this)
                if (sent === suspended) {
                    return suspended
                }
                return sent
            }
            // Map step of a flow. It applies the wrapped two-argument function to the incoming
            // value and emits the function's result to the collector. Label 1 resumes after the
            // function and label 2 after emit.
            4 -> {
                val collector: ValueCollector
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = firstArg as ValueCollector
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = firstArg as ValueCollector
                    val input = secondArg
                    firstArg = collector
                    label = 1
                    // The function receives this as its continuation, so a suspension inside it
                    // resumes this body at label 1 with the function's value.
                    value = (target as SuspendLambdaBase as Function2<Any?, Any?, Any?>).invoke(input, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                firstArg = null
                label = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Spreads array values 0 and 1 into CombineBlock2 along with the collector. This body
            // never emits itself, and label 1 is its only resume point.
            5 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = firstArg as ValueCollector
                    val values = secondArg as Array<Any?>
                    val value0 = values[0]
                    val value1 = values[1]
                    label = 1
                    val outcome = (target as CombineBlock2).invoke(collector, value0, value1, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same as case 5, but spreads three values, indices 0 to 2, into CombineBlock3.
            6 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = firstArg as ValueCollector
                    val values = secondArg as Array<Any?>
                    val value0 = values[0]
                    val value1 = values[1]
                    val value2 = values[2]
                    label = 1
                    val outcome = (target as CombineBlock3).invoke(collector, value0, value1, value2, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same as case 5, but spreads four values, indices 0 to 3, into CombineBlock4.
            7 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = firstArg as ValueCollector
                    val values = secondArg as Array<Any?>
                    val value0 = values[0]
                    val value1 = values[1]
                    val value2 = values[2]
                    val value3 = values[3]
                    label = 1
                    val outcome = (target as CombineBlock4).invoke(collector, value0, value1, value2, value3, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Five values, indices 0 to 4, are cast to their expected types here. A fresh
            // CombineBlock5 is then built from the block's owner and this, its fields are filled
            // in, and it is started directly with invokeSuspend(Unit) instead of through invoke.
            8 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = firstArg as ValueCollector
                    val values = secondArg as Array<Any?>
                    val valueMap = values[0] as Map<*, *>
                    val selection = values[1] as SelectionState
                    val firstFlag = values[2] as Boolean
                    val secondFlag = values[3] as Boolean
                    val notice = values[4] as NoticeState
                    label = 1
                    val block = target as CombineBlock5
                    // The target supplies only its owner, so each run uses its own inner instance
                    // with its own fields.
                    val inner = CombineBlock5(block.owner, this)
                    inner.collector = collector
                    inner.valueMap = valueMap
                    inner.selection = selection
                    inner.firstFlag = firstFlag
                    inner.secondFlag = secondFlag
                    inner.notice = notice
                    val outcome = inner.invokeSuspend(Unit)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Request-side guard. It installs a ValidatorLambda under ValidationKeys.validatorKey
            // in the builder's attributes, then proceeds with the subject. Any failure is
            // unwrapped by ExceptionUtils.unwrapCancellation, passed to
            // CallValidator.processException with a BuilderRequest view of the builder, and then
            // rethrown.
            9 -> {
                val validator = target as CallValidator
                val context: PipelineFrame
                val failure: Throwable
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resuming after processException: a failure from processException itself
                        // is thrown first; otherwise the saved cause is rethrown.
                        val cause = firstArg as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw cause
                    }
                    context = firstArg as PipelineFrame
                    // Resuming after proceedWith: a failure delivered in result is caught here
                    // just like a synchronous one, so both reach the exception path below.
                    try {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    context = firstArg as PipelineFrame
                    val subject = secondArg
                    try {
                        (context.context as RequestBuilder).attributes.put(ValidationKeys.validatorKey, ValidatorLambda(validator, 6))
                        firstArg = context
                        label = 1
                        if (context.proceedWith(this, subject) === suspended) {
                            return suspended
                        }
                        return Unit
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                val cause = ExceptionUtils.unwrapCancellation(failure)
                val builder = context.context as RequestBuilder
                val expectSuccessKey = ValidationKeys.expectSuccessKey
                val request = BuilderRequest(builder)
                // The cause is saved so that the label-2 resumption can rethrow it.
                firstArg = cause
                label = 2
                if (CallValidator.processException(validator, cause, request, this) !== suspended) {
                    throw cause
                }
                return suspended
            }
            // Response-side counterpart of case 9. It proceeds with the ResponseContainer, and on
            // any failure it unwraps the cause, passes it with the call's request to
            // processException and rethrows it. No attribute is installed here.
            10 -> {
                val context: PipelineFrame
                val failure: Throwable
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val cause = firstArg as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw cause
                    }
                    context = firstArg as PipelineFrame
                    try {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    context = firstArg as PipelineFrame
                    val container = secondArg as ResponseContainer
                    try {
                        firstArg = context
                        label = 1
                        if (context.proceedWith(this, container) === suspended) {
                            return suspended
                        }
                        return Unit
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                val cause = ExceptionUtils.unwrapCancellation(failure)
                // The request is taken from context.context, which must be a ClientCall at this
                // point.
                val request = (context.context as ClientCall).request()
                firstArg = cause
                label = 2
                if (CallValidator.processException(target as CallValidator, cause, request, this) !== suspended) {
                    throw cause
                }
                return suspended
            }
            // Executes the builder through CallSender.execute, then checks the response with
            // CallValidator.validateResponse. It returns the ClientCall once validation finishes
            // without throwing.
            11 -> {
                val call: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val finished = firstArg as ClientCall
                        ResultChecks.throwOnFailure(result)
                        return finished
                    }
                    ResultChecks.throwOnFailure(result)
                    call = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sender = firstArg as CallSender
                    val builder = secondArg as RequestBuilder
                    // firstArg is cleared because the label-1 path receives the call in result and
                    // needs no saved sender.
                    firstArg = null
                    label = 1
                    call = sender.execute(builder, this)
                    if (call === suspended) {
                        return suspended
                    }
                }
                val clientCall = call as ClientCall
                val response = clientCall.response()
                // The call is kept so that the label-2 resumption can return it after validation.
                firstArg = clientCall
                label = 2
                if (CallValidator.validateResponse(target as CallValidator, response, this) === suspended) {
                    return suspended
                }
                return clientCall
            }
            // Requires the subject to be a ClientCall. It runs the call's response through the
            // handle's receivePipeline with Unit as the first argument, stores the resulting
            // ClientResponse on the call, and proceeds with the same call object.
            12 -> {
                val subject: Any?
                val context: PipelineFrame
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    subject = secondArg
                    context = firstArg as PipelineFrame
                    ResultChecks.throwOnFailure(result)
                    received = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    context = firstArg as PipelineFrame
                    subject = secondArg
                    if (subject !is ClientCall) {
                        // A non-null subject of another type throws IllegalStateException naming
                        // the subject and its class.
                        throw IllegalStateException("Error: HttpClientCall expected, but found $subject(${subject!!::class}).")
                    }
                    val pipeline = (target as ClientHandle).receivePipeline
                    val response = subject.response()
                    firstArg = context
                    // The call is saved because the label-1 path must attach the received response
                    // to it.
                    secondArg = subject
                    label = 1
                    received = pipeline.execute(Unit, response, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val response = received as ClientResponse
                val call = subject as ClientCall
                // The pipeline's output must be a ClientResponse; it replaces the call's stored
                // response before proceeding.
                call.storedResponse = response
                firstArg = null
                secondArg = null
                label = 2
                if (context.proceedWith(this, subject) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Chooses a flow from a Boolean. True emits everything from a ConstantFlow built with
            // the flag, and false emits everything from the FlowSwitch's fallbackFlow. emitAll
            // forwards the values into the collector, and label 1 is the only resume point.
            13 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = firstArg as ValueCollector
                    val flag = secondArg as Boolean
                    val flow: ValueFlow = if (flag) ConstantFlow(flag, 4) else (target as FlowSwitch).fallbackFlow
                    label = 1
                    if (FlowUtils.emitAll(this, flow, collector) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a ResultTask built from the handler, payload and values on
            // MainDispatcherHolder.dispatcher through withContext. It returns Unit whether or not
            // the task fails with IllegalStateException; any other exception type still
            // propagates.
            14 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (ignored: IllegalStateException) {
                        // failures of the dispatched task are ignored
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val payload = firstArg as ResultPayload
                    val values = secondArg as Map<*, *>
                    try {
                        val currentDispatcher = DispatcherRegistry.current
                        val mainDispatcher = MainDispatcherHolder.dispatcher
                        val task = ResultTask(target as ResultHandler, payload, values, null)
                        firstArg = null
                        label = 1
                        if (ContextUtils.withContext(mainDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } catch (ignored: IllegalStateException) {
                        // failures of the dispatched task are ignored
                    }
                }
                return Unit
            }
            else -> {
                val collector: ValueCollector
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = firstArg as ValueCollector
                    ResultChecks.throwOnFailure(result)
                    // When fetchResult suspends, the value it resumes with must itself be a
                    // ResultBox. Its contents are taken out and boxed again below, whereas a
                    // direct return is boxed as is.
                    value = (result as ResultBox<*>).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = firstArg as ValueCollector
                    val items = secondArg as Array<FlowItem>
                    val dataSource = target as DataSource
                    val config = ConfigHolder.lazyConfig.value as ConfigValue
                    firstArg = collector
                    // The collector is saved so that the label-1 resumption can emit the boxed
                    // value.
                    label = 1
                    value = HttpSupport.fetchResult(dataSource.source, config, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val boxed = ResultBox(value)
                firstArg = null
                // firstArg is cleared before emit, because label 2 only checks for failure and
                // returns Unit.
                label = 2
                if (collector.emit(boxed, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
