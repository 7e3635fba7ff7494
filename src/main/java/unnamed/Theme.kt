/*
 * Builds the palette, the text styles and the corner shapes, each group with the local that hands
 * it to composables. Screens reach the palette through many aliases, extension properties and
 * locals, all of which return the same objects: the local through ThemeLocals and LocalTheme, and
 * the palette through RobotColors.colors, appColors() and LocalTheme.current. Derived groups such
 * as fill are rebuilt from AppPalette's groups on every read.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The app's one theme: the RobotColors palette and the local that hands it to the composables.
 * Each colour group holds the colours that the screens read from it; a light palette, dark text
 * on light surfaces, one blue accent.
 */

/** The palette that every composable reads, under each of the names that they read it by. */
val LocalAppTheme = staticCompositionLocalOf { AppPalette }

/**
 * Shared by primary text and title text, so editing it changes both.
 */
private val Ink = Color(0xFF111827)

/**
 * The text accent and the icon accent both take GeneralColors.DEFAULT.primary, so the blue set
 * there drives them as well.
 */
val AppPalette = RobotColors(
    surfaces = SurfaceColors(
        general = Color(0xFFF4F5F7),
        primary = Color.White,
        base = Color(0xFFEDEFF2),
        secondary = Color(0xFFE3E6EA),
        scrim = Color(0x99000000),
    ),
    text = TextColors(
        primary = Ink,
        secondary = Color(0xFF6B7280),
        inverse = Color.White,
        accent = GeneralColors.DEFAULT.primary,
        title = Ink,
        body = Color(0xFF374151),
    ),
    icons = IconColors(accent = GeneralColors.DEFAULT.primary),
    profit = ProfitColors(),
    profitLimit = ProfitLimitColors(),
    aiIndicatorBannerColors = AiIndicatorBannerColors(),
)

/** The palette's general colours, which the sheets read as colors. */
val RobotColors.colors: GeneralColors get() = general

/** The text colours, which the sheets read as textColors. */
val RobotColors.textColors: TextColors get() = text

/** The palette in composition, as the account screen reads it: `AppTheme.colors` or `appColors()`. */
val RobotColors.Companion.colors: RobotColors
    /**
     * Reads the palette a provider supplies, or AppPalette where no provider sits above.
     * ReadOnlyComposable means the getter runs only in composition and starts no group.
     */
    @Composable @ReadOnlyComposable get() = LocalAppTheme.current

/**
 * Makes the same read as RobotColors.colors, for callers that prefer a function call.
 */
@Composable
@ReadOnlyComposable
fun appColors(): RobotColors = LocalAppTheme.current

/** The surfaces, which the account screen reads as background. */
val RobotColors.background: SurfaceColors get() = surfaces

/** The account screen's fills: its cards, the muted and accent parts of its tracks and dots, and errors. */
val RobotColors.fill: FillColors
    get() = FillColors(card = surfaces.base, muted = surfaces.secondary, accent = general.primary, error = general.error)

/**
 * A plain class built afresh on every fill read, so two reads give different objects and equals
 * compares identity. Card and muted come from surfaces.base and surfaces.secondary; accent and
 * error come from the general group.
 */
class FillColors(val card: Color, val muted: Color, val accent: Color, val error: Color)

class GeneralColors(
    val primary: Color,
    val surface: Color,
    val handle: Color,
    val primaryButton: Color,
    val error: Color,
) {
    // primary and primaryButton share one value through let, so a single edit changes both.
    companion object {
        /** One blue is both the accent and the primary button. */
        val DEFAULT = Color(0xFF1E6FE8).let { accent ->
            GeneralColors(
                primary = accent,
                surface = Color.White,
                handle = Color(0xFFBDBDBD),
                primaryButton = accent,
                error = Color(0xFFD93025),
            )
        }
    }
}

/**
 * In AppPalette, base and secondary also feed fill's card and muted.
 */
class SurfaceColors(val general: Color, val primary: Color, val base: Color, val secondary: Color, val scrim: Color)

