/*
 * Chooses the animation spec for an arrangement and alignment. The default pair reuses
 * DefaultSpec, and any other pair gets a Q62 remembered by the composer.
 */
package unnamed

object AnimationDefaults {

    val DefaultSpec: Q62 = Q62(2, null, uj.b, 0f, yW(YH.y))

    fun rememberAnimationSpec(
        arrangement: tj,
        alignment: bx,
        n: Composer,
    ): ye1 {
        n.R(1089876336)

        val spec = if (arrangement == uj.b && alignment == YH.y) {
            DefaultSpec
        } else {
            n.R(511388516)
            val invalid: Boolean = n.f(arrangement) or n.f(alignment)
            var rememberedValue = n.H()
            // The spec is rebuilt when either input is flagged or the slot still holds
            // ComposerDefaults.a. It is then stored back so later compositions reuse it.
            if (invalid || rememberedValue == ComposerDefaults.a) {
                rememberedValue = Q62(2, null, arrangement, arrangement.a(), yW(alignment))
                n.c0(rememberedValue)
            }
            n.r(false)
            rememberedValue as ye1
        }
        n.r(false)
        return spec
    }
}
