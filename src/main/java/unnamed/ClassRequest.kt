/*
 * Data-class value pairing a ClassId with its typeParametersCount list.
 */
package unnamed

data class ClassRequest constructor(
  @JvmField val classId: ClassId,
  @JvmField val typeParametersCount: List<*>,
)
