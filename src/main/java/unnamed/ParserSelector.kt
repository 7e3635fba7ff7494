/*
 * Runs every raw parser whose keys contain the given key on the raw text, then lets
 * ArrayUtils.pickOne choose one result.
 */
package unnamed

class ParserSelector(val rawParsers: List<RawParser>) : KeyedParser {

    override fun parse(type: ParserKey, raw: String): ParsedValue {
        val parsers: List<RawParser> = rawParsers.filter { currency ->
            currency.keys.contains(type)
        }

        val candidate: List<ParsedValue> = parsers.map { it.parse(raw) }

        return ArrayUtils.pickOne(candidate)
    }
}
