/*
 * Exposes Compose's Bradford adaptation matrix as a plain float array; only the BRADFORD instance
 * exists because the constructor is private.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.Adaptation;

/** A chromatic adaptation matrix: Compose's Adaptation. */
public final class ChromaticAdaptation {
    public static final ChromaticAdaptation BRADFORD = new ChromaticAdaptation(Adaptation.Companion.getBradford());

    public final float[] transform;

    private ChromaticAdaptation(Adaptation adaptation) {
        // Reads Compose's module-internal getter through its mangled JVM name.
        this.transform = adaptation.getTransform$androidx_compose_ui_ui_graphics();
    }
}
