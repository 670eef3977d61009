package unnamed;

/** Copies insets through androidx.core's WindowInsetsCompat.Builder (which picks the platform's own per level). */
public class InsetsBuilder {
    public final WindowInsetsCompat source;

    public InsetsBuilder(WindowInsetsCompat source) {
        this.source = source;
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(new androidx.core.view.WindowInsetsCompat.Builder(source.impl.insets).build());
    }
}
