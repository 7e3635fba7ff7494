/*
 * Converts an RGBA color by way of XYZ. The field named destination turns the channels into x, y
 * and z, optional per-channel factors scale them, and intermediate converts the result back, with
 * the field named source passed to it.
 */
package unnamed

open class ColorTransform(
    val source: ColorSpace2,
    val destination: ColorSpace2,
    val intermediate: ColorSpace2,
    val gamma: FloatArray?
) {
    /**
     * Arguments are reordered: the given destination becomes source, the adapted source becomes
     * destination, and the adapted destination becomes intermediate. convert relies on this order.
     */
    constructor(source: ColorSpace2, destination: ColorSpace2, use: Int) : this(
        destination,
        adaptedFor(source),
        adaptedFor(destination),
        gammaFor(source, destination, use)
    )

    open fun convert(red: Float, green: Float, blue: Float, alpha: Float): Long {
        // toXy packs two float bit patterns into one Long, with x in the high 32 bits and y in the
        // low 32 bits.
        val xyz = destination.toXy(red, green, blue)

        // Apply the per-channel scale factors, if any
        var x = Float.fromBits((xyz shr 32).toInt())
        var y = Float.fromBits((xyz and 0xffffffffL).toInt())
        var z = destination.toZ(red, green, blue)

        val g = gamma
        if (g != null) {
            x *= g[0]
            y *= g[1]
            z *= g[2]
        }

        return intermediate.fromXyz(x, y, z, alpha, source)
    }

    companion object {
        val IDENTITY = IdentityConnector(ColorSpaces.standardRgb, ColorSpaces.standardRgb, 1)
        val FORWARD = ColorTransform(ColorSpaces.standardRgb, ColorSpaces.alternate, 0)
        val INVERSE = ColorTransform(ColorSpaces.alternate, ColorSpaces.standardRgb, 0)

        private fun adaptedFor(destination: ColorSpace2): ColorSpace2 {
            return if (destination.model == ColorSpaceUtils.rgbModel) {
                ChangedBits.adapt(destination)
            } else {
                destination
            }
        }

        private fun gammaFor(
            source: ColorSpace2, destination: ColorSpace2,
            use: Int
        ): FloatArray? {

            var gamma: FloatArray? = null
            // Factors exist only when use is 3 and exactly one of the two spaces has the RGB
            // model. Otherwise gamma stays null and convert skips scaling.
            if (use == 3) {
                val sourceGamma = source.model == ColorSpaceUtils.rgbModel
                val destinationGamma = destination.model == ColorSpaceUtils.rgbModel
                if (sourceGamma != destinationGamma) {
                    var gammaSpace =
                        if (sourceGamma) source as RgbColorSpace else destination as RgbColorSpace
                    var sourceCurves = ReflectionUtils.referenceWhite
                    var destinationCurves = ReflectionUtils.referenceWhite
                    if (sourceGamma) {
                        sourceCurves = gammaSpace.whitePoint.toXyz()
                    }
                    if (destinationGamma) {
                        destinationCurves = gammaSpace.whitePoint.toXyz()
                    }
                    // Each factor is the source value divided by the destination value. The RGB
                    // side uses its white point in XYZ and the other side uses referenceWhite, so
                    // for an RGB source, gamma[i] = whitePointXyz[i] / referenceWhite[i].
                    gamma = floatArrayOf(
                        sourceCurves[0] / destinationCurves[0],
                        sourceCurves[1] / destinationCurves[1],
                        sourceCurves[2] / destinationCurves[2]
                    )
                }
            }
            return gamma
        }
    }
}
