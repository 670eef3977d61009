package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import androidx.core.view.WindowCompat;

/**
 * AppTheme's side effect: dark status and navigation bar icons on the light palette, light ones
 * on the dark palette.
 */
public final class FlagLambda implements EffectBlock {
    public final View view;
    public final boolean isDark;
    public final int kind;

    public FlagLambda(View view, boolean isDark, int kind) {
        this.view = view;
        this.isDark = isDark;
        this.kind = kind;
    }

    /** ToggleSwitchItem's click (kind 3, a library copy): reports the toggled value. */
    public ValueFunction onToggle;

    public FlagLambda(ValueFunction onToggle, boolean checked, int kind) {
        this((View) null, checked, kind);
        this.onToggle = onToggle;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            // For kind 3, isDark holds the checked value.
            onToggle.invoke(!isDark);
            return UnitValue.INSTANCE;
        }
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            var controller = WindowCompat.getInsetsController(((Activity) context).getWindow(), view);
            controller.setAppearanceLightStatusBars(!isDark);
            controller.setAppearanceLightNavigationBars(!isDark);
        }
        return UnitValue.INSTANCE;
    }
}
