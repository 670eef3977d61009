package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** The default path fill type of a vector. */
public final class r73 {
    public static final int a = VectorKt.getDefaultFillType();

    private r73() {
    }
}
