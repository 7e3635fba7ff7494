package unnamed

/**
 * Returns a decoder when the source starts with one of the known signatures.
 */
class MagicBytesDecoderFactory(): SourceDecoderFactory {
    val enabled: Boolean = true

    override fun decode(source: SourceOrigin, options: SettingsSource): SourceDecoder? {
        if (!options.allowDecoding) return null
        // Both signatures are compared at offset zero; a source matching neither yields null so
        // another factory can try.
        if (!source.source.rangeEquals(0L, MagicBytes.signature) &&
                !source.source.rangeEquals(0L, MagicBytes.altSignature)) return null

        return MagicBytesDecoder(source, options, enabled)
    }

}
