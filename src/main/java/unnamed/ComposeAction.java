/*
 * One Function2 class stands for several composable lambdas of the activity, and the stored kind
 * picks the one to run. invoke casts its arguments to a Composer and int changed flags and returns
 * Unit for every kind. Kind 2 wraps a new kind-1 action in a remembered composable lambda and
 * hands it to AppTheme.ThemeWrapper. Kind 1 then calls renderContent, so the theme encloses the
 * content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import it.mitevia.mychat.MainActivity;

/**
 * MainActivity's composable lambdas: 2 the root (the app's theme around renderContent), 1 the
 * themed content, 3-5 the error, photo and download dialogs' content; the two-argument form re-runs renderContent with its changed flags.
 */
public final class ComposeAction implements ComposeBlock {
    public final MainActivity activity;
    public final int kind;
    public final int changedFlags;

    /**
     * The byte only tells this constructor apart from the restart one, and changedFlags stays 0.
     */
    public ComposeAction(MainActivity activity, int kind, byte marker) {
        this.activity = activity;
        this.kind = kind;
        this.changedFlags = 0;
    }

    /**
     * Kind stays 0, the restart path that re-runs renderContent.
     */
    public ComposeAction(MainActivity activity, int changedFlags) {
        this.activity = activity;
        this.kind = 0;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        switch (kind) {
            case 5:
                // The download dialog's text, with the percentage so far.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The translated template ends in "%s%%", so a progress value of 42 prints as
                    // "…42%". Mask 262142 sets bits 1 to 17, so TextLabel uses its default
                    // modifier, colour and style and takes only the text.
                    TextLabel.draw(String.format(LocalizedStrings.translate("Sto scaricando la nuova versione… %s%%"), activity.downloadProgress.getValue()),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 4:
                PhotoViewsKt.galleryButton(activity, composer, flags);
                break;
            case 0:
                // The flags the invoke receives are ignored here. The flags stored at creation get
                // bit 0 set and go through Compose's updateChangedFlags.
                activity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                // When the low two bits equal 2, the caller reports nothing changed. If the
                // composer is also skipping, the whole group is skipped instead of redrawn.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    activity.renderContent(composer, 0);
                }
                break;
            case 2:
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The kind-1 action is remembered under a fixed key, so the same lambda
                    // instance is kept across recompositions of the root.
                    AppTheme.ThemeWrapper(ComposableLambdas.rememberComposableLambda(-1311408471, new ComposeAction(activity, 1, (byte) 0), composer), composer, 6);
                }
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
