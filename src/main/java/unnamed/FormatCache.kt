/*
 * Computes the inherited formatter and parser once during construction, then returns those same
 * instances on every later call.
 */
package unnamed

public class FormatCache(formats: ArrayList<*>) : CompositeFormat(formats) {

    @JvmField
    val formatData: FormatPrinter = super.formatter()

    @JvmField
    val formatRules: FormatParser = super.parser()

    override fun formatter(): FormatPrinter {
        return formatData
    }

    override fun parser(): FormatParser {
        return formatRules
    }
}
