package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Defaults {
    public static final ValueHolder defaultValue;

    static {
        // ValueHolder.INITIAL is read once, when this class is first initialised.
        var value = ValueHolder.INITIAL;
        defaultValue = value;
    }

    /** androidx.activity.compose's BackHandler. */
    public static void backHandler(boolean enabled, ActionCallback onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** Kotlin's listOf(vararg). */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    /** Kotlin's listOf(one). */
    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    /*
     * MainActivity's dialog slots: composable bodies of ComposeLambdaDispatcher. The alert and the
     * download dialog have no button of their own (empty bodies 10 and 13): the alert closes through
     * its dismiss callback, the download dialog stays until the download ends.
     */

    /** "Non ci siamo": the error dialog's title. */
    public static final ComposableLambda errorTitle = ComposableLambdaKt.composableLambdaInstance(-1021375215, false, new ComposeLambdaDispatcher(15));

    /** "Aggiungi una foto": the photo dialog's title. */
    public static final ComposableLambda contactDialogTitle = ComposableLambdaKt.composableLambdaInstance(-1021375216, false, new ComposeLambdaDispatcher(16));

    /** "Scegline una dalla galleria, oppure scattala ora.": the photo dialog's text. */
    public static final ComposableLambda contactDialogText = ComposableLambdaKt.composableLambdaInstance(-1021375217, false, new ComposeLambdaDispatcher(17));

    /** The alert's confirm slot (empty). */
    public static final ComposableLambda alertConfirmButton = ComposableLambdaKt.composableLambdaInstance(-1021375218, false, new ComposeLambdaDispatcher(10));

    /** "Attenzione": the alert's title. */
    public static final ComposableLambda alertTitle = ComposableLambdaKt.composableLambdaInstance(-1021375219, false, new ComposeLambdaDispatcher(19));

    /** The download dialog's confirm slot (empty). */
    public static final ComposableLambda downloadDialogButton = ComposableLambdaKt.composableLambdaInstance(-1021375220, false, new ComposeLambdaDispatcher(13));

    /** "Aggiornamento": the download dialog's title. */
    public static final ComposableLambda downloadDialogTitle = ComposableLambdaKt.composableLambdaInstance(-1021375221, false, new ComposeLambdaDispatcher(14));
}
