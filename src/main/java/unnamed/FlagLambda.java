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

    @Override
    public Object invoke() {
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
