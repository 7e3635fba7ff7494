/*
 * Implements a function of a Composer and an Int, and both kinds first use p2 and the composer to
 * decide whether to skip. Kind 0 emits its layout node directly, writing the measure policy,
 * composition locals, hash and modifier through the composer before invoking content with T62.a.
 * The other kind hands a fresh kind 0 instance to tx2.a.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Kind 0 lays the content out in a row; any other kind wraps kind 0 in the text style.
class ModifiedContentLambda(
    val padding: Gw1,
    val content: vM,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // Example: p2 = 2 or 6 gives 2 after masking with 0xb, so the body is skipped via
                // L() if composer.z() holds. With p2 = 3 the result is 3, so the body always
                // composes.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.z()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.a.f(
                        androidx.compose.foundation.layout.c.a(Ch1.a, JB.a, JB.b),
                        this.padding
                    )
                    val arrangement = uj.d
                    val alignment = YH.w
                    composer.R(693286680)
                    val measurePolicy = S62.a(arrangement, alignment, composer)
                    composer.R(-1323940314)
                    val hash = composer.P
                    val localMap = composer.n()
                    val constructor = NodeSetters.b
                    val skippable = XV2.M(modifier)
                    composer.U()
                    // When composer.O is set, the node is created with constructor; otherwise f0
                    // is called. The same flag also forces the hash write below.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    NodeUpdater.g(composer, measurePolicy, NodeSetters.e)
                    NodeUpdater.g(composer, localMap, NodeSetters.d)
                    val setHash = NodeSetters.f
                    // The hash is also written when composer.H() differs from the hash read
                    // earlier.
                    if (composer.O || composer.H() != hash) {
                        WT.w(hash, composer, hash, setHash)
                    }
                    WT.v(0, skippable, SkippableUpdater(composer), composer, 2058660585)
                    this.content.invoke(T62.a, composer, 6)
                    WT.x(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.z()) {
                    composer.L()
                } else {
                    tx2.a(
                        (composer.k(UH2.b) as TH2).k,
                        H10.r(composer, -630330208, ModifiedContentLambda(this.padding, this.content, 0)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
