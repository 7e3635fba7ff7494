/*
 * Links text intrinsics to a paragraph's start and end indices.
 */
package unnamed

internal data class ParagraphIntrinsicInfo(
  val intrinsics: TextIntrinsics,
  val startIndex: Int,
  val endIndex: Int
)
