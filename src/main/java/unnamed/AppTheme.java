/*
 * Defines the app's fixed colour data and the composable that applies it. The static initializer
 * builds a full dark colour scheme from local ARGB values and DarkColorTokens, a second scheme
 * through ColorSchemes.lightScheme, and a composition local for a smaller ThemePalette.
 * ThemeWrapper reads the configuration's night-mode bits and picks darkPalette or lightPalette.
 * Outside edit mode it also remembers and schedules a side effect tied to the view. It then
 * provides the chosen palette to its content, and currentPalette reads it back from any composable
 * below.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

public abstract class AppTheme {
   /**
    * Built in the static block: ten of its colours are literal ARGB values, the rest come from
    * DarkColorTokens.
    */
   public static final AppColorScheme baseColors;
   /**
    * Built by ColorSchemes.lightScheme from ten explicit colours; every other slot is left to that
    * method's defaults.
    */
   public static final AppColorScheme toolbarColors;
   /**
    * Six-colour palette used when the configuration is not in night mode.
    */
   public static final ThemePalette lightPalette = new ThemePalette(
      ArgbColors.fromArgb(4293715421L),
      ArgbColors.fromArgb(4292476371L),
      ArgbColors.fromArgb(4279311137L),
      ArgbColors.fromArgb(4294967295L),
      ArgbColors.fromArgb(4279311137L),
      ArgbColors.fromArgb(4284905345L)
   );
   /**
    * Six-colour palette used in night mode; ThemeWrapper chooses between this and lightPalette.
    */
   public static final ThemePalette darkPalette = new ThemePalette(
      ArgbColors.fromArgb(4278916122L),
      ArgbColors.fromArgb(4278213707L),
      ArgbColors.fromArgb(4293520879L),
      ArgbColors.fromArgb(4280298547L),
      ArgbColors.fromArgb(4293520879L),
      ArgbColors.fromArgb(4287010464L)
   );
   /**
    * Composition local that carries the active ThemePalette; ThemeWrapper provides it and
    * currentPalette consumes it.
    */
   public static final StaticLocal paletteLocal;

   static {
      // Values with no field of their own are taken straight from DarkColorTokens below; these ten
      // are the app-specific overrides.
      long primary = ArgbColors.fromArgb(4278233220L);
      long onPrimary = ArgbColors.fromArgb(4278456845L);
      long secondary = ArgbColors.fromArgb(4283678187L);
      long background = ArgbColors.fromArgb(4279311137L);
      long onBackground = ArgbColors.fromArgb(4293520879L);
      long surface = ArgbColors.fromArgb(4280233012L);
      long onSurface = ArgbColors.fromArgb(4293520879L);
      long surfaceVariant = ArgbColors.fromArgb(4280957250L);
      long onSurfaceVariant = ArgbColors.fromArgb(4287010464L);
      long error = ArgbColors.fromArgb(4294007917L);
      CompositionLocal schemeLocal = ColorSchemes.localColorScheme;
      long primaryContainer = DarkColorTokens.primaryContainer;
      long onPrimaryContainer = DarkColorTokens.onPrimaryContainer;
      long inversePrimary = DarkColorTokens.inversePrimary;
      long onSecondary = DarkColorTokens.onSecondary;
      long secondaryContainer = DarkColorTokens.secondaryContainer;
      long onSecondaryContainer = DarkColorTokens.onSecondaryContainer;
      long tertiary = DarkColorTokens.tertiary;
      long onTertiary = DarkColorTokens.onTertiary;
      long tertiaryContainer = DarkColorTokens.tertiaryContainer;
      long onTertiaryContainer = DarkColorTokens.onTertiaryContainer;
      long inverseSurface = DarkColorTokens.inverseSurface;
      long inverseOnSurface = DarkColorTokens.inverseOnSurface;
      long onError = DarkColorTokens.onError;
      long errorContainer = DarkColorTokens.errorContainer;
      long onErrorContainer = DarkColorTokens.onErrorContainer;
      long outline = DarkColorTokens.outline;
      long outlineVariant = DarkColorTokens.outlineVariant;
      long scrim = DarkColorTokens.scrim;
      long surfaceBright = DarkColorTokens.surfaceBright;
      long surfaceContainer = DarkColorTokens.surfaceContainer;
      long surfaceContainerHigh = DarkColorTokens.surfaceContainerHigh;
      long surfaceContainerHighest = DarkColorTokens.surfaceContainerHighest;
      long surfaceContainerLow = DarkColorTokens.surfaceContainerLow;
      long surfaceContainerLowest = DarkColorTokens.surfaceContainerLowest;
      long surfaceDim = DarkColorTokens.surfaceDim;
      long primaryFixed = DarkColorTokens.primaryFixed;
      long primaryFixedDim = DarkColorTokens.primaryFixedDim;
      long onPrimaryFixed = DarkColorTokens.onPrimaryFixed;
      long onPrimaryFixedVariant = DarkColorTokens.onPrimaryFixedVariant;
      long secondaryFixed = DarkColorTokens.secondaryFixed;
      long secondaryFixedDim = DarkColorTokens.secondaryFixedDim;
      long onSecondaryFixed = DarkColorTokens.onSecondaryFixed;
      long onSecondaryFixedVariant = DarkColorTokens.onSecondaryFixedVariant;
      long tertiaryFixed = DarkColorTokens.tertiaryFixed;
      long tertiaryFixedDim = DarkColorTokens.tertiaryFixedDim;
      long onTertiaryFixed = DarkColorTokens.onTertiaryFixed;
      long onTertiaryFixedVariant = DarkColorTokens.onTertiaryFixedVariant;
      // The arguments are positional, so their order must match the AppColorScheme constructor
      // exactly. primary is passed a second time, right after onSurfaceVariant.
      baseColors = new AppColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
            onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
            onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary,
            inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant,
            scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
            surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed,
            onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant,
            tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
      // the last argument is the bit mask of parameters left at their defaults
      toolbarColors = ColorSchemes.lightScheme(ArgbColors.fromArgb(4278222953L), ThemeDefaults.onPrimary,
            ArgbColors.fromArgb(4278353589L), ArgbColors.fromArgb(4294967295L), ArgbColors.fromArgb(4279311137L),
            ArgbColors.fromArgb(4294967295L), ArgbColors.fromArgb(4279311137L), ArgbColors.fromArgb(4293980917L),
            ArgbColors.fromArgb(4284905345L), ArgbColors.fromArgb(4289930782L), -4710436);
      // The local's default value comes from this factory and is used when no ThemeWrapper is
      // above the reader.
      DefaultFactories factory = new DefaultFactories(7);
      paletteLocal = new StaticLocal(factory, 1);
   }

   /**
    * Returns whichever palette the nearest enclosing ThemeWrapper provided, or the local's default
    * otherwise.
    */
   public static final ThemePalette currentPalette(Composer composer) {
      return (ThemePalette) composer.consume(paletteLocal);
   }

   public static final void ThemeWrapper(Function2 content, Composer composer, int changed) {
      composer.startRestartGroup(1218490126);
      // Starts true and is cleared below unless the night bits equal 32, the night-yes value.
      boolean isDark = true;
      // The body is skipped only when the low two bits of changed equal 2 and the composer allows
      // the group to be skipped.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // night mode bits of the configuration's uiMode
         if ((((Configuration) composer.consume(AndroidLocals.configuration)).uiMode & 48) != 32) {
            isDark = false;
         }
         View view = (View) composer.consume(AndroidLocals.view);
         // In edit mode no effect is registered, but a differently keyed replace group is still
         // opened, so the endReplaceGroup below always has a matching start.
         if (!view.isInEditMode()) {
            composer.startReplaceGroup(-1024044034);
            // The effect is rebuilt only when the view instance or the dark flag changes.
            // ComposerMarkers.empty means nothing was remembered yet, which covers the first
            // composition.
            boolean invalid = composer.changedInstance(view) | composer.changed(isDark);
            Object effect = composer.rememberedValue();
            if (invalid || effect == ComposerMarkers.empty) {
               effect = new FlagLambda(view, isDark, 2);
               composer.updateRememberedValue(effect);
            }

            // Schedules the remembered effect, which captures the view and the current dark flag.
            Effects.sideEffect((EffectBlock) effect, composer);
         } else {
            composer.startReplaceGroup(-1026667564);
         }

         composer.endReplaceGroup();
         ThemePalette scheme = isDark ? darkPalette : lightPalette;
         // Wraps content in a ThemedContent lambda that also receives isDark, and provides the
         // chosen palette to everything inside it.
         LocalProviders.provide(paletteLocal.provides(scheme), ComposableLambdas.create(-846347314, new ThemedContent(isDark, content), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      // A null scope means the group can't be restarted, so no restart lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Registers a RestartLambda holding the same content and changed flags, so a later
         // recomposition can rerun ThemeWrapper on its own.
         scope.updateScope(new RestartLambda(content, changed, 2));
      }
   }
}
