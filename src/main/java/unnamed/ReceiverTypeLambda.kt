package unnamed

/** Maps a callable to the type of its extension receiver. */
object ReceiverTypeLambda : (CallableSymbol) -> SymbolType {
    /**
     * Throws NullPointerException when the callable has no extension receiver.
     */
    override fun invoke(descriptor: CallableSymbol): SymbolType {
        return descriptor.extensionReceiverParameter!!.type
    }
}
