/*
 * Builds defaultFormat once, when the object initialises, by applying ACTION_21 to a fresh
 * FormatStringBuilder and wrapping the built result in FormatConverter2.
 */
package unnamed

object FormatDefaults {
    @JvmField
    val defaultFormat: FormatConverter2

    init {
        val builder = FormatStringBuilder(FormatParts())
        FormatAction.ACTION_21.invoke(builder)
        defaultFormat = FormatConverter2(FormatBuilders.build(builder))

        // The alternate format is built but not kept
        val alternateBuilder = FormatStringBuilder(FormatParts())
        FormatAction.ACTION_29.invoke(alternateBuilder)
        FormatBuilders.build(alternateBuilder)
    }
}
