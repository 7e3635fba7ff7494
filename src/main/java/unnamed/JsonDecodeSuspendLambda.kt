/*
 * Suspend lambda that decodes a byte source into a sequence of values of the type resolved from
 * jsonElement. invokeSuspend wraps the source in a char reader and a lexer, looks up a
 * deserializer in the json module, then picks an iterator by the stream's first token: token 8
 * selects the array-wrapped mode, anything else the whitespace-separated one.
 */
package unnamed

class JsonDecodeSuspendLambda(
    val inputStream: ByteSource,
    val jsonElement: JsonElement,
    val json: AnnotationScanner,
    completion: Continuation2
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val jsonElement = this.jsonElement
        val json = this.json
        return JsonDecodeSuspendLambda(inputStream, jsonElement, json, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts the first argument to CoroutineScope and the second to a continuation, builds a
        // fresh instance and runs its body at once with Unit.
        return (create(p1 as CoroutineScope, p2 as Continuation2) as JsonDecodeSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendCoroutineUninterceptedOrReturn: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        val lazy: Lazy<*> = JsonDefaults.lazyJson
        val inputStream2 = inputStream
        val toJsonStream2 = ByteSourceStream(
            null,
            inputStream2
        )
        val type = ModuleHelpersKt.resolveType(jsonElement)
        val json = this.json
        val deserializer = SerializerLookup.serializer(json.module, type) as ValueDeserializer
        val reader = StreamCharReader(toJsonStream2)
        val lexer = StreamJsonLexer(reader, CharArray(16384))
        // Detect the stream format from the first token
        val detectedFormat: DecodeMode
        if (lexer.peekNextToken() == 8) {
            // The leading token is consumed here, so the iterator that follows never sees it.
            lexer.consumeNextToken(8.toByte())
            detectedFormat = DecodeMode.ARRAY_WRAPPED
        } else {
            detectedFormat = DecodeMode.WHITESPACE_SEPARATED
        }
        // Branches on ordinal, so the cases depend on DecodeMode's declaration order. Reordering
        // the enum would pair modes with the wrong iterator.
        val iterator: Any = when (detectedFormat.ordinal) {
            0 -> WhitespaceSeparatedIterator(json, lexer, deserializer)
            1 -> ArrayWrappedIterator(json, lexer, deserializer)
            2 -> throw IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.")
            else -> throw UnexpectedBranchException(0)
        }
        return SequenceFactory.oneShot(
            IteratorSequence(iterator, 2)
        )
    }
}