class TextColors(
    val primary: Color,
    val secondary: Color,
    val inverse: Color,
    val accent: Color,
    val title: Color,
    val body: Color,
) {
    /** The text styles that go with these colours: body text and sheet titles. */
    companion object {
        /**
         * AppTypography.body and bodyStyle are this same object, so a change here moves them too.
         */
        val default = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
        /**
         * AppTypography.title and titleStyle are this same object.
         */
        val title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
    }
}

class IconColors(val accent: Color)

// The groups below hold no colour that a screen reads yet.
class RiskColors {
    companion object {
        val DEFAULT = RiskColors()
    }
}

class AuthColors {
    companion object {
        val DEFAULT = AuthColors()
    }
}

class StrategyBackgroundColors {
    companion object {
        val DEFAULT = StrategyBackgroundColors()
    }
}

/**
 * These three have no fields, and AppPalette makes its own instances of them.
 */
class ProfitColors

class ProfitLimitColors

class AiIndicatorBannerColors

// The palette under the other names that the composables cast it to.
typealias AppTheme = RobotColors
typealias AppColors = RobotColors
typealias ThemeColors = RobotColors
typealias ThemeValues = RobotColors

/** LocalAppTheme under the names that compiled composables consume it by. */
object ThemeLocals {
    /**
     * Each property returns LocalAppTheme itself, the local rather than the palette; read .current
     * in composition to get the colours.
     */
    val localTheme get() = LocalAppTheme
    val theme get() = LocalAppTheme
    val current get() = LocalAppTheme
    val colors get() = LocalAppTheme
    val localColors get() = LocalAppTheme
    val COLORS get() = LocalAppTheme
    /**
     * Without JvmName, both localTheme and LocalTheme would compile to getLocalTheme, and the two
     * JVM signatures would clash.
     */
    @get:JvmName("getLocalThemeLocal")
    val LocalTheme get() = LocalAppTheme
}

/** LocalAppTheme, and the palette that it gives, under the names that the screens read. */
object LocalTheme {
    /**
     * These four return the local; only current below gives the palette.
     */
    val local get() = LocalAppTheme
    val colors get() = LocalAppTheme
    val localColors get() = LocalAppTheme
    val b get() = LocalAppTheme

    val current: RobotColors
        @Composable @ReadOnlyComposable get() = LocalAppTheme.current
}

/** The text styles that the screens name, from the largest heading to badges. */
object AppTypography {
    /**
     * Sizes step down through 24, 18, 16, 14, 12, 11 and 10 sp from headline to badge. Body and
     * labelStyle share 14 sp and differ only in weight.
     */
    val headline = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)
    val title = TextColors.title
    val titleStyle = title
    val subtitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val body = TextColors.default
    val bodyStyle = body
    val labelStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val overline = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, letterSpacing = 0.5.sp)
    val badge = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.SemiBold)
}

/** The corner shapes of the theme, as LocalAppShapes hands them on: small controls, fields, cards. */
class AppShapes(val small: CornerBasedShape, val medium: CornerBasedShape, val card: CornerBasedShape) {
    /**
     * The companion's card is the same instance that DEFAULT.card holds. plain is a Shape, not a
     * CornerBasedShape, so it cannot fill an AppShapes slot.
     */
    companion object {
        val card: CornerBasedShape = RoundedCornerShape(16.dp)
        /** Rows of a list, drawn square. */
        val plain: Shape = RectangleShape
        val DEFAULT = AppShapes(small = RoundedCornerShape(8.dp), medium = RoundedCornerShape(12.dp), card = card)
    }
}

object LocalAppShapes {
    /**
     * Defaults to AppShapes.DEFAULT wherever no provider sets other shapes; current reads it
     * during composition.
     */
    val key = staticCompositionLocalOf { AppShapes.DEFAULT }

    val current: AppShapes
        @Composable @ReadOnlyComposable get() = key.current
}
