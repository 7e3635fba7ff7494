/*
 * Packs a color and its color space into one ULong and reads the channels back as floats. The low
 * 6 bits select the space. Space id 0 uses four 8-bit channels, alpha in the top byte. Other
 * spaces use half-float red, green and blue with a 10-bit alpha. convert picks a Connector from
 * the source and target spaces and feeds it the decoded floats. copy and the companion constants
 * build colors through ColorFactory rather than packing bits here.
 */
package unnamed

inline class Color(val packedValue: ULong) {

    /**
     * With space id 0, red is bits 48 to 55 scaled to 0..1; a byte of 128 gives 128/255 ≈ 0.502.
     * Otherwise bits 48 to 63 are read as a half float.
     */
    val red: Float
        get() = if ((packedValue and 0x3FUL) == 0UL) (packedValue shr 48 and 0xFFUL).toFloat() / 255.0f
        else HalfFloat.toFloat((packedValue shr 48 and 0xFFFFUL).toShort())

    /**
     * The 8-bit layout takes bits 40 to 47, while the half-float layout takes bits 32 to 47.
     */
    val green: Float
        get() = if ((packedValue and 0x3FUL) == 0UL) (packedValue shr 40 and 0xFFUL).toFloat() / 255.0f
        else HalfFloat.toFloat((packedValue shr 32 and 0xFFFFUL).toShort())

    /**
     * The 8-bit layout takes bits 32 to 39, while the half-float layout takes bits 16 to 31.
     */
    val blue: Float
        get() = if ((packedValue and 0x3FUL) == 0UL) (packedValue shr 32 and 0xFFUL).toFloat() / 255.0f
        else HalfFloat.toFloat((packedValue shr 16 and 0xFFFFUL).toShort())

    // 8-bit colors keep alpha in the top byte, other spaces keep a 10-bit alpha above the space id
    val alpha: Float
        get() = if ((packedValue and 0x3FUL) == 0UL) (packedValue shr 56 and 0xFFUL).toFloat() / 255.0f
        else (packedValue shr 6 and 0x3FFUL).toFloat() / 1023.0f

    // The low 6 bits hold the color space id
    val colorSpace: ColorSpace2
        get() = ColorSpaces.colorSpacesById[(packedValue and 0x3FUL).toInt()]

    /** Converts this color to [colorSpace]. */
    fun convert(colorSpace: ColorSpace2): Color {
        val source = this.colorSpace
        // When the target equals the current space, the same packed value is returned and no
        // connector is built.
        if (colorSpace == source) {
            return this
        }
        // The first matching branch wins: the named sRGB/Oklab pairs come first, then an
        // RGB-to-RGB connector when both spaces use the rgb model, and finally the generic
        // Connector.
        val connector: Connector = when {
            source === ColorSpaces.srgb && colorSpace === ColorSpaces.srgb -> Connector.srgbIdentity
            source === ColorSpaces.srgb && colorSpace === ColorSpaces.oklab -> Connector.srgbToOklab
            source === ColorSpaces.oklab && colorSpace === ColorSpaces.srgb -> Connector.oklabToSrgb
            source === colorSpace -> IdentityConnector(source, source, 1)
            source.model == ColorModel.rgb && colorSpace.model == ColorModel.rgb ->
                RgbConnector(source as RgbColorSpace, colorSpace as RgbColorSpace, 0)
            else -> Connector(source, colorSpace, 0)
        }
        // The connector gets the components decoded in the source space, so they are converted
        // rather than copied as raw bits.
        return connector.transform(red, green, blue, alpha)
    }

    /**
     * Red, green, blue and the color space are kept and only alpha is replaced; the factory
     * repacks the value for that space.
     */
    fun copy(alpha: Float): Color = ColorFactory.fromComponents(red, green, blue, alpha, colorSpace)

    override fun toString(): String = "Color($red, $green, $blue, $alpha, ${colorSpace.name})"

    /**
     * Only Black, White, Red, Blue, Transparent and Unspecified are public. Unspecified has all
     * components at zero in ColorSpaces.unspecified.
     */
    companion object {
        val Black: Color = ColorFactory.fromArgb(0xFF000000L)
        private val DarkGray = ColorFactory.fromArgb(0xFF444444L)
        private val Gray = ColorFactory.fromArgb(0xFF888888L)
        private val LightGray = ColorFactory.fromArgb(0xFFCCCCCCL)
        val White: Color = ColorFactory.fromArgb(0xFFFFFFFFL)
        val Red: Color = ColorFactory.fromArgb(0xFFFF0000L)
        private val Green = ColorFactory.fromArgb(0xFF00FF00L)
        val Blue: Color = ColorFactory.fromArgb(0xFF0000FFL)
        private val Yellow = ColorFactory.fromArgb(0xFFFFFF00L)
        private val Cyan = ColorFactory.fromArgb(0xFF00FFFFL)
        private val Magenta = ColorFactory.fromArgb(0xFFFF00FFL)
        val Transparent: Color = ColorFactory.fromInt(0)
        val Unspecified: Color = ColorFactory.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified)
    }
}
