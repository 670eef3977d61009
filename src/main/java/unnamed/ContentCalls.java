package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The Compose group outlines of CommonHelpers: run a content lambda (a ContentLambda), close a replace group. */
public final class ContentCalls {
    private ContentCalls() {
    }

    public static void render(Function2 content, Composer composer, int flags) {
        content.invoke(composer, flags);
    }

    public static void endGroup(Composer composer) {
        composer.endReplaceGroup();
    }
}
