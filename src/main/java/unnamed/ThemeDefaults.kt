/*
 * Gives composables their surface state. With the default spec and color it returns the shared
 * defaultState; any other pair builds a SurfaceState that is remembered in the composition and
 * rebuilt only when an input changes.
 */
package unnamed

object ThemeDefaults {
    @JvmField
    val defaultState: SurfaceState =
        SurfaceState(1, SurfaceSpecs.DEFAULT, null, 0f, ColorState(DefaultSurfaceSpec.DEFAULT_COLOR))

    @JvmStatic
    fun overlayPaintState(darkTheme: SurfaceSpec, dynamicThemeColor: SurfaceColor, composer: ComposeContext): SurfaceIndication {
        composer.startGroup(-837807694)
        val dynamicSurfaceState: SurfaceIndication

        if (darkTheme == SurfaceSpecs.DEFAULT && dynamicThemeColor == DefaultSurfaceSpec.DEFAULT_COLOR) {
            dynamicSurfaceState = defaultState
        } else {
            composer.startGroup(511388516)
            val invalid = (composer.changed(darkTheme)) or (composer.changed(dynamicThemeColor))
            var it = composer.rememberedValue()
            // A new state is built when either input changed or no value has been stored yet; it
            // uses the spec's radius.
            if (invalid || it === ComposeSlots.EMPTY) {
                it = SurfaceState(1, darkTheme, null, darkTheme.radius(), ColorState(dynamicThemeColor))
                composer.updateRememberedValue(it)
            }
            composer.endGroup(false)
            dynamicSurfaceState = it as SurfaceIndication
        }
        composer.endGroup(false)

        return dynamicSurfaceState
    }
}
