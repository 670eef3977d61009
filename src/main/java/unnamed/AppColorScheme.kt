package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private fun c(packed: Long) = Color(packed.toULong())

/**
 * AppTheme's colour schemes: a Material 3 ColorScheme built from packed Color values, in
 * ColorScheme's own parameter order (Java cannot call its constructor, whose colours are value
 * classes).
 */
class AppColorScheme(@JvmField val scheme: ColorScheme) {
    constructor(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceDim: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, primaryFixed: Long, primaryFixedDim: Long, onPrimaryFixed: Long,
        onPrimaryFixedVariant: Long, secondaryFixed: Long, secondaryFixedDim: Long, onSecondaryFixed: Long,
        onSecondaryFixedVariant: Long, tertiaryFixed: Long, tertiaryFixedDim: Long, onTertiaryFixed: Long,
        onTertiaryFixedVariant: Long,
    ) : this(
        ColorScheme(
            c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary), c(secondary),
            c(onSecondary), c(secondaryContainer), c(onSecondaryContainer), c(tertiary), c(onTertiary),
            c(tertiaryContainer), c(onTertiaryContainer), c(background), c(onBackground), c(surface), c(onSurface),
            c(surfaceVariant), c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface), c(error),
            c(onError), c(errorContainer), c(onErrorContainer), c(outline), c(outlineVariant), c(scrim),
            c(surfaceBright), c(surfaceDim), c(surfaceContainer), c(surfaceContainerHigh), c(surfaceContainerHighest),
            c(surfaceContainerLow), c(surfaceContainerLowest), c(primaryFixed), c(primaryFixedDim), c(onPrimaryFixed),
            c(onPrimaryFixedVariant), c(secondaryFixed), c(secondaryFixedDim), c(onSecondaryFixed),
            c(onSecondaryFixedVariant), c(tertiaryFixed), c(tertiaryFixedDim), c(onTertiaryFixed),
            c(onTertiaryFixedVariant),
        )
    )

    companion object {
        /** Material 3's lightColorScheme with the ten colours ColorSchemes.lightScheme passes. */
        @JvmStatic
        fun light(
            primary: Long, onPrimary: Long, secondary: Long, background: Long, onBackground: Long, surface: Long,
            onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long,
        ) = AppColorScheme(
            lightColorScheme(
                primary = c(primary), onPrimary = c(onPrimary), secondary = c(secondary), background = c(background),
                onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
                surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), error = c(error),
            )
        )
    }
}

/** Material 3's dark default colours (its internal dark tokens), as packed Color values. */
object DarkColorTokens {
    private val d = darkColorScheme()
    @JvmField val primaryContainer = d.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = d.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = d.inversePrimary.value.toLong()
    @JvmField val onSecondary = d.onSecondary.value.toLong()
    @JvmField val secondaryContainer = d.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = d.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = d.tertiary.value.toLong()
    @JvmField val onTertiary = d.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = d.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = d.onTertiaryContainer.value.toLong()
    @JvmField val inverseSurface = d.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = d.inverseOnSurface.value.toLong()
    @JvmField val onError = d.onError.value.toLong()
    @JvmField val errorContainer = d.errorContainer.value.toLong()
    @JvmField val onErrorContainer = d.onErrorContainer.value.toLong()
    @JvmField val outline = d.outline.value.toLong()
    @JvmField val outlineVariant = d.outlineVariant.value.toLong()
    @JvmField val scrim = d.scrim.value.toLong()
    @JvmField val surfaceBright = d.surfaceBright.value.toLong()
    @JvmField val surfaceContainer = d.surfaceContainer.value.toLong()
    @JvmField val surfaceContainerHigh = d.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = d.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = d.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = d.surfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = d.surfaceDim.value.toLong()
    @JvmField val primaryFixed = d.primaryFixed.value.toLong()
    @JvmField val primaryFixedDim = d.primaryFixedDim.value.toLong()
    @JvmField val onPrimaryFixed = d.onPrimaryFixed.value.toLong()
    @JvmField val onPrimaryFixedVariant = d.onPrimaryFixedVariant.value.toLong()
    @JvmField val secondaryFixed = d.secondaryFixed.value.toLong()
    @JvmField val secondaryFixedDim = d.secondaryFixedDim.value.toLong()
    @JvmField val onSecondaryFixed = d.onSecondaryFixed.value.toLong()
    @JvmField val onSecondaryFixedVariant = d.onSecondaryFixedVariant.value.toLong()
    @JvmField val tertiaryFixed = d.tertiaryFixed.value.toLong()
    @JvmField val tertiaryFixedDim = d.tertiaryFixedDim.value.toLong()
    @JvmField val onTertiaryFixed = d.onTertiaryFixed.value.toLong()
    @JvmField val onTertiaryFixedVariant = d.onTertiaryFixedVariant.value.toLong()
}

/** The two palette colours the button labels read: destructive labels and hints. */
open class ColorPalette(@JvmField val alertColor: Long, @JvmField val hintColor: Long)

/**
 * The chat palette AppTheme provides (light or dark): chat background, my bubble and its text,
 * the other's bubble and its text, hint text. Alert labels take the app's error red.
 */
class ThemePalette(
    @JvmField val background: Long,
    @JvmField val outgoingBubble: Long,
    @JvmField val outgoingText: Long,
    @JvmField val incomingBubble: Long,
    @JvmField val incomingText: Long,
    hint: Long,
) : ColorPalette(Color(0xFFF15C6D).value.toLong(), hint)
