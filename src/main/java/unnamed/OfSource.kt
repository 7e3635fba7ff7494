/*
 * Pairs a SourceRef with an extra map that defaults to empty.
 */
package unnamed

data class OfSource(
  val source: SourceRef,
  val extra: Map<*, *>
) : SourceConfigContract {

  constructor(source: SourceRef) : this(source, emptyMap<Any?, Any?>())
}
