package unnamed

class DragScrollModifier(
  val state: rb2,
  var enabled: Boolean,
) : mk1 {

  override suspend fun B(msg: Long): HO2 = HO2(HO2.b)

  override fun c0(
    msg1: Long,
    msg2: Long,
    source: Int,
  ): Long {
    // When disabled, or when the state reports true, nothing is consumed.
    return if (enabled) {
      if (state.a.a()) {
        Cq1.b
      } else {
        // the delta along the state's orientation is flipped before and after scrolling when reversed
        val delta = if (state.b == Qu1.Horizontal) Cq1.d(msg2) else Cq1.e(msg2)
        // Example: reversed with delta 5 scrolls by -5; a consumed -5 is flipped back to 5.
        state.a.e(if (state.d) delta * -1 else delta)
          .let { if (state.d) (it * -1) else it }
          .let { state.d(it) }
      }
    } else Cq1.b
  }

  override suspend fun g0(
    msg1: Long,
    msg2: Long,
  ): HO2 {

    val result = if (!enabled) HO2(HO2.b)
    else HO2(HO2.d(msg2, state.b(msg2).a))
    // The flag is cleared whether or not scrolling was enabled.
    state.g.setValue(false)

    return result
  }

  override fun G(
    msg1: Int,
    msg2: Long,
  ): Long {
    // source 2 raises the state's flag; it is cleared again after the post-fling
    return if (H10.t(msg1, 2)) {
      state.g.setValue(true)
      Cq1.b
    } else Cq1.b
  }
}
