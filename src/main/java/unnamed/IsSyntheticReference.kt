package unnamed

import java.lang.reflect.Member

/**
 * Holds the `Member::isSynthetic` function reference.
 */
internal object IsSyntheticReference {
  /**
   * Unbound reference: call it with a Member to read that member's synthetic flag.
   */
  val INSTANCE_IS_SYNTHETIC = Member::isSynthetic
}
