package unnamed

/**
 * Palette of colour groups; general, risk, auth and strategy background fall back to defaults when
 * omitted.
 */
data class RobotColors(
    val general: GeneralColors = GeneralColors.DEFAULT,
    val surfaces: SurfaceColors,
    val text: TextColors,
    val icons: IconColors,
    val risk: RiskColors = RiskColors.DEFAULT,
    val auth: AuthColors = AuthColors.DEFAULT,
    val profit: ProfitColors,
    val profitLimit: ProfitLimitColors,
    val aiIndicatorBannerColors: AiIndicatorBannerColors,
    val strategyBackgroundColors: StrategyBackgroundColors = StrategyBackgroundColors.DEFAULT,
) {
    /** AppTheme, the name that the screens read the palette by (`AppTheme.colors`, Theme.kt). */
    companion object
}
